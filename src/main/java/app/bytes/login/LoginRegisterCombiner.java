/*
 * An RxJava BiFunction, shared as one instance, that casts its first input to LoginRegister and
 * its second to Boolean and returns the first. Either cast throws ClassCastException on a value of
 * the wrong type.
 */
package app.bytes.login;

import io.reactivex.functions.BiFunction;

import org.jaldelia.app.login.LoginRegister;

public final class LoginRegisterCombiner implements BiFunction {
    public static final LoginRegisterCombiner INSTANCE = new LoginRegisterCombiner();

    private LoginRegisterCombiner() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        LoginRegister loginRegister = (LoginRegister) obj;
        Boolean booleanValue = (Boolean) obj2;
        return loginRegister;
    }
}
