/*
 * Gate shown before the main screen: renders the HTML privacy policy with clickable links and
 * moves on to MainActivity once the user accepts. Acceptance clears the first-launch flag in
 * Preferences, so later launches skip straight past this screen.
 */
package af.gov.crida.crida.activities;

import af.gov.crida.crida.R;
import af.gov.crida.crida.dataUtils.preferences.Preferences;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class PrivacyPolicyActivity extends BaseActivity implements View.OnClickListener {

    private Preferences preferences;
    private Button accept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        preferences = new Preferences(this);

        TextView privacyPolicyNotice = findViewById(R.id.activity_privacy_policy_privacy_policy_notice);
        accept = findViewById(R.id.activity_privacy_policy_accept);

        // The fromHtml overload that takes flags exists only from API 24 (N); older versions use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            privacyPolicyNotice.setText(Html.fromHtml(getString(R.string.privacy_policy), Html.FROM_HTML_MODE_COMPACT));
        }else {
            privacyPolicyNotice.setText(Html.fromHtml(getString(R.string.privacy_policy)));
        }

        // Lets links inside the policy HTML respond to taps.
        privacyPolicyNotice.setMovementMethod(LinkMovementMethod.getInstance());
        accept.setOnClickListener(this);

        // finish drops this screen from the back stack, so Back from MainActivity does not return
        // here.
        if (!preferences.isFirstLaunch()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == accept) {
            preferences.setFirstLaunch(false);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
