/*
 * Routes one site path from the intent to the right screen. onCreate tries a cached news item
 * first, which opens NewsDetailActivity, and then a bidding-opportunity project fetched from the
 * site API, which opens ProjectDetailsActivity. Any other path is loaded as a page in the WebView.
 * Both screen routes finish this activity, so Back skips it. Titles and locations handed on are
 * picked for the saved language through inLocale.
 */
package af.gov.crida.crida.activities;

import af.gov.crida.crida.R;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.RetrofitClientInstance;
import af.gov.crida.crida.services.entities.Details;
import af.gov.crida.crida.services.entities.News;
import af.gov.crida.crida.services.entities.Project;
import af.gov.crida.crida.services.entities.ProjectFile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opens a site path (Details.URL): news and bidding opportunities in their own screens, anything
 * else, or a full address, as the site page.
 */
public class DetailsActivity extends BaseActivity {

    private static final String SITE = "https://crida.gov.af/";
    private static final String NEWS = "news/", BIDDING_OPPORTUNITIES = "bidding-opportunities/";

    private Preferences preferences;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        webView = findViewById(R.id.activity_details_web_view);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        preferences = new Preferences(this);

        String url = getIntent().getStringExtra(Details.URL);
        // "news/42" gives the id "42"; when no cached news has that id, openNews returns false and
        // the path goes on to the checks below, ending in showPage.
        if (url.startsWith(NEWS) && openNews(url.substring(NEWS.length()))) {
            return;
        }
        if (url.startsWith(BIDDING_OPPORTUNITIES)) {
            // The whole path, prefix included, is what getProject is sent and what showPage loads
            // if the request fails.
            openProject(url);
            return;
        }
        showPage(url);
    }

    private void showPage(String url) {
        // A path such as "about-us" becomes SITE + "about-us"; anything containing "://" is taken
        // as a full address and loaded as is.
        webView.loadUrl(url.contains("://") ? url : SITE + url);
    }

    // the text in the saved language
    private String inLocale(String en, String dr, String pa) {
        // Any saved value other than "fa" or "ps", "en" included, yields the English text.
        switch (preferences.getLocale()) {
            case "fa":
                return dr;
            case "ps":
                return pa;
            default:
                return en;
        }
    }

    private boolean openNews(String id) {
        for (News news : new DatabaseHelper(this).getNews()) {
            // Ids are compared as text because the path carries the id as a string; the first
            // match wins.
            if (String.valueOf(news.getNews_id()).equals(id)) {
                Intent intent = new Intent(this, NewsDetailActivity.class);
                intent.putExtra("news_id", news.getNews_id());
                intent.putExtra("news_title", inLocale(news.getNews_title(), news.getNews_title_dr(), news.getNews_title_pa()));
                intent.putExtra("news_content", inLocale(news.getNews_content(), news.getNews_content_dr(), news.getNews_content_pa()));
                intent.putExtra("news_banner_image", news.getNews_banner_image());
                intent.putExtra("news_likes", news.getNews_likes());
                startActivity(intent);
                // Finishing here means Back from the news screen returns to whatever opened this
                // activity, not to an empty WebView.
                finish();
                return true;
            }
        }
        return false;
    }

    private void openProject(final String path) {
        CridaService cridaService = RetrofitClientInstance.getRetrofitInstance().create(CridaService.class);
        cridaService.getProject(path).enqueue(new Callback<Project>() {
            @Override
            public void onResponse(@NonNull Call<Project> call, @NonNull Response<Project> response) {
                Project project = response.body();
                // An error status or an empty body shows the site page instead, so the user still
                // reaches the opportunity.
                if (!response.isSuccessful() || project == null) {
                    showPage(path);
                    return;
                }

                ArrayList<String> files = new ArrayList<>();
                // A project without files sends an empty list rather than no extra.
                if (project.getFiles() != null) {
                    for (ProjectFile file : project.getFiles()) {
                        // Each file travels as one string, its URL and title joined by "~", to fit
                        // a string-list extra.
                        files.add(file.getFile_url() + "~" + file.getFile_title());
                    }
                }

                Intent intent = new Intent(DetailsActivity.this, ProjectDetailsActivity.class);
                intent.putExtra("project_title", inLocale(project.getProject_title(), project.getProject_title_dr(),
                        project.getProject_title_pa()));
                intent.putExtra("project_location", inLocale(project.getLocation().getLocationTitle(),
                        project.getLocation().getLocationTitleDr(), project.getLocation().getLocationTitlePa()));
                intent.putExtra("project_description", project.getDescription());
                intent.putExtra("project_published_date", project.getProject_published_date());
                intent.putExtra("project_deadline", project.getDeadline());
                intent.putExtra("project_extension", project.getExtension());
                intent.putStringArrayListExtra("files", files);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(@NonNull Call<Project> call, @NonNull Throwable t) {
                // A network failure also falls back to the web page for the same path.
                showPage(path);
            }
        });
    }
}
