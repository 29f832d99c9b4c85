package com.rentelin.vcodeinfosystems.muthashikadhakal1;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rentelin.vcodeinfosystems.muthashikadhakal1";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "2.6";
}
