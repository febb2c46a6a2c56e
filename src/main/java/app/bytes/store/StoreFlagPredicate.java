/*
 * An RxJava predicate, shared as one instance, that casts its input to Boolean and passes it to
 * JaldeliaStoreDbImpl.alwaysTrue, then returns true. A non-Boolean input throws
 * ClassCastException.
 */
package app.bytes.store;

import io.reactivex.functions.Predicate;

import org.jaldelia.app.database.JaldeliaStoreDbImpl;

public final class StoreFlagPredicate implements Predicate {
    public static final StoreFlagPredicate INSTANCE = new StoreFlagPredicate();

    private StoreFlagPredicate() {
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        JaldeliaStoreDbImpl.alwaysTrue((Boolean) obj);
        return true;
    }
}
