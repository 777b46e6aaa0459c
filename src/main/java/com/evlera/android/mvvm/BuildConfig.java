package com.evlera.android.mvvm;

public final class BuildConfig {
	public static final boolean DEBUG        = false;
	public static final String  BUILD_TYPE   = "release";
	public static final String FLAVOR       = "prod";
	public static final String APPLICATION_ID = "com.evlera.android.vsb";
	public static final boolean DEBUG_MODE      = DEBUG;
    public static final int    VERSION_CODE = 20030301;
    public static final String VERSION_NAME = "1.0.0prod";

    public static final String API_URL = "https://backend.example/api/v1/";
}
