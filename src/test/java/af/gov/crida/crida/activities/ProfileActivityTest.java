/*
 * Checks that the profile picture goes through CircleTransform. It waits for Picasso to put a
 * bitmap in the ImageView, then compares it with the decoded drawable resource by Robolectric's
 * bitmap description and by size. A direct call on a 60 by 40 bitmap pins the transform's rule
 * that the output is a square whose side is the smaller input dimension.
 */
package af.gov.crida.crida.activities;

import static af.gov.crida.crida.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.infrastructure.CircleTransform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        ProfileActivity profile = next(open(9, R.string.profile), ProfileActivity.class);
        final ImageView picture = profile.findViewById(R.id.activity_profile_profile_pic);
        // Picasso batches its results for 200 ms of the (paused) clock
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return picture.getDrawable() instanceof BitmapDrawable;
        });
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        Bitmap source = BitmapFactory.decodeResource(profile.getResources(), R.drawable.ceo);
        // portable (legacy) graphics keep no pixels, only how a bitmap was made: the one shown is
        // the transform's new square bitmap, not the decoded drawable
        assertFalse(shadowOf(shown).getDescription().contains("drawable/ceo"));
        // The square side equals the shorter edge of the source image.
        assertEquals(Math.min(source.getWidth(), source.getHeight()), shown.getWidth());
        assertEquals(shown.getWidth(), shown.getHeight());

        // 60 wide by 40 high gives min(60, 40) = 40 for both sides.
        Bitmap circle = new CircleTransform().transform(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
        assertEquals(40, circle.getWidth());
        assertEquals(40, circle.getHeight());
    }
}
