/*
 * Checks the vacancy list: three rows from the server, each with its title, status text and status
 * badge colour, and a row click that opens VacancyDetailActivity. A second visit must show the
 * three cached rows before the server answers, and making the view again must keep exactly three.
 */
package af.gov.crida.crida.fragments;

import static af.gov.crida.crida.TestSupport.*;
import static org.junit.Assert.assertEquals;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.activities.MainActivity;
import af.gov.crida.crida.activities.VacancyDetailActivity;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VacancyFragmentTest {

    private static final int LIST = R.id.fragment_vacancies_recycler_view;

    @Before
    public void setUp() {
        TestSupport.host();
    }

    /**
     * The badge is the status view itself; its background must be a ColorDrawable whose colour
     * equals the given resource, for example colorSuccess for an open vacancy and colorDanger for
     * a closed one.
     */
    private static void assertRow(MainActivity main, int position, String title, int status, int colour) {
        View row = row(main, LIST, position);
        assertEquals(title, text(row, R.id.vacancies_row_layout_vacancy_title));
        assertEquals(main.getString(status), text(row, R.id.vacancies_row_layout_vacancy_status));
        View badge = row.findViewById(R.id.vacancies_row_layout_vacancy_status);
        assertEquals(ContextCompat.getColor(main, colour), ((ColorDrawable) badge.getBackground()).getColor());
    }

    @Test
    public void vacanciesFromServerThenFromCacheAndARowOpensIt() throws Exception {
        MainActivity main = open(3, R.string.vacancies);
        await(main, LIST, 3);
        assertRow(main, 0, "Civil Engineer", R.string.vacancy_open, R.color.colorSuccess);
        assertRow(main, 2, "GIS Assistant", R.string.vacancy_closed, R.color.colorDanger);
        row(main, LIST, 0).performClick();
        // TestSupport.next checks that the started activity is VacancyDetailActivity.
        next(main, VacancyDetailActivity.class);

        // second visit, the server's answer not idled in yet
        MainActivity again = open(3, R.string.vacancies);
        // Read with no wait, so these rows come from the cache written during the first visit.
        assertEquals(3, ((RecyclerView) again.findViewById(LIST)).getAdapter().getItemCount());
        remakeView(again);
        // Making the view again must replace the rows, not add the cache to them; 6 here would
        // show both.
        assertEquals(3, ((RecyclerView) again.findViewById(LIST)).getAdapter().getItemCount());
    }
}
