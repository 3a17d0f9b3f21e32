package af.gov.crida.crida.infrastructure;

import af.gov.crida.crida.dataUtils.preferences.Preferences;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language saved in Preferences ("en", "fa" or "ps") to a context's resources, with
 * its layout direction (right to left for Dari and Pashto).
 */
public class LocaleManager {

    public static void setLocale(Context context) {
        Locale locale = new Locale(new Preferences(context).getLocale());
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
