/*
 * Displays the activity_notification layout and adds nothing beyond BaseActivity.
 */
package af.gov.crida.crida.activities;

import af.gov.crida.crida.R;

import android.os.Bundle;

public class NotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
    }
}
