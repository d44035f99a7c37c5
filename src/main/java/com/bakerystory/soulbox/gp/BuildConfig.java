package com.bakerystory.soulbox.gp;

/**
 * The build's constants, as Android's build writes them.
 */
public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.bakerystory.soulbox.gp";
	public static final String BUILD_TYPE = "release";
	public static final int VERSION_CODE = 1;
	public static final String VERSION_NAME = "1.0";
	public static final String BUILD_NUMBER = "1";
}
