/*
 * Lazily builds and caches one Retrofit instance. It logs full request and response bodies, parses
 * JSON leniently with Gson and returns RxJava 2 types.
 */
package com.fennoto.android.lockscreen.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class RetrofitClient {
    private static Retrofit retrofit = null;

    public static Retrofit getRetrofit() {
        // Built on the first call. Later calls return the same instance.
        if(retrofit == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient client = (new okhttp3.OkHttpClient.Builder()).addInterceptor(interceptor).build();
            // Lenient mode lets Gson accept slightly malformed JSON instead of throwing.
            Gson gson = (new GsonBuilder()).setLenient().create();
            retrofit = (new Retrofit.Builder())
                    .baseUrl("http://wallpaper-host.example/")
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }

        return retrofit;
    }
}
