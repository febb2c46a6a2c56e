/*
 * A shared singleton RxJava consumer whose accept takes any value and returns without acting on
 * it.
 */
package app.bytes.login;

import io.reactivex.functions.Consumer;

public final class LoginQrConsumer implements Consumer {
    public static final LoginQrConsumer INSTANCE = new LoginQrConsumer();

    private LoginQrConsumer() {
    }

    @Override
    public final void accept(Object obj) {
    }
}
