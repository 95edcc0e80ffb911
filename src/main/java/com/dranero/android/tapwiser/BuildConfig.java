package com.dranero.android.tapwiser;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.dranero.android.tapwiser.argentina";
    public static final String BUILD_TIME = "2023-11-29 01:19:24 UTC";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String DEFAULT_ENVIRONMENT = "PROD";
    public static final String FLAVOR = "ar";
    public static final String FULL_STORY_ORG = "YOUR_FULLSTORY_ORG_ID";
    public static final String GIT_SHA = "c67c9f0b3";
    public static final boolean IS_GLOBAL = false;
    public static final boolean IS_PROD_ENVIRONMENT = true;
    public static final int VERSION_CODE = 22010214;
    public static final String VERSION_NAME = "22.1.2";
}
