package af.gov.crida.crida.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.MainScreen;
import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.activities.DetailsActivity;
import af.gov.crida.crida.activities.MainActivity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgramsFragmentTest {

    private static final int LIST = R.id.fragment_list_recycler_view;

    @Before
    public void setUp() {
        TestSupport.host();
    }

    private static String readMore(MainActivity main, int position) {
        MainScreen.row(main, LIST, position).findViewById(R.id.program_adapter_read_more).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        return shadowOf((WebView) details.findViewById(R.id.activity_details_web_view)).getLastLoadedUrl();
    }

    @Test
    public void sixProgramsAndReadMoreOpensTheirPages() {
        MainActivity main = MainScreen.open(4);
        assertEquals(6, ((RecyclerView) main.findViewById(LIST)).getAdapter().getItemCount());
        assertEquals("https://crida.gov.af/development-of-basic-infrastructure", readMore(main, 0));
        assertEquals("http://dcda.crida.gov.af/", readMore(main, 5));
    }
}
