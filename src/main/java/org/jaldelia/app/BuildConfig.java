package org.jaldelia.app;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.jaldelia20.app";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "jaldelia20";
    public static final int VERSION_CODE = 7;
    public static final String VERSION_NAME = "2.1.3";
}
