/*
 * Displays a vacancy's title, description and deadline, taken from the intent extras, in the
 * activity_vacancy_detail layout.
 */
package af.gov.crida.crida.activities;

import af.gov.crida.crida.R;

import android.os.Bundle;
import android.widget.TextView;

public class VacancyDetailActivity extends BaseActivity {

    TextView title, deadline, description, location;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacancy_detail);

        title = findViewById(R.id.vacancy_details_vacancy_text);
        deadline = findViewById(R.id.vacancy_details_vacancy_deadline_text);
        description = findViewById(R.id.vacancy_details_vacancy_description_text);
        location = findViewById(R.id.vacancy_details_vacancy_location_text);

        Bundle extras = getIntent().getExtras();
        // Without extras, the text views keep whatever text the layout gives them.
        if (extras != null) {
            title.setText(extras.getString("title"));
            description.setText(extras.getString("description"));
            deadline.setText(extras.getString("deadline"));
        }
    }
}
