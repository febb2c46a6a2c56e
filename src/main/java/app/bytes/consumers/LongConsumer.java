package app.bytes.consumers;

import f.a.z.f_2;

/**
 * Consumer that ignores every item. Stateless, with one shared instance.
 */
public final class LongConsumer implements f_2 {
    public static final LongConsumer INSTANCE = new LongConsumer();

    private LongConsumer() {
    }

    @Override
    public final void a(Object obj) {
    }
}
