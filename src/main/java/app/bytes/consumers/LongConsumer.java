/*
 * A shared singleton RxJava consumer whose accept ignores every value passed to it.
 */
package app.bytes.consumers;

import io.reactivex.functions.Consumer;

public final class LongConsumer implements Consumer {
    public static final LongConsumer INSTANCE = new LongConsumer();

    private LongConsumer() {
    }

    @Override
    public final void accept(Object obj) {
    }
}
