/*
 * Lazily builds one shared Retrofit Repository for the current base URL, using an OkHttp client
 * whose interceptor stamps a token header on every request. setBaseUrl only drops the cached
 * instance, and the next getRepository call rebuilds it. Any Repository a caller already holds
 * keeps the old URL.
 */
package com.ixvera.cangchengeducation.respository;

import com.ixvera.cangchengeducation.App;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the repository on the base-URL setting; every request carries the logged-in user's token.
 */
public class RetrofitHelper {
    private static String baseUrl = "http://127.0.0.1:8080/";
    private static Repository repository;

    /**
     * Synchronized with getRepository on the class lock, so a reset cannot interleave with a
     * rebuild.
     */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        repository = null;
    }

    public static synchronized Repository getRepository() {
        if (repository == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", UserInfoUtils.getToken(App.getContext())).build()))
                    .build();
            repository = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Repository.class);
        }
        return repository;
    }
}
