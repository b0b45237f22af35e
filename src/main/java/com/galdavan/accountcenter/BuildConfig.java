package com.galdavan.accountcenter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.galdavan.accountcenter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2554;
  public static final String VERSION_NAME = "3.21.0";
  // Fields from build type: release
  public static final String BASECONFIGURL_DEV = "https://config-dev.cards.example/";
  public static final String BASECONFIGURL_PROD = "https://config.cards.example/";
  public static final String BASECONFIGURL_QA = "https://config-uat.cards.example/";
  public static final String BASECONFIGURL_STAGE = "https://config-stage.cards.example/";
  public static final String BASESERVICEURL_DEV = "https://retail-sit.services.example/axes103/rest";
  public static final String BASESERVICEURL_PROD = "N/A";
  public static final String BASESERVICEURL_UAT = "https://retail-uat.services.example/axes103/rest";
  public static final String BASEOAUTHSERVICEURL_DEV = "https://api-sit.services.example";
  public static final String BASEOAUTHSERVICEURL_UAT = "https://api-uat.services.example";
  public static final String BASEOAUTHSERVICEURL_PROD = "https://api.services.example";
  public static final String BASE_FIREBASE_SERVICE_URL_DEV = "https://logs-db.example/crashLogs-Dev";
  public static final String BASE_FIREBASE_SERVICE_URL_UAT = "https://logs-db.example/crashLogs-Dev";
  public static final String BASE_FIREBASE_SERVICE_URL_PROD = "https://logs-db.example/crashLogs";
  public static final String BASEPINGACCESSSERVICEURL_UAT = "https://auth-uat.portal.example/axes103/rest";
  public static final String BASEPINGACCESSSERVICEURL_PROD = "N/A";
  public static final String BASEPINGFEDERATEDSERVICEURL_UAT = "https://fed-uat.portal.example";
  public static final String BASEPINGFEDERATEDSERVICEURL_PROD = "N/A";
  public static final String SERVICE_VERSION = "1.0.0";
  public static final String CHANNEL = "native-mobile";
}
