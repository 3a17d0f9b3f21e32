/*
 * Binds each Vacancy to a vacancies_row_layout row. onBindViewHolder reads the locale code from
 * Preferences on every bind and matches it against "en", "fa" and "ps" to pick the plain, Dr or Pa
 * getters for locations, title, work type and category. The status field then sets the open or
 * closed badge and the deadline colour. The row's click listener copies the shown title plus the
 * raw description and deadline into intent extras for the detail screen.
 */
package af.gov.crida.crida.adapters;

import af.gov.crida.crida.R;
import af.gov.crida.crida.activities.VacancyDetailActivity;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.services.entities.Location;
import af.gov.crida.crida.services.entities.Vacancy;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows vacancies as rows in the language saved in Preferences, and opens VacancyDetailActivity
 * when a row is tapped.
 */
public class VacanciesAdapter extends RecyclerView.Adapter<VacanciesAdapter.VacancyViewHolder> {

    private Context context;
    private List<Vacancy> vacancies;
    private Preferences preferences;

    public VacanciesAdapter(Context context, List<Vacancy> vacancies) {
        this.context = context;
        this.vacancies = vacancies;
        // Created once here and then queried on every bind, so a locale change shows up on rows
        // bound after it.
        preferences = new Preferences(context);
    }

    @NonNull
    @Override
    public VacancyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View vacancyView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vacancies_row_layout, viewGroup, false);
        return new VacancyViewHolder(vacancyView);
    }

    @Override
    public void onBindViewHolder(@NonNull VacancyViewHolder vacancyViewHolder, int position) {

        // Starts empty, so for a vacancy without locations, or a locale other than en, fa or ps,
        // the location view is set to "" at the end instead of keeping a recycled row's text.
        String locations = "";

        // Codes are matched exactly. If the saved value matches no case, all cases are skipped and
        // the title, work type and category views keep whatever the recycled holder last showed.
        switch (preferences.getLocale()) {

            case "en":

                if (vacancies.get(position).getLocations() != null) {
                    // Every title is followed by ", ", so locations A and B give "A, B, ".
                    for (Location location : vacancies.get(position).getLocations())
                        locations = locations.concat(location.getLocationTitle()).concat(", ");

                    vacancyViewHolder.vacancyLocation.setText(locations);
                }

                vacancyViewHolder.vacancyTitle.setText(vacancies.get(position).getVacancy_title());

                // When the work type or category is null, the view is left untouched and may still
                // show text from an earlier row bound to this holder.
                if (vacancies.get(position).getWt() != null)
                    vacancyViewHolder.vacancyWorkType.setText(vacancies.get(position).getWt().getVacOptValue());

                if (vacancies.get(position).getCat() != null)
                    vacancyViewHolder.vacancyCategory.setText(vacancies.get(position).getCat().getCategoryTitle());

                break;

            case "fa":

                if (vacancies.get(position).getLocations() != null)
                    for (Location location : vacancies.get(position).getLocations())
                        locations = locations.concat(location.getLocationTitleDr()).concat(", ");

                vacancyViewHolder.vacancyLocation.setText(locations);

                vacancyViewHolder.vacancyTitle.setText(vacancies.get(position).getVacancyTitleDr());

                if (vacancies.get(position).getWt() != null)
                    vacancyViewHolder.vacancyWorkType.setText(vacancies.get(position).getWt().getVacOptValueDr());

                if (vacancies.get(position).getCat() != null)
                    vacancyViewHolder.vacancyCategory.setText(vacancies.get(position).getCat().getCategoryTitleDr());

                break;

            case "ps":

                if (vacancies.get(position).getLocations() != null)
                    for (Location location : vacancies.get(position).getLocations())
                        locations = locations.concat(location.getLocationTitlePa()).concat(", ");

                vacancyViewHolder.vacancyLocation.setText(locations);

                vacancyViewHolder.vacancyTitle.setText(vacancies.get(position).getVacancyTitlePa());

                if (vacancies.get(position).getWt() != null)
                    vacancyViewHolder.vacancyWorkType.setText(vacancies.get(position).getWt().getVacOptValuePa());

                if (vacancies.get(position).getCat() != null)
                    vacancyViewHolder.vacancyCategory.setText(vacancies.get(position).getCat().getCategoryTitlePa());

                break;
        }


        // Set again after the switch for every locale, so this is the location text that ends up
        // displayed in all cases.
        vacancyViewHolder.vacancyLocation.setText(locations);
        // String.valueOf turns whatever getVacancy_deadline returns into its string form for
        // display.
        vacancyViewHolder.vacancyDeadline.setText(String.valueOf(vacancies.get(position).getVacancy_deadline()));

        // Status 1 means open: the badge is green and the deadline uses the danger colour. Any
        // other status shows as closed, with the deadline in the normal text colour.
        if (vacancies.get(position).getStatus() == 1) {

            vacancyViewHolder.vacancyStatus.setText(context.getResources().getString(R.string.vacancy_open));
            vacancyViewHolder.vacancyStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.colorSuccess));
            vacancyViewHolder.vacancyDeadline.setTextColor(ContextCompat.getColor(context, R.color.colorDanger));

        } else {

            vacancyViewHolder.vacancyStatus.setText(context.getResources().getString(R.string.vacancy_closed));
            vacancyViewHolder.vacancyStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDanger));
            vacancyViewHolder.vacancyDeadline.setTextColor(ContextCompat.getColor(context, R.color.colorText));

        }

        vacancyViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VacancyDetailActivity.class);
                // the title as the row shows it, in the saved language
                intent.putExtra("title", vacancyViewHolder.vacancyTitle.getText().toString());
                // Description and deadline are read from the vacancy rather than from the views,
                // so no locale-specific getter is used for them.
                intent.putExtra("description", vacancies.get(position).getVacancy_description());
                intent.putExtra("deadline", vacancies.get(position).getVacancy_deadline());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {

        return vacancies.size();
    }

    /**
     * Holds the six row views, looked up once when a row is inflated so that later binds reuse
     * them instead of searching again.
     */
    class VacancyViewHolder extends RecyclerView.ViewHolder {

        TextView vacancyTitle, vacancyWorkType, vacancyStatus, vacancyLocation, vacancyDeadline, vacancyCategory;

        VacancyViewHolder(View view) {

            super(view);

            vacancyTitle = view.findViewById(R.id.vacancies_row_layout_vacancy_title);
            vacancyWorkType = view.findViewById(R.id.vacancies_row_layout_vacancy_work_type);
            vacancyStatus = view.findViewById(R.id.vacancies_row_layout_vacancy_status);
            vacancyLocation = view.findViewById(R.id.vacancies_row_layout_vacancy_location);
            vacancyDeadline = view.findViewById(R.id.vacancies_row_layout_vacancy_closing_date);
            vacancyCategory = view.findViewById(R.id.vacancies_row_layout_vacancy_category);

        }
    }
}
