package ru.welbeno.diary;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.welbeno.diary";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "3.3";
  public static final String MONGODB_REALM_APP_ID = "YOUR_REALM_APP_ID";
  public static final String BASE64_ENCODED_PUBLIC_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
  public static final String APPMETRICA_API_KEY = "00000000-0000-0000-0000-000000000000";
  public static final String UPMOB_BASE_URL = "https://upmob.ru/api/";
}
