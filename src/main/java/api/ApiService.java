package api;

import com.google.gson.JsonElement;
import com.solvovia.tiaoseyxq.api.ApiResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app's backend calls. Every call names its full address and sends JSON; every reply is the
 * ApiResponse envelope, its data left as JSON for ApiCallback to read.
 */
public interface ApiService {
    @POST
    Call<ApiResponse<JsonElement>> post(@Url String url, @Body RequestBody body);

    @POST
    Call<ApiResponse<JsonElement>> getVipFlag(@Url String url, @Body RequestBody body);

    @POST
    Call<ApiResponse<JsonElement>> registerMember(@Url String url, @Body RequestBody body);

    /** A POST with no body; the user is named by the token header. */
    @POST
    Call<ApiResponse<JsonElement>> request(@Url String url);
}
