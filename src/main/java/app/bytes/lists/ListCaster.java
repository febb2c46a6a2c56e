package app.bytes.lists;

import f.a.z.n;

import java.util.List;

/**
 * Casts its input to List. A non-List throws ClassCastException, and null passes through.
 */
public final class ListCaster implements n {
    public static final ListCaster INSTANCE = new ListCaster();

    private ListCaster() {
    }

    @Override
    public final Object a(Object obj) {
        return (List) obj;
    }
}
