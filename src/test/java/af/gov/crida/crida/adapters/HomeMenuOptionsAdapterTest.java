package af.gov.crida.crida.adapters;

import static org.junit.Assert.assertEquals;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.services.entities.MenuOption;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuOptionsAdapterTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void caretOnlyForTheOptionWithASubMenu() {
        Context context = RuntimeEnvironment.getApplication();
        HomeMenuOptionsAdapter adapter = new HomeMenuOptionsAdapter(context, Arrays.asList(
                new MenuOption("News", true, false, false),
                new MenuOption("Blog", false, false, false),
                new MenuOption("About", false, true, false),
                new MenuOption("About", true, true, true)), (position, title, hasSubmenu) -> { });
        int[] expected = {View.GONE, View.GONE, View.VISIBLE, View.VISIBLE};
        for (int i = 0; i < expected.length; i++) {
            HomeMenuOptionsAdapter.OptionsViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals("option " + i, expected[i],
                    holder.itemView.findViewById(R.id.home_menu_options_submenu_icon).getVisibility());
        }
    }
}
