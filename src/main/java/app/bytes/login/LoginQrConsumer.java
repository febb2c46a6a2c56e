package app.bytes.login;

import f.a.z.f_2;

/**
 * Consumer that ignores every item. Stateless, with one shared instance.
 */
public final class LoginQrConsumer implements f_2 {
    public static final LoginQrConsumer INSTANCE = new LoginQrConsumer();

    private LoginQrConsumer() {
    }

    @Override
    public final void a(Object obj) {
    }
}
