/*
 * Binds bidding-opportunity projects to cards showing the localized project name and location, the
 * bid number with a translated label, and the extended deadline as relative text from TimeAgo. The
 * locale is read from Preferences on each bind. The Details button opens DetailsActivity with a
 * bidding-opportunities path built from the project id. NotificationAdapter uses the same path
 * form for type 1.
 */
package af.gov.crida.crida.adapters;

import af.gov.crida.crida.R;
import af.gov.crida.crida.activities.DetailsActivity;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.infrastructure.TimeAgo;
import af.gov.crida.crida.services.entities.Details;
import af.gov.crida.crida.services.entities.Project;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ProjectsViewHolder> {

    private List<Project> projectList;
    private Context context;
    private Preferences preferences;

    public ProjectAdapter(Context context, List<Project> projects) {
        this.context = context;
        this.projectList = projects;
        this.preferences = new Preferences(context);
    }

    @NonNull
    @Override
    public ProjectsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_row, parent, false);

        return new ProjectsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectsViewHolder holder, int position) {
        final Project project = projectList.get(position);

        // Each case reads the location through project.getLocation(), so every project shown needs
        // a location object. Other locale values set neither the name nor the location.
        switch (preferences.getLocale()) {
            case "en":
                holder.projectName.setText(project.getProject_title());
                holder.location.setText(project.getLocation().getLocationTitle());
                break;

            case "fa":
                holder.projectName.setText(project.getProject_title_dr());
                holder.location.setText(project.getLocation().getLocationTitleDr());
                break;

            case "ps":
                holder.projectName.setText(project.getProject_title_pa());
                holder.location.setText(project.getLocation().getLocationTitlePa());
                break;
            default:
                break;
        }

        // The label comes from string resources and the bid number is appended after " : ". For
        // example, label L with bid number 123 shows L : 123.
        holder.description.setText(context.getResources().getString(R.string.bidding_number)
                .concat(" : ").concat(project.getBidNumber()));

        // The posted-date view shows the extended deadline. A null deadline leaves the view
        // unchanged, and a string not in yyyy-MM-dd HH:mm:ss form is shown raw.
        try {
            if (project.getProject_extended_deadline() != null) {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(preferences.getLocale()));
                Date date = inputFormat.parse(project.getProject_extended_deadline());
                // Converted to epoch milliseconds, the form TimeAgo takes.
                long timestamp = date.getTime();
                TimeAgo timeAgo = new TimeAgo(context);
                String time = timeAgo.getTimeAgo(timestamp);
                holder.postedDate.setText(time);
            }
        } catch (ParseException e) {
            holder.postedDate.setText(project.getProject_extended_deadline());
            e.printStackTrace();
        }

        // Only the button opens details, not the whole card. The path uses the project id, so id
        // 42 gives bidding-opportunities/42 under Details.URL.
        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsActivity.class);
                String url = "bidding-opportunities/" + project.getProject_id();
                intent.putExtra(Details.URL, url);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return projectList.size();
    }

    public class ProjectsViewHolder extends RecyclerView.ViewHolder {
        public TextView projectName;
        public TextView postedDate;
        public TextView description;
        public TextView location;
        public Button details;

        public ProjectsViewHolder(@NonNull View itemView) {
            super(itemView);

            projectName = itemView.findViewById(R.id.project_row_project_name);
            postedDate = itemView.findViewById(R.id.project_row_project_posted_date);
            description = itemView.findViewById(R.id.project_row_project_description);
            location = itemView.findViewById(R.id.project_row_location);
            details = itemView.findViewById(R.id.project_row_details_button);
        }
    }
}
