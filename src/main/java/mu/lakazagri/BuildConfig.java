package mu.lakazagri;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final boolean FCM_ENABLED = false;

  public static final String APPLICATION_ID = "mu.lakazagri";

  public static final String BUILD_TYPE = "debug";

  public static final int VERSION_CODE = 8;

  public static final String VERSION_NAME = "1.5.2";

  public static final String LAN_HOST = System.getProperty("lakazagri.api.host", "192.168.100.209");

  public static final int API_PORT = Integer.parseInt(System.getProperty("lakazagri.api.port", "3000"));

  public static final String PUBLIC_API_BASE = System.getProperty("lakazagri.api.base", "https://api.sample-backend.example");
}
