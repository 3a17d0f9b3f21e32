/*
 * Shows one news item passed in through intent extras (title, content, banner image path, id and
 * like count) and lets the user like it once. The banner image is loaded from the server base URL
 * into a header view and into a zoomable view inside an overlay. Tapping the header banner fades
 * the overlay in, and its close button hides it again. The like count and a per-item liked flag
 * come from the local database, and a successful like call to the server writes the new count back
 * to it.
 */
package af.gov.crida.crida.activities;

import af.gov.crida.crida.R;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.infrastructure.TouchImageView;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.RetrofitClientInstance;
import af.gov.crida.crida.services.entities.NewsLike;
import af.gov.crida.crida.services.entities.ResponseBody;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Response;

public class NewsDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView banner;
    private FloatingActionButton like;
    private TextView newsLikes;
    /**
     * Local store for like counts and the liked flag, looked up by the news_id extra.
     */
    private DatabaseHelper databaseHelper;
    private ImageView closeBanner;
    /**
     * Overlay made visible by fadeInBanner and hidden again by the close button.
     */
    private RelativeLayout bannerHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        AppBarLayout appBarLayout = findViewById(R.id.activity_news_detail_app_bar);
        like = findViewById(R.id.activity_news_detail_love);
        banner = findViewById(R.id.activity_news_detail_banner);
        TextView newsTitle = findViewById(R.id.content_news_detail_news_title);
        TextView newsContent = findViewById(R.id.content_news_news_content);
        newsLikes = findViewById(R.id.content_news_detail_likes);
        TouchImageView touchBanner = findViewById(R.id.activity_news_detail_touch_banner);
        closeBanner = findViewById(R.id.activity_news_detail_close_banner);
        bannerHolder = findViewById(R.id.activity_news_detail_banner_holder);
        databaseHelper = new DatabaseHelper(this);

        // collapsing toolbar layout
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of exactly 0 means the app bar is fully expanded, so any scroll at all
                // hides the header banner.
                if (verticalOffset == 0) {
                    banner.setVisibility(View.VISIBLE);
                }else {
                    banner.setVisibility(View.GONE);
                }
            }
        });

        // load the banner into both the header and the zoomable view
        Picasso.get().load(RetrofitClientInstance.BASE_URL + getIntent().getExtras().getString("news_banner_image")).into(banner);
        Picasso.get().load(RetrofitClientInstance.BASE_URL + getIntent().getExtras().getString("news_banner_image")).into(touchBanner);
        banner.setOnClickListener(this);
        closeBanner.setOnClickListener(this);

        newsTitle.setText(getIntent().getExtras().getString("news_title"));
        newsContent.setText(getIntent().getExtras().getString("news_content"));
        // The count shown at start is read from the database, not from the news_likes extra.
        newsLikes.setText(String.valueOf(databaseHelper.getNewsLikes(getIntent().getExtras().getInt("news_id"))));
        // A flag of 1 means this item was already liked here, so the button stays disabled for the
        // whole visit.
        if (databaseHelper.getNewsLikeFlag(getIntent().getExtras().getInt("news_id")) == 1) {
            like.setEnabled(false);
        }

        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                likeNews(view);
            }
        });
    }

    /**
     * Sends a like for the current news_id to the server without blocking; the callbacks run once
     * the request ends, and the button is re-enabled only when the call fails or the reply is not
     * a success.
     */
    private void likeNews(final View view) {
        // no second like while this one is under way
        like.setEnabled(false);
        CridaService cridaService = RetrofitClientInstance.getRetrofitInstance().create(CridaService.class);
        Call<ResponseBody> responseBodyCall = cridaService.likeNews(new NewsLike(getIntent().getExtras().getInt("news_id")));
        responseBodyCall.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A like counts only when the HTTP call succeeds and the body's result text is
                // "Success"; anything else takes the else branch.
                if (response.isSuccessful() && response.body().getResult().equals("Success")) {
                    Snackbar snackbar = Snackbar.make(view, getString(R.string.like_thank), Snackbar.LENGTH_LONG);
                    View snackView = snackbar.getView();
                    TextView textView = snackView.findViewById(R.id.snackbar_text);
                    // Puts the heart icon left of the Snackbar message, spaced by the
                    // snackbar_icon_padding dimension.
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love, 0, 0, 0);
                    textView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.snackbar_icon_padding));
                    snackView.setBackgroundColor(ContextCompat.getColor(NewsDetailActivity.this, R.color.colorAccent));
                    snackbar.show();


                    // The new count is the news_likes extra plus one, so an extra of 4 gives 5;
                    // that value is passed to databaseHelper.likeNews and replaces the count shown
                    // in onCreate.
                    int newsLikes = getIntent().getExtras().getInt("news_likes");
                    newsLikes += 1;
                    databaseHelper.likeNews(getIntent().getExtras().getInt("news_id"), newsLikes);
                    // Qualified with the outer instance because the local int newsLikes hides the
                    // TextView field.
                    NewsDetailActivity.this.newsLikes.setText(String.valueOf(newsLikes));

                    like.setEnabled(false);
                } else {
                    like.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                like.setEnabled(true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both clickable views share this listener and are told apart by identity.
        if (view == banner) {
            fadeInBanner();
        }else if (view == closeBanner) {
            bannerHolder.setVisibility(View.GONE);
        }
    }

    private void fadeInBanner() {
        bannerHolder.setVisibility(View.VISIBLE);

        // Fades the overlay from fully transparent to fully opaque over 1000 ms.
        AlphaAnimation fadeAnimation = new AlphaAnimation(0, 1);
        fadeAnimation.setDuration(1000);
        fadeAnimation.setRepeatMode(Animation.REVERSE);
        bannerHolder.startAnimation(fadeAnimation);
    }
}
