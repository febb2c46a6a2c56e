package app.bytes.login;

import f.a.z.f_2;

/**
 * Consumer that ignores every item. Stateless, with one shared instance.
 */
public final class ThrowableConsumer implements f_2 {
    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    private ThrowableConsumer() {
    }

    @Override
    public final void a(Object obj) {
    }
}
