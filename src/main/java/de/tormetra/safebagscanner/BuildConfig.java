package de.tormetra.safebagscanner;

/**
 * Automatically generated file. 
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "de.tormetra.safebagscanner";
  public static final String BUILD_TYPE = "server_test";
  public static final String SAFEBAG_API_URL = "https://testserver.scanner.example/safebag/query";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.1.0-RC-03";
}
