package com.melvilia.ad;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dyad.baozangduoduo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baozangduoduo";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
  // Fields from product flavor: baozangduoduo
  public static final String APP_ID = "YOUR_DY_TASK_APP_ID";
  public static final String APP_KEY = "YOUR_DY_TASK_APP_KEY";
  public static final String downloadUrl = "";
  public static final String umengChannel = "baozangduoduo";
}
