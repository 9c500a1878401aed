package com.hh.zstseller;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.hh.zstseller";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 60;
  public static final String VERSION_NAME = "1.2.50";
  // Fields from build type: release
  public static final boolean LOG_DEBUG = false;
}
