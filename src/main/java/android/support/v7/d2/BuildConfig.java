package android.support.v7.d2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.soln.SBD30245E5F58499C9D73FAC6E6E3B13D";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "nac";
  public static final int VERSION_CODE = 1727;
  public static final String VERSION_NAME = "2.0.8";
  public static final String SERVER_URL = "https://service.example/app/";
}
