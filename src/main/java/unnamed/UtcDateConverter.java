/*
 * Converts an optional epoch-millisecond value into a UtcDateTime by reading the fields of a GMT
 * Calendar in the root locale. A null argument keeps the Calendar's current time. The final field
 * adds the zone and DST offsets, which are both zero for GMT, to the millisecond value.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class UtcDateConverter {
    public static final TimeZone utcZone = TimeZone.getTimeZone("GMT");

    public static final UtcDateTime fromMillis(Long millis) {
        Calendar calendar = Calendar.getInstance(utcZone, Locale.ROOT);
        calendar.getClass();
        if (millis != null) {
            calendar.setTimeInMillis(millis);
        }

        // The Calendar field constants are 15 ZONE_OFFSET, 16 DST_OFFSET, 13 SECOND, 12 MINUTE, 11
        // HOUR_OF_DAY, 7 DAY_OF_WEEK, 5 DAY_OF_MONTH, 6 DAY_OF_YEAR, 2 MONTH and 1 YEAR.
        int zoneOffset = calendar.get(15);
        int dstOffset = calendar.get(16);
        int seconds = calendar.get(13);
        int minutes = calendar.get(12);
        int hours = calendar.get(11);
        // Calendar.DAY_OF_WEEK starts at Sunday = 1; shift so that Monday maps to index 0
        WeekDay weekDay = (WeekDay) WeekDay.VALUES.get((calendar.get(7) + 5) % 7);
        // Calendar.MONTH is zero-based, so January picks CalendarMonth.VALUES index 0. For the
        // week day, Sunday (1) maps to (1 + 5) % 7 = 6.
        return new UtcDateTime(seconds, minutes, hours, weekDay, calendar.get(5), calendar.get(6), (CalendarMonth) CalendarMonth.VALUES.get(calendar.get(2)), calendar.get(1), (long) (zoneOffset + dstOffset) + calendar.getTimeInMillis());
    }
}
