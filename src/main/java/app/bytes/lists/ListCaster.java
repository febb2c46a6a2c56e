/*
 * A stateless RxJava function, shared as one instance, that casts its input to List and returns
 * that same object unchanged.
 */
package app.bytes.lists;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListCaster implements Function {
    public static final ListCaster INSTANCE = new ListCaster();

    private ListCaster() {
    }

    @Override
    public final Object apply(Object obj) {
        return (List) obj;
    }
}
