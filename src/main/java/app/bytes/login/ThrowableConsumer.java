/*
 * A shared singleton RxJava consumer whose accept takes any object and returns without doing
 * anything with it.
 */
package app.bytes.login;

import io.reactivex.functions.Consumer;

public final class ThrowableConsumer implements Consumer {
    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    private ThrowableConsumer() {
    }

    @Override
    public final void accept(Object obj) {
    }
}
