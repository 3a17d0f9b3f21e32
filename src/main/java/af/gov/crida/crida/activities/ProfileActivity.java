/*
 * Shows a profile screen whose picture is the bundled ceo drawable, loaded through Picasso and
 * passed through CircleTransform before it is placed in the image view.
 */
package af.gov.crida.crida.activities;

import af.gov.crida.crida.R;
import af.gov.crida.crida.infrastructure.CircleTransform;

import android.os.Bundle;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ProfileActivity extends BaseActivity {

    private ImageView userProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        userProfile = findViewById(R.id.activity_profile_profile_pic);

        Picasso.get()
                .load(R.drawable.ceo)
                .transform(new CircleTransform())
                .into(userProfile);
    }
}
