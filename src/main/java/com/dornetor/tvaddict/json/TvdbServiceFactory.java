/*
 * Builds the TheTVDB Retrofit instance once per process and creates service proxies from it. The
 * setup matches the Trakt factory except for the logging level and base URL.
 */
package com.dornetor.tvaddict.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TvdbServiceFactory implements TypedModel {

    // Built lazily on first use and shared by all TVDB services
    private static Retrofit retrofit;

    public static <T> T createService(Class<T> serviceClazz) {
        if (retrofit == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // BASIC logs each request's method and URL and each response's status, timing and
            // size, but no headers or bodies.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            okHttpClientBuilder.addInterceptor(interceptor);

            GsonBuilder gsonBuilder = new GsonBuilder();
            // Registers the same model adapter factory as the Trakt client, so models from both
            // APIs decode through one set of adapters.
            gsonBuilder.registerTypeAdapterFactory(TypeAdapterProvider.defaultFactory());
            Gson gson = gsonBuilder.create();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(okHttpClientBuilder.build());
            // The tvaddict.tvdb.url system property overrides the default base URL; it is read
            // only when the Retrofit is first built.
            retrofitBuilder.baseUrl(System.getProperty("tvaddict.tvdb.url", "https://API.thetvdb.com"));

            retrofit = retrofitBuilder.build();
        }
        return retrofit.create(serviceClazz);
    }

}
