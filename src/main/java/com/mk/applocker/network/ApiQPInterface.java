/*
 * Declares the Retrofit test endpoints and the static factories that build the HTTP stack behind
 * them, which ApiQP calls in order: interceptor, then OkHttp, then Retrofit.
 */
package com.mk.applocker.network;

import com.mk.applocker.models.TestModel;
import com.mk.applocker.utils.Constants;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiQPInterface {

    // Test API Methods
    @GET("/test")
    public Call<TestModel> getTest();
    /**
     * Because "/test" starts with a slash, Retrofit resolves it from the host root of
     * Constants.url and drops any path in the base URL.
     */
    @POST("/test")
    public Call<TestModel> postTest(@Body TestModel testModel);

    // For providing the logging interceptor
    static HttpLoggingInterceptor provideHttpInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        return interceptor;
    }
    // For providing OK HTTP with Logging
    static OkHttpClient provideOkHttp(HttpLoggingInterceptor httpLoggingInterceptor) {
        // Sets the level on the caller's own interceptor object. BODY logs the headers and bodies
        // of every request and response.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();
        return client;
    }
    // Builds a Retrofit client for the given OkHttp client
    static Retrofit provideRetrofitInstance(OkHttpClient okHttpClient) {
        // Gson converts bodies such as TestModel, and the RxJava3 adapter allows RxJava return
        // types as well as Call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit;
    }
}
