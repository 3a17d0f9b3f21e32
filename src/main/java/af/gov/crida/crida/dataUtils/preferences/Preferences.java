package af.gov.crida.crida.dataUtils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the private "CridaPrefrences" shared preferences file, which holds the first-launch,
 * login, user id, token and language settings.
 */
public class Preferences {

    public static String EMPTY_TOKEN = "empty_token";
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private Context context;
    private final String FIRST_LAUNCH = "firstLaunch",
            IS_LOGGED_IN = "isLoggedIn",
            USER_ID = "userId",
            TOKEN = "token",
            LOCALE = "locale";

    public Preferences(Context context) {

        this.context = context;
        // The file name must stay as spelled, because another name opens a different, empty file.
        sharedPreferences = context.getSharedPreferences("CridaPrefrences", Context.MODE_PRIVATE);
    }

    /**
     * The FIRST_LAUNCH is saved to the shared preferences and
     * it will check if the app is launched for the first time
     * @return boolean
     */
    public boolean isFirstLaunch() {

        // Returns true until setFirstLaunch(false) has been saved.
        return sharedPreferences.getBoolean(FIRST_LAUNCH, true);
    }

    /**
     * The FIRST_LAUNCH is saved to the shared preferences
     * using this method
     */
    public void setFirstLaunch(boolean isFirstLaunch) {
        editor = sharedPreferences.edit();
        editor.putBoolean(FIRST_LAUNCH, isFirstLaunch);
        // apply() writes to disk in the background, but reads through this object see the new
        // value at once.
        editor.apply();
    }

    /**
     * The IS_LOGGED_IN is saved to the shared preferences and
     * it will check if the user is already logged in
     * @return boolean
     */
    public boolean isLoggedIn() {

        return sharedPreferences.getBoolean(IS_LOGGED_IN, false);
    }

    /**
     * The IS_LOGGED_IN is saved to the shared preferences
     * On successful login you can set the IS_LOGGED_IN using this method
     *
     * @param isLoggedIn boolean
     */
    public void setIsLoggedIn(boolean isLoggedIn) {
        editor = sharedPreferences.edit();
        editor.putBoolean(IS_LOGGED_IN, isLoggedIn);
        editor.apply();
    }

    /**
     * The USER_ID is saved to the shared preferences
     * @param userId int
     */
    public void setUserId(int userId) {
        editor = sharedPreferences.edit();
        editor.putInt(USER_ID, userId);
        editor.apply();
    }

    /**
     * The USER_ID is saved to the shared preferences and
     * it will return the USER_ID
     * @return int
     */
    public int getUserId() {

        // Returns 0 when no user id has been saved.
        return sharedPreferences.getInt(USER_ID, 0);
    }


    /**
     * The TOKEN is saved to the shared preferences
     * @param token String
     */
    public void setToken(String token) {
        editor = sharedPreferences.edit();
        editor.putString(TOKEN, token);
        editor.apply();
    }

    /**
     * The TOKEN is saved to the shared preferences and
     * it will return the TOKEN
     * @return String
     */
    public String getToken() {

        // Returns EMPTY_TOKEN rather than null when no token has been saved, so callers compare
        // against that constant.
        return sharedPreferences.getString(TOKEN, EMPTY_TOKEN);
    }


    /**
     * The LOCALE is saved to the shared preferences
     * @param locale String
     */
    public void setLocale(String locale) {
        editor = sharedPreferences.edit();
        editor.putString(LOCALE, locale);
        editor.apply();
    }

    /**
     * The LOCALE is saved to the shared preferences and
     * it will return the LOCALE
     * @return String
     */
    public String getLocale() {

        // Defaults to "en". VacanciesAdapter handles only "en", "fa" and "ps".
        return sharedPreferences.getString(LOCALE, "en" );
    }

}
