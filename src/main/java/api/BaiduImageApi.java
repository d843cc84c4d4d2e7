package api;

import java.io.IOException;

import app.effect.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The request to Baidu's image API. */
public final class BaiduImageApi {
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor()).build();

    /**
     * POSTs the form body to url?access_token=accessToken. The callback gets the reply body, or the
     * failure's text when no reply came, on OkHttp's thread.
     */
    public static void post(String url, String accessToken, String formBody, ResultCallback callback) {
        Request request = new Request.Builder().url(url + "?access_token=" + accessToken)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), formBody)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResult(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResult(response.body().string());
            }
        });
    }
}
