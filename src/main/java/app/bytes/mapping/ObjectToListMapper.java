package app.bytes.mapping;

import f.a.z.n;

import java.util.List;

/**
 * Casts its input to List. A non-List throws ClassCastException, and null passes through.
 */
public final class ObjectToListMapper implements n {
    public static final ObjectToListMapper INSTANCE = new ObjectToListMapper();

    private ObjectToListMapper() {
    }

    @Override
    public final Object a(Object obj) {
        return (List) obj;
    }
}
