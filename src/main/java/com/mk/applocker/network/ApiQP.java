/*
 * Owns one Retrofit client built by chaining the ApiQPInterface factories: a logging interceptor
 * feeds an OkHttp client, which feeds Retrofit. recreateAPI() repeats the same chain and replaces
 * all three fields, so getInstance() called after it returns a new Retrofit object.
 */
package com.mk.applocker.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class ApiQP {

    HttpLoggingInterceptor httpLoggingInterceptor;
    OkHttpClient okHttpClient;
    Retrofit api;

    public ApiQP() {
        httpLoggingInterceptor = ApiQPInterface.provideHttpInterceptor();
        okHttpClient = ApiQPInterface.provideOkHttp(httpLoggingInterceptor);
        api = ApiQPInterface.provideRetrofitInstance(okHttpClient);
    }

    public void recreateAPI(){
        httpLoggingInterceptor = ApiQPInterface.provideHttpInterceptor();
        okHttpClient = ApiQPInterface.provideOkHttp(httpLoggingInterceptor);
        api = ApiQPInterface.provideRetrofitInstance(okHttpClient);
    }

    public Retrofit getInstance(){
        return api;
    }
}
