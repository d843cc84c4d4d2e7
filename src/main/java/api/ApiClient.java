package api;

import retrofit2.Retrofit;

/** The app-wide Retrofit client. */
public final class ApiClient {
    /** Built in App.onCreate and again in LauncherActivity.loadSplashAd, read by every backend call. */
    public static Retrofit retrofit;
}
