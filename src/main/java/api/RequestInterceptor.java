package api;

import java.io.IOException;

import app.ui.listeners.VipManager;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Added to the app's OkHttp clients. It sends the stored login token as header "token", and
 * applies the app's address setting (see route).
 */
public final class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder().url(route(request.url()));
        String token = VipManager.prefs.getString("token", "");
        if (!token.isEmpty()) {
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }

    /**
     * When the system property tiaoseyxq.server is set (e.g. http://127.0.0.1:1234), its scheme,
     * host and port replace the url's; path and query stay. Unset, the url stays as the code has it.
     */
    public static HttpUrl route(HttpUrl url) {
        String server = System.getProperty("tiaoseyxq.server");
        if (server == null) {
            return url;
        }
        HttpUrl to = HttpUrl.get(server);
        return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }
}
