/*
 * Binds a list of Notification entities to RecyclerView rows. Each row shows the title and text in
 * the language stored in Preferences, the creation time as relative text from TimeAgo, and a gray
 * background for flag 1 or white otherwise. Tapping a row records it through DatabaseHelper, sets
 * the in-memory flag to 2 and rebinds that row. Then, for a nonzero target id and types 1, 2 or 4,
 * it opens DetailsActivity with a relative path. The list is kept by reference, so the caller owns
 * it and must notify the adapter when it changes.
 */
package af.gov.crida.crida.adapters;

import af.gov.crida.crida.R;
import af.gov.crida.crida.activities.DetailsActivity;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.infrastructure.TimeAgo;
import af.gov.crida.crida.services.entities.Details;
import af.gov.crida.crida.services.entities.Notification;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationsViewHolder> {

    /**
     * Rows in display order; the position RecyclerView passes to onBindViewHolder indexes straight
     * into this list.
     */
    private List<Notification> notificationList;
    private Context context;
    /**
     * Asked for the locale code on every bind, so a locale change shows once rows are rebound.
     */
    private Preferences preferences;

    public NotificationAdapter(Context context, List<Notification> notifications) {
        this.context = context;
        this.notificationList = notifications;
        this.preferences = new Preferences(context);
    }

    @NonNull
    @Override
    public NotificationsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row, parent, false);

        return new NotificationAdapter.NotificationsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationsViewHolder holder, final int row) {
        final Notification notification = notificationList.get(row);

        // Only the codes en, fa and ps pick texts; any other locale value leaves both text views
        // as they were.
        switch (preferences.getLocale()) {
            case "en":
                holder.notificationTitle.setText(notification.getNotificationTitle());
                holder.notificationText.setText(notification.getNotificationText());
                break;

            case "fa":
                holder.notificationTitle.setText(notification.getTitleDr());
                holder.notificationText.setText(notification.getTextDr());
                break;

            case "ps":
                holder.notificationTitle.setText(notification.getTitlePa());
                holder.notificationText.setText(notification.getTextPa());
                break;
            default:
                break;
        }

        // createdAt is parsed as yyyy-MM-dd HH:mm:ss. A null value leaves the date view unchanged,
        // and a string that fails to parse is shown exactly as received.
        try {
            if(notification.getCreatedAt() != null) {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(preferences.getLocale()));
                Date date = inputFormat.parse(notification.getCreatedAt());
                // Epoch milliseconds are the input TimeAgo turns into the relative label.
                long timestamp = date.getTime();
                TimeAgo timeAgo = new TimeAgo(context);
                String time = timeAgo.getTimeAgo(timestamp);
                holder.createAt.setText(time);
            }
        } catch (ParseException e) {
            holder.createAt.setText(notification.getCreatedAt());
            e.printStackTrace();
        }

        // Flag 1 draws gray; any other value, including the 2 set on tap, draws white, so a tapped
        // row turns white once rebound.
        if(notification.getNotificationFlag() == 1) {
            holder.notificationRow.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGray));
        } else {
            holder.notificationRow.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored flag changes first and the in-memory copy is set to 2, so the rebind
                // triggered by notifyItemChanged already shows the white background without
                // reloading the list.
                new DatabaseHelper(context).changeNotificationFlag(notification.getNotificationId());
                notification.setNotificationFlag(2);
                notifyItemChanged(row);
                Intent intent = new Intent(context, DetailsActivity.class);
                // With target id 0 the row is still marked, but no activity starts.
                if(notification.getTargetId() != 0) {
                    // The type picks the path prefix; for example, type 2 with target 15 sends
                    // blog/15 under Details.URL. Type 3 and any unlisted type start nothing.
                    switch (notification.getType()) {
                        case 1:
                            String projectUrl =  "bidding-opportunities/" + notification.getTargetId();
                            intent.putExtra(Details.URL, projectUrl);
                            context.startActivity(intent);
                            break;
                        case 2:
                            String blogUrl = "blog/" + notification.getTargetId();
                            intent.putExtra(Details.URL, blogUrl);
                            context.startActivity(intent);
                            break;
                        case 3:
                            break;
                        case 4:
                            String newsUrl = "news/" + notification.getTargetId();
                            intent.putExtra(Details.URL, newsUrl);
                            context.startActivity(intent);
                            break;
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return notificationList.size();
    }


    /**
     * Looks up the card and its three text views once per inflated row, so binding reuses them
     * instead of searching the layout again.
     */
    class NotificationsViewHolder extends RecyclerView.ViewHolder {
        CardView notificationRow;
        TextView notificationTitle;
        TextView notificationText;
        TextView createAt;

        NotificationsViewHolder(@NonNull View itemView) {
            super(itemView);

            notificationRow = itemView.findViewById(R.id.notification_row);
            notificationTitle = itemView.findViewById(R.id.notification_row_title);
            notificationText = itemView.findViewById(R.id.notification_row_description);
            createAt = itemView.findViewById(R.id.notification_row_created_at);
        }
    }
}
