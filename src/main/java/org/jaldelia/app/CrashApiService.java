/*
 * Lazily builds and caches one Retrofit implementation of CrashApi rooted at
 * JaldeliaUtils.CRASH_BASE_URL. It uses RxJava2 call adapters, a default OkHttpClient, and a Gson
 * converter that parses leniently and leaves HTML characters unescaped. getService builds the
 * instance on first use while mService is null and returns the cached one afterwards. Calling
 * buildService directly replaces the cached instance.
 */
package org.jaldelia.app;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import org.jaldelia.app.api.CrashApi;
import org.jaldelia.app.util.JaldeliaUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CrashApiService {
    public static CrashApi mService;

    public static void buildService() {
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        builder.disableHtmlEscaping();
        Gson gson = builder.create();

        mService = new Retrofit.Builder().baseUrl(JaldeliaUtils.CRASH_BASE_URL).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).client(new OkHttpClient.Builder().build()).build().create(CrashApi.class);
    }

    public static CrashApi getService() {
        if (mService == null) {
            buildService();
        }
        return mService;
    }
}
