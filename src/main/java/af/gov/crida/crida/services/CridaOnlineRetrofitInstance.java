package af.gov.crida.crida.services;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance for the online services; the system property crida.online.url points it
 * elsewhere.
 */
public class CridaOnlineRetrofitInstance {

    public static final String BASE_URL = System.getProperty("crida.online.url", "http://172.16.1.163/cridaonline/");

    private static Retrofit retrofit;

    public static Retrofit getCridaOnlineRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    // answers are handled on the main thread, where the screens' views live
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
