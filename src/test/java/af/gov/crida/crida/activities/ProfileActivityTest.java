package af.gov.crida.crida.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.infrastructure.CircleTransform;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void pictureIsCutToCircle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.layout(main.getWindow().getDecorView());
        RecyclerView options = main.findViewById(R.id.activity_main_menu_options);
        options.scrollToPosition(9);
        TestSupport.layout(main.getWindow().getDecorView());
        TextView title = options.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.home_menu_options_title);
        assertEquals(main.getString(R.string.profile), title.getText().toString());
        title.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, started).setup().get();
        final ImageView picture = profile.findViewById(R.id.activity_profile_profile_pic);
        // Picasso batches its results for 200 ms of the (paused) clock
        TestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return picture.getDrawable() instanceof BitmapDrawable;
        });
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        Bitmap source = BitmapFactory.decodeResource(profile.getResources(), R.drawable.ceo);
        // portable (legacy) graphics keep no pixels, only how a bitmap was made: the one shown is
        // the transform's new square bitmap, not the decoded drawable
        assertFalse(shadowOf(shown).getDescription().contains("drawable/ceo"));
        assertEquals(Math.min(source.getWidth(), source.getHeight()), shown.getWidth());
        assertEquals(shown.getWidth(), shown.getHeight());

        Bitmap circle = new CircleTransform().transform(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
        assertEquals(40, circle.getWidth());
        assertEquals(40, circle.getHeight());
    }
}
