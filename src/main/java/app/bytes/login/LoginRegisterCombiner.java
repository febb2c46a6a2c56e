package app.bytes.login;

import f.a.z.c_2;

import org.jaldelia.app.login.LoginRegister;

/**
 * Returns the first argument unchanged. The second is only cast to Boolean, so a non-Boolean
 * throws ClassCastException.
 */
public final class LoginRegisterCombiner implements c_2 {
    public static final LoginRegisterCombiner INSTANCE = new LoginRegisterCombiner();

    private LoginRegisterCombiner() {
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        LoginRegister loginRegister = (LoginRegister) obj;
        Boolean booleanValue = (Boolean) obj2;
        return loginRegister;
    }
}
