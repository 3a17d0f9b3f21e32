/*
 * Builds the main screen: a horizontal strip of thirteen menu titles and, below it, either a
 * fragment container or the About sub-menu list. titleOnClick is the single switch point. It marks
 * the chosen option, toggles which of the two areas is visible, and then swaps in a fragment,
 * starts an activity or loads the sub-menu. Sub-menu pages come from the DatabaseHelper cache
 * first and are refreshed from the site API. Tapping one opens DetailsActivity with its path. The
 * title order in onCreate must match the position cases in titleOnClick.
 */
package af.gov.crida.crida.activities;

import af.gov.crida.crida.R;
import af.gov.crida.crida.adapters.HomeMenuOptionsAdapter;
import af.gov.crida.crida.adapters.SubMenuAdapter;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.fragments.BlogFragment;
import af.gov.crida.crida.fragments.GalleryFragment;
import af.gov.crida.crida.fragments.NewsFragment;
import af.gov.crida.crida.fragments.PartnersFragment;
import af.gov.crida.crida.fragments.ProgramsFragment;
import af.gov.crida.crida.fragments.ProjectsFragment;
import af.gov.crida.crida.fragments.ReachUsFragment;
import af.gov.crida.crida.fragments.SettingsFragment;
import af.gov.crida.crida.fragments.UserFragment;
import af.gov.crida.crida.fragments.VacancyFragment;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.RetrofitClientInstance;
import af.gov.crida.crida.services.entities.Details;
import af.gov.crida.crida.services.entities.MenuOption;
import af.gov.crida.crida.services.entities.SubMenu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The hub: a row of menu options; the selected one shows its screen in the container, starts its
 * activity, or (About) lists its sub-menu pages.
 */
public class MainActivity extends BaseActivity implements HomeMenuOptionsAdapter.MenuOptionClickListener,
        SubMenuAdapter.ClickListener {

    /**
     * Menu id under which the About pages are requested from the API and cached.
     */
    private static final int ABOUT_MENU_ID = 1;

    private List<MenuOption> menuOptions = new ArrayList<>();
    private List<SubMenu> subMenus = new ArrayList<>();
    private HomeMenuOptionsAdapter menuOptionsAdapter;
    private SubMenuAdapter subMenuAdapter;
    private RecyclerView subMenuView;
    private DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        databaseHelper = new DatabaseHelper(this);

        // The array order fixes each option's position: News is 0, About 7, Settings 12;
        // titleOnClick switches on these positions, so reordering here means reordering its cases
        // too.
        int[] titles = {R.string.news, R.string.blog, R.string.bidding_opportunities, R.string.vacancies,
                R.string.programs, R.string.partners, R.string.gallery, R.string.about, R.string.notifications,
                R.string.profile, R.string.contact_us, R.string.online_services, R.string.settings};
        for (int title : titles) {
            // The third constructor argument is true only for the About entry; the other flags
            // start false.
            menuOptions.add(new MenuOption(getString(title), false, title == R.string.about, false));
        }

        RecyclerView menuOptionsView = findViewById(R.id.activity_main_menu_options);
        menuOptionsAdapter = new HomeMenuOptionsAdapter(this, menuOptions, this);
        menuOptionsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        menuOptionsView.setAdapter(menuOptionsAdapter);

        subMenuView = findViewById(R.id.activity_main_sub_menu);
        subMenuAdapter = new SubMenuAdapter(this, subMenus, this);
        subMenuView.setLayoutManager(new LinearLayoutManager(this));
        subMenuView.setAdapter(subMenuAdapter);

        // The screen opens on News, with no sub-menu shown.
        titleOnClick(0, menuOptions.get(0).getTitle(), false);
    }

    @Override
    public void titleOnClick(int position, String title, boolean hasSubmenu) {
        // Only the tapped option stays selected, and only it can show a sub-menu, so an earlier
        // selection is cleared.
        for (int i = 0; i < menuOptions.size(); i++) {
            menuOptions.get(i).setSelected(i == position);
            menuOptions.get(i).setShowSubmenu(i == position && hasSubmenu);
        }
        menuOptionsAdapter.notifyDataSetChanged();
        subMenuView.setVisibility(hasSubmenu ? View.VISIBLE : View.GONE);
        // The sub-menu list and the fragment container are never visible together.
        findViewById(R.id.activity_main_container).setVisibility(hasSubmenu ? View.GONE : View.VISIBLE);

        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new NewsFragment();
                break;
            case 1:
                fragment = new BlogFragment();
                break;
            case 2:
                fragment = new ProjectsFragment();
                break;
            case 3:
                fragment = new VacancyFragment();
                break;
            case 4:
                fragment = new ProgramsFragment();
                break;
            case 5:
                fragment = new PartnersFragment();
                break;
            case 6:
                fragment = new GalleryFragment();
                break;
            case 7:
                showSubMenus();
                break;
            // Notifications and Profile start their own activities and leave fragment null, so the
            // container keeps the fragment it showed before.
            case 8:
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case 9:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case 10:
                fragment = new ReachUsFragment();
                break;
            case 11:
                fragment = new UserFragment();
                break;
            case 12:
                fragment = new SettingsFragment();
                break;
        }

        if (fragment != null) {
            // replace drops the previous fragment in the container, so each tap builds a fresh
            // fragment that loads its data again.
            getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_container, fragment).commit();
        }
    }

    // the cached pages first, then the server's, which replace the cache
    private void showSubMenus() {
        // The cached pages appear at once, before the request below answers.
        subMenus.clear();
        subMenus.addAll(databaseHelper.getSubMenus(ABOUT_MENU_ID));
        subMenuAdapter.notifyDataSetChanged();

        CridaService cridaService = RetrofitClientInstance.getRetrofitInstance().create(CridaService.class);
        cridaService.getSubMenus(ABOUT_MENU_ID).enqueue(new Callback<List<SubMenu>>() {
            @Override
            public void onResponse(@NonNull Call<List<SubMenu>> call, @NonNull Response<List<SubMenu>> response) {
                // An empty answer leaves the cached pages both on screen and in the cache.
                if (response.isSuccessful() && response.body().size() > 0) {
                    subMenus.clear();
                    subMenus.addAll(response.body());
                    subMenuAdapter.notifyDataSetChanged();
                    // Deleting before inserting leaves the cache holding only the latest answer
                    // for this menu id, not old rows plus new ones.
                    databaseHelper.deleteSubMenus(ABOUT_MENU_ID);
                    databaseHelper.insertSubMenu(ABOUT_MENU_ID, response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<SubMenu>> call, @NonNull Throwable t) {
            }
        });
    }

    @Override
    public void onMenuSelected(String subMenuUrl) {
        // DetailsActivity decides from the path whether it becomes a news screen, a project screen
        // or a web page.
        Intent details = new Intent(this, DetailsActivity.class);
        details.putExtra(Details.URL, subMenuUrl);
        startActivity(details);
    }
}
