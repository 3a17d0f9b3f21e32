package af.gov.crida.crida.services;

import retrofit2.Retrofit;

/**
 * One Retrofit instance for the online services; the system property crida.online.url points it
 * elsewhere.
 */
public class CridaOnlineRetrofitInstance {

    public static final String BASE_URL = System.getProperty("crida.online.url", "http://172.16.1.163/cridaonline/");

    private static Retrofit retrofit;

    public static Retrofit getCridaOnlineRetrofitInstance() {
        if (retrofit == null) {
            retrofit = RetrofitClientInstance.create(BASE_URL);
        }
        return retrofit;
    }
}
