/*
 * Binds News items to rows that show a 100×100 thumbnail, a localized title and content, and the
 * relative publish time. A tap on a row opens DetailsActivity with a news path. The language is
 * read from Preferences.getLocale() on every bind, through the Preferences instance built once in
 * the constructor. The date string is parsed with the pattern yyyy-MM-dd HH:mm:ss and turned into
 * relative text by TimeAgo.
 */
package af.gov.crida.crida.adapters;

import af.gov.crida.crida.R;
import af.gov.crida.crida.activities.DetailsActivity;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.infrastructure.TimeAgo;
import af.gov.crida.crida.services.entities.Details;
import af.gov.crida.crida.services.entities.News;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private List<News> newsList;
    /**
     * Created once in the constructor and reused on every bind, so each bind sees the current
     * stored locale.
     */
    private Preferences preferences;
    private Context context;

    public NewsAdapter(Context context, List<News> newsList) {
        this.context = context;
        this.newsList = newsList;
        preferences = new Preferences(context);
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_row, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        final News news = newsList.get(position);

        // The thumbnail path is appended to the portal base URL, and Picasso resizes the image to
        // 100×100 pixels with a center crop.
        Picasso.get().load("https://portal.example/" + news.getNews_thumbnail_image())
                .resize(100, 100)
                .centerCrop()
                .into(holder.newsImage);

        // Only en, fa and ps are handled; for any other value the title and content views are not
        // set.
        switch (preferences.getLocale()){
            case "en":
                holder.newsTitle.setText(news.getNews_title());
                // Content goes in as plain text, so any markup in it is shown literally.
                holder.newsContent.setText(news.getNews_content());
                break;
            case "fa":
                holder.newsTitle.setText(news.getNews_title_dr());
                holder.newsContent.setText(news.getNews_content_dr());
                break;
            case "ps":
                holder.newsTitle.setText(news.getNews_title_pa());
                holder.newsContent.setText(news.getNews_content_pa());
                break;
        }

        // Setting date in "Time Ago" format
        try {
            // A null date skips the block and leaves the date view unchanged.
            if(news.getNews_date() != null){
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(preferences.getLocale()));
                // Throws ParseException when the string does not follow the pattern, which sends
                // control to the fallback below.
                Date date = sdf.parse(news.getNews_date());
                long millis = date.getTime();

                String timeAgo = new TimeAgo(context).getTimeAgo(millis);
                holder.newsDate.setText(timeAgo);
            }
        } catch (ParseException err){
            // The fallback shows the unparsed date string as it is.
            holder.newsDate.setText(news.getNews_date());
            err.printStackTrace();
        }

        // The whole row is the click target; an id of 12 builds "news/12" under Details.URL.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsActivity.class);
                String url = "news/" + news.getNews_id();
                intent.putExtra(Details.URL, url);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Caches the image and three text views, looked up once per inflated row.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder{

        ImageView newsImage;
        TextView newsTitle, newsContent, newsDate;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            newsImage = itemView.findViewById(R.id.news_row_image_thumbnail);
            newsTitle = itemView.findViewById(R.id.news_row_new_title);
            newsContent = itemView.findViewById(R.id.news_row_news_description);
            newsDate = itemView.findViewById(R.id.news_row_new_published_date);
        }
    }
}
