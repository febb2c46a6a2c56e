/*
 * A stateless RxJava function, shared as one instance, that casts its input to List and returns
 * it. A non-list throws ClassCastException.
 */
package app.bytes.mapping;

import io.reactivex.functions.Function;

import java.util.List;

public final class ObjectToListMapper implements Function {
    public static final ObjectToListMapper INSTANCE = new ObjectToListMapper();

    private ObjectToListMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return (List) obj;
    }
}
