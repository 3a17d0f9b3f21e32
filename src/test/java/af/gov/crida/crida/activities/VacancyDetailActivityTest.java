/*
 * Sets the saved locale to fa, opens the vacancies list and taps its second row. It then checks
 * that VacancyDetailActivity shows that vacancy's Farsi title along with its deadline and
 * description.
 */
package af.gov.crida.crida.activities;

import static af.gov.crida.crida.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.dataUtils.preferences.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VacancyDetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void showsTheTappedVacancyInTheSavedLanguage() throws Exception {
        // Saved before any screen is built, so every screen created afterwards sees fa.
        new Preferences(RuntimeEnvironment.getApplication()).setLocale("fa");
        MainActivity main = open(3, R.string.vacancies);
        await(main, R.id.fragment_vacancies_recycler_view, 3);
        row(main, R.id.fragment_vacancies_recycler_view, 1).performClick();
        VacancyDetailActivity vacancy = next(main, VacancyDetailActivity.class);
        assertEquals("مسئول تدارکات", text(vacancy, R.id.vacancy_details_vacancy_text));
        assertEquals("2027-03-10 16:00:00", text(vacancy, R.id.vacancy_details_vacancy_deadline_text));
        // contains() is used because the description view may hold more than this sentence.
        assertTrue(text(vacancy, R.id.vacancy_details_vacancy_description_text)
                .contains("Prepare bidding documents and run evaluations under the procurement law."));
    }
}
