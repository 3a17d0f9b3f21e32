/*
 * Binds the first stub vacancy under four language codes and checks the title VacanciesAdapter
 * picks. Its status is first set to 2, and the status view must read vacancy_closed, because only
 * status 1 counts as open.
 */
package af.gov.crida.crida.adapters;

import static af.gov.crida.crida.TestSupport.*;
import static org.junit.Assert.assertEquals;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.services.entities.Vacancy;

import android.content.Context;
import android.view.View;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VacanciesAdapterTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void titleInSavedLanguageAndOnlyStatusOneIsOpen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Vacancy> vacancies = api().getVacancies().execute().body();
        // Any status other than 1 is expected to read as closed, and 2 is used here.
        vacancies.get(0).setStatus(2);
        VacanciesAdapter adapter = new VacanciesAdapter(context, vacancies);
        // xx matches no title field and shows an empty title.
        String[][] cases = {{"en", "Civil Engineer"}, {"fa", "انجنیر ساختمان"}, {"ps", "ودانیز انجنیر"}, {"xx", ""}};
        for (String[] expected : cases) {
            View row = bind(adapter, 0, expected[0]);
            assertEquals(expected[1], text(row, R.id.vacancies_row_layout_vacancy_title));
            assertEquals(context.getString(R.string.vacancy_closed), text(row, R.id.vacancies_row_layout_vacancy_status));
        }
    }
}
