/*
 * Caches one Retrofit per base URL string and builds it on the first request. The method is
 * synchronized so two threads cannot each build an instance for the same URL.
 */
package com.zz.za;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit per base URL: RxJava 2 calls, plain strings as they are, JSON through Gson.
 */
public class RetrofitHolder {
    /**
     * Nothing removes entries, so each distinct URL string keeps its instance for the life of the
     * process.
     */
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    public static synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
