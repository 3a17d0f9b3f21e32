package af.gov.crida.crida.services;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance for the site API. BASE_URL is the server the app talks to; the system
 * property crida.server.url points it elsewhere.
 */
public class RetrofitClientInstance {

    public static final String BASE_URL = System.getProperty("crida.server.url", "http://172.16.1.163/crida/");

    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = create(BASE_URL);
        }
        return retrofit;
    }

    static Retrofit create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // answers are handled on the main thread, where the screens' views live
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
