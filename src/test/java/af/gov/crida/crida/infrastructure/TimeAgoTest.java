/*
 * Checks TimeAgo's past and future phrases five seconds on each side of every boundary: one
 * minute, two minutes, one hour, two hours, one day and two days. For example, 115 s still gives
 * "a minute ago" while 125 s gives "2 minutes ago". The loop checks each offset both before and
 * after the current time.
 */
package af.gov.crida.crida.infrastructure;

import static org.junit.Assert.assertEquals;

import af.gov.crida.crida.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeAgoTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void pastAndFuturePhrasesOnEachSideOfEveryBoundary() {
        // seconds from now, the phrase in the past, the phrase in the future
        Object[][] cases = {
                {30, "just now", "just now"},
                {65, "a minute ago", "in a minute"},
                {115, "a minute ago", "in a minute"},
                {125, "2 minutes ago", "in 2 minutes"},
                {3595, "59 minutes ago", "in 59 minutes"},
                {3605, "an hour ago", "in an hour"},
                {7195, "an hour ago", "in an hour"},
                {7205, "2 hours ago", "in 2 hours"},
                {86395, "23 hours ago", "in 23 hours"},
                {86405, "yesterday", "tomorrow"},
                {172795, "yesterday", "tomorrow"},
                {172805, "2 days ago", "in 2 days"},
        };
        TimeAgo timeAgo = new TimeAgo(RuntimeEnvironment.getApplication());
        for (Object[] c : cases) {
            // Seconds become milliseconds, and the 1000L makes the product a long.
            long offset = (Integer) c[0] * 1000L;
            // The clock is read again for each case, just before the calls; the five-second
            // margins absorb the small delay before getTimeAgo reads the clock itself. For
            // example, 3605 s back must read "an hour ago" and 3605 s ahead "in an hour".
            long now = System.currentTimeMillis();
            assertEquals(c[1], timeAgo.getTimeAgo(now - offset));
            assertEquals(c[2], timeAgo.getTimeAgo(now + offset));
        }
    }
}
