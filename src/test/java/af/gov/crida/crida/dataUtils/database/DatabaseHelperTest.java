/*
 * Checks that the local database stores the vacancies and projects fetched from the test server
 * and reads each back with its nested parts: vacancy locations and work type, project location and
 * project type. setUp calls TestSupport.host() before each test, the server is reached through
 * TestSupport.api(), and the database is built on the Robolectric application context. The second
 * half clears the projects and stores one made by hand to check titles whose translations are
 * empty.
 */
package af.gov.crida.crida.dataUtils.database;

import static af.gov.crida.crida.TestSupport.api;
import static org.junit.Assert.assertEquals;

import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.entities.Location;
import af.gov.crida.crida.services.entities.Project;
import af.gov.crida.crida.services.entities.ProjectType;
import af.gov.crida.crida.services.entities.Vacancy;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void vacanciesAndProjectsReadBackWithTheirParts() throws Exception {
        CridaService server = api();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

        // execute() runs the call on the test thread, so the rows are stored before any read
        // below.
        db.insertVacancy(server.getVacancies().execute().body());
        List<Vacancy> vacancies = db.getVacancies(); // latest deadline first: 2, 1, 3
        assertEquals(1, vacancies.get(0).getLocations().size());
        // Index 1 follows the deadline order noted above and is the vacancy with two locations;
        // its second location and its Pashto work-type value are checked.
        Vacancy engineer = vacancies.get(1);
        assertEquals("Civil Engineer", engineer.getVacancy_title());
        assertEquals(2, engineer.getLocations().size());
        assertEquals("Dehsabz", engineer.getLocations().get(1).getLocationTitle());
        assertEquals("بشپړ وخت", engineer.getWt().getVacOptValuePa());
        // The third vacancy has no locations, so the list must read back as empty, not null, since
        // size() is called on it.
        assertEquals(0, vacancies.get(2).getLocations().size());
        assertEquals(0, vacancies.get(2).getStatus());

        db.insertProjects(server.getProjects().execute().body());
        Project project = db.getProjects().get(0);
        assertEquals("Barikab", project.getLocation().getLocationTitle());
        assertEquals("Works", project.getProjectType().getProjectTypeTitle());
        assertEquals("کارهای ساختمانی", project.getProjectType().getProjectTypeTitleDr());
        assertEquals("ودانیز کارونه", project.getProjectType().getProjectTypeTitlePa());
        assertEquals("CRIDA/NCB/W-1403-012", project.getBidNumber());

        // no Pashto titles: the stored "Barikab~بریکاب~" still reads back in three parts
        db.deleteProjects();
        // The constructor takes twelve arguments; only the first two, the location and the project
        // type are set here and the rest are null.
        db.insertProjects(Collections.singletonList(new Project(5, "Road", null, null, null,
                new Location("Barikab", "بریکاب", ""), null, null, null, null, new ProjectType("Works", "", ""), null)));
        project = db.getProjects().get(0);
        // An empty trailing part must read back as "", not be dropped or become null.
        assertEquals("", project.getLocation().getLocationTitlePa());
        assertEquals("", project.getProjectType().getProjectTypeTitleDr());
    }
}
