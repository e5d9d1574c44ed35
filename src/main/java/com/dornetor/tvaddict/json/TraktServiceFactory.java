/*
 * Builds the Trakt Retrofit instance once per process and creates service proxies from it. The
 * instance wires an OkHttp client, an RxJava 2 call adapter and a Gson converter that uses
 * ModelTypeAdapterFactory.
 */
package com.dornetor.tvaddict.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TraktServiceFactory implements TypedModel {

    // Built lazily on first use and shared by all Trakt services
    private static Retrofit retrofit;

    public static <T> T createService(Class<T> serviceClazz) {
        if (retrofit == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // At level NONE the interceptor stays in the chain but logs nothing.
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            okHttpClientBuilder.addInterceptor(interceptor);

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapterFactory(TypeAdapterProvider.defaultFactory());
            Gson gson = gsonBuilder.create();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(okHttpClientBuilder.build());
            // The tvaddict.trakt.url system property overrides the default base URL; it is read
            // only on the first call.
            retrofitBuilder.baseUrl(System.getProperty("tvaddict.trakt.url", "https://api.trakt.tv"));

            retrofit = retrofitBuilder.build();
        }
        // Each call returns a new proxy for the given interface, and all proxies share the cached
        // Retrofit.
        return retrofit.create(serviceClazz);
    }

}
