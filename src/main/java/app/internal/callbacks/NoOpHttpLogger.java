/*
 * An OkHttp HttpLoggingInterceptor logger, shared as one instance, whose log method discards each
 * message it is given.
 */
package app.internal.callbacks;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NoOpHttpLogger implements HttpLoggingInterceptor.Logger {
    public static final NoOpHttpLogger INSTANCE = new NoOpHttpLogger();

    private NoOpHttpLogger() {
    }

    @Override
    public final void log(String message) {
    }
}
