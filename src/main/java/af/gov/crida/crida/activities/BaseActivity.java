package af.gov.crida.crida.activities;

import af.gov.crida.crida.infrastructure.LocaleManager;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Every screen extends this: the saved language is applied before the layout is built.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LocaleManager.setLocale(this);
        super.onCreate(savedInstanceState);
    }
}
