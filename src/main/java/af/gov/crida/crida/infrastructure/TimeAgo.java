/*
 * Turns an epoch-millisecond time into a localized phrase from string resources. The wording
 * depends on how far the time lies from the current clock and on whether it is past or future.
 */
package af.gov.crida.crida.infrastructure;

import af.gov.crida.crida.R;

import android.content.Context;

/**
 * Turns a time into a phrase relative to now, such as "3 hours ago" or "in 2 days" (deadlines lie
 * in the future).
 */
public class TimeAgo {

    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private Context context;

    public TimeAgo(Context context) {
        this.context = context;
    }

    public String getTimeAgo(long millis) {
        // The difference is negative when the time is ahead of now. The sign picks the wording,
        // and the absolute value picks the bucket.
        long diff = System.currentTimeMillis() - millis;
        boolean future = diff < 0;
        diff = Math.abs(diff);

        if (diff < MINUTE) {
            return context.getString(R.string.just_now);
        } else if (diff < 2 * MINUTE) {
            return context.getString(future ? R.string.in_a_minute : R.string.a_minute_ago);
        } else if (diff < HOUR) {
            // Whole minutes, floored, so 59 min 59 s reads as 59.
            return context.getString(future ? R.string.in_minutes : R.string.minutes_ago, diff / MINUTE);
        } else if (diff < 2 * HOUR) {
            return context.getString(future ? R.string.in_an_hour : R.string.an_hour_ago);
        } else if (diff < DAY) {
            // Whole hours, floored, so 23 h 50 min reads as 23.
            return context.getString(future ? R.string.in_hours : R.string.hours_ago, diff / HOUR);
        } else if (diff < 2 * DAY) {
            // Anything from 24 up to 48 hours gets the one-day word rather than a count.
            return context.getString(future ? R.string.tomorrow : R.string.yesterday);
        }
        // Two days or more, floored, so 71 hours reads as 2 days.
        return context.getString(future ? R.string.in_days : R.string.days_ago, diff / DAY);
    }
}
