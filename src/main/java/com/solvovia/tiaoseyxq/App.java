/*
 * Runs once per process: it publishes the Application in a static field, builds the shared
 * Retrofit client, asynchronously requests a new access token when the stored expiry is near, and
 * then initializes ARouter. The token request returns at once and its result arrives later in
 * BaiduTokenCallback, so nothing after it in onCreate waits for it. ARouter setup ends by
 * resolving the interceptor service through its own navigation, so that step has to follow the
 * synchronized init block that sets the context and the initialized flag.
 */
package com.solvovia.tiaoseyxq;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.launcher._ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.google.gson.Gson;

import app.ui.listeners.VipManager;

import api.ApiClient;
import api.BaiduTokenCallback;
import api.RequestInterceptor;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class App extends Application {
    /**
     * Assigned first in onCreate, so it stays null until the framework has created the
     * Application.
     */
    public static App instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // The shared backend client is built at every process start, so a screen that the system
        // restores without the launcher finds it too. LauncherActivity.loadSplashAd builds it again.
        ApiClient.retrofit = new Retrofit.Builder().client(new OkHttpClient.Builder().addInterceptor(new RequestInterceptor()).build())
                .baseUrl("https://app.example/app/").addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        // Seconds since the epoch, matching the 86400-second window below. A missing expire_time
        // reads as 0, so 0 minus now is negative and a token is requested. With an expiry at now +
        // 3600 the difference is 3600, under 86400, so a request is sent; at now + 172800 it is
        // skipped.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        // Request a new access token when the stored one expires within a day
        if (VipManager.prefs.getLong("expire_time", 0L) - currentTimeMillis < 86400L) {
            OkHttpClient baseClient = new OkHttpClient();
            // newBuilder gives a client that shares the base client's connection pool and
            // dispatcher, with the same RequestInterceptor added.
            OkHttpClient.Builder clientBuilder = baseClient.newBuilder().addInterceptor(new RequestInterceptor());
            OkHttpClient client = clientBuilder.build();
            // The token endpoint takes its parameters in the query string, so the POST body is an
            // empty string labelled as JSON.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), "");
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url("https://aip.baidubce.com/oauth/2.0/token?client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&grant_type=client_credentials");
            requestBuilder.method("POST", body);
            requestBuilder.addHeader("Content-Type", "application/json");
            requestBuilder.addHeader("Accept", "application/json");
            // enqueue returns immediately and runs the call on OkHttp's dispatcher threads, so the
            // callback is invoked off the main thread.
            client.newCall(requestBuilder.build()).enqueue(new BaiduTokenCallback());
        }
        // Initialize ARouter and resolve its interceptor service
        if (!ARouter.hasInit) {
            // The public facade is given the internal DefaultLogger so both log through the same
            // instance.
            DefaultLogger logger = _ARouter.logger;
            ARouter.logger = logger;
            logger.info("ARouter::", "ARouter init start.");
            // The lock on _ARouter.class sets context, executor setup, the initialized flag and
            // the main-thread handler together.
            synchronized (_ARouter.class) {
                _ARouter.mContext = this;
                LogisticsCenter.init(this, _ARouter.executor);
                logger.info("ARouter::", "ARouter init success!");
                _ARouter.hasInit = true;
                _ARouter.mHandler = new Handler(Looper.getMainLooper());
            }
            ARouter.hasInit = true;
            if (ARouter.hasInit) {
                ARouter.getInstance();
                _ARouter.getInstance();
                // Interceptor service path; a registered PathReplaceService may rewrite it before
                // the group is extracted.
                String path = "/arouter/service/interceptor";
                if (TextUtils.isEmpty("/arouter/service/interceptor")) {
                    throw new HandlerException("ARouter::Parameter is invalid!");
                }
                ARouter.getInstance();
                PathReplaceService service = (PathReplaceService) ARouter.navigation(PathReplaceService.class);
                if (service != null) {
                    path = service.forString("/arouter/service/interceptor");
                }
                // The group is the first path segment, so the path must start with '/' and contain
                // a second '/'.
                if (TextUtils.isEmpty(path) || !path.startsWith("/")) {
                    throw new HandlerException("ARouter::Extract the default group failed, the path must be start with '/' and contain more than 2 '/'!");
                }
                String group;
                try {
                    // Example: for "/arouter/service/interceptor", indexOf("/", 1) is 8, so the
                    // group is "arouter". With no second slash, indexOf returns -1 and substring
                    // throws; the catch turns that into a null group.
                    group = path.substring(1, path.indexOf("/", 1));
                    if (TextUtils.isEmpty(group)) {
                        throw new HandlerException("ARouter::Extract the default group failed! There's nothing between 2 '/'!");
                    }
                } catch (Exception e) {
                    _ARouter.logger.warning("ARouter::", "Failed to extract default group! " + e.getMessage());
                    group = null;
                }
                // A null group from the catch lands here, so a bad path still ends in
                // HandlerException after the warning is logged.
                if (TextUtils.isEmpty(path) || TextUtils.isEmpty(group)) {
                    throw new HandlerException("ARouter::Parameter is invalid!");
                }
                // Navigating a Postcard with a known path and group returns the service instance,
                // which is stored on _ARouter.
                _ARouter.interceptorService = (InterceptorService) new Postcard(path, group).navigation();
            }
            _ARouter.logger.info("ARouter::", "ARouter init over.");
        }
    }
}
