/*
 * Binds a list of Blog entries to RecyclerView rows, choosing the title, author, body and tag text
 * by the language code returned from Preferences.getLocale(). Each bind loads a 100×100
 * center-cropped thumbnail through Picasso. It strips image tags from the body and renders the
 * rest as HTML, and it turns the posted timestamp into relative text through TimeAgo. The row's
 * details button starts DetailsActivity with a relative path for the blog. The stored Context is
 * used both to start that activity and to read preferences.
 */
package af.gov.crida.crida.adapters;

import af.gov.crida.crida.R;
import af.gov.crida.crida.activities.DetailsActivity;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.infrastructure.TimeAgo;
import af.gov.crida.crida.services.entities.Blog;
import af.gov.crida.crida.services.entities.Details;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.BlogViewHolder> {

    /**
     * Read by position on every bind, and its size is the row count, so the adapter only stays in
     * step with changes made to this same list.
     */
    private List<Blog> blogList;
    private Context context;
    private Preferences preferences;

    public BlogAdapter(Context context, List<Blog> blogList) {
        this.context = context;
        this.blogList = blogList;
        preferences = new Preferences(context);
    }

    @NonNull
    @Override
    public BlogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself, while the
        // layout params still come from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blog_adapter, parent, false);
        return new BlogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlogViewHolder holder, int position) {

        // Final so the click listener created below can read the blog id after this method
        // returns.
        final Blog blog = blogList.get(position);

        // Thumbnail load
        Picasso.get().load("https://portal.example/" + blog.getBlog_thumbnail())
                .resize(100, 100)
                .centerCrop()
                .into(holder.thumbnail);

        // A fresh Preferences is built on every bind, so a changed locale shows up the next time
        // each row is bound.
        preferences = new Preferences(context);

        // Stays empty when the locale is none of en, fa or ps; in that case the switch sets no
        // text view and an empty body is rendered below.
        String content = "";
        switch (preferences.getLocale()){
            case "en":
                holder.blogTitle.setText(blog.getBlog_title());
                holder.blogAuthor.setText(blog.getBlog_author());
                content = blog.getBlog_content();
                // The lazy match removes each image tag up to its first closing bracket, e.g.
                // "<p>a<img src=x>b</p>" becomes "<p>ab</p>"; the dot does not match line breaks,
                // so a tag split across lines is kept.
                content = content.replaceAll("<img.+?>", "");
                holder.tag.setText(blog.getTag().getTag_title());
                break;
            case "fa":
                holder.blogTitle.setText(blog.getBlog_title_dr());
                holder.blogAuthor.setText(blog.getBlog_author_dr());
                content = blog.getBlog_content_dr();
                content = content.replaceAll("<img.+?>", "");
                holder.tag.setText(blog.getTag().getTag_title_dr());
                break;
            case "ps":
                holder.blogTitle.setText(blog.getBlog_title_pa());
                holder.blogAuthor.setText(blog.getBlog_author_pa());
                content = blog.getBlog_content_pa();
                content = content.replaceAll("<img.+?>", "");
                holder.tag.setText(blog.getTag().getTag_title_pa());
                break;
        }


        // Setting date in "Time Ago" format
        try {
            // A null timestamp skips the whole block, leaving the date view as it already is.
            if(blog.getBlog_posted_date() != null){
                // Expects text laid out as year-month-day hours:minutes:seconds, read in the
                // device's default time zone with the preference locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(preferences.getLocale()));
                Date date = sdf.parse(blog.getBlog_posted_date());
                long millis = date.getTime();

                String timeAgo = new TimeAgo(context).getTimeAgo(millis);
                holder.publishedDate.setText(timeAgo);
            }
        } catch (ParseException err){
            // When the string does not fit the pattern, the raw value is shown instead of relative
            // time.
            holder.publishedDate.setText(blog.getBlog_posted_date());
            err.printStackTrace();
        }

        // Content in HTML format
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.blogContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.blogContent.setText(Html.fromHtml(content));
        }

        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent details = new Intent(context, DetailsActivity.class);
                // An id of 7 gives "blog/7", which is passed under Details.URL for DetailsActivity
                // to load.
                String url = "blog/" + blog.getBlog_id();
                details.putExtra(Details.URL, url);
                context.startActivity(details);

            }
        });

    }

    @Override
    public int getItemCount() {
        return blogList.size();
    }

    /**
     * Caches the seven row views, looked up once per inflated row, so binding does not search the
     * view tree again.
     */
    public class BlogViewHolder extends RecyclerView.ViewHolder{

        ImageView thumbnail;
        TextView blogTitle, blogAuthor, publishedDate, blogContent, tag;
        Button details;

        public BlogViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.blog_adapter_blog_thumbnail);
            blogTitle = itemView.findViewById(R.id.blog_adapter_blog_title);
            blogAuthor = itemView.findViewById(R.id.blog_adapter_published_author);
            publishedDate = itemView.findViewById(R.id.blog_adapter_published_date);
            blogContent = itemView.findViewById(R.id.blog_adapter_blog_content);
            tag = itemView.findViewById(R.id.blog_adapter_tag);
            details = itemView.findViewById(R.id.blog_adapter_details);
        }
    }
}
