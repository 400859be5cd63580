/*
 * Checks CommonExtKt's conversion helpers on fixed inputs: emoji that round-trip through ASCII,
 * dates to and from epoch millis in the JVM's default zone, and weekday lookup, including what
 * each helper returns for input it cannot parse.
 */
package com.torvavia.soundcollection.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;

/** The mood diary's formats: emoji as the server keeps them, dates as the server writes them. */
public class CommonExtTest {

    @Test
    public void emojiSurviveTheRoundTripAsAscii() {
        String text = "🥰 + 👍🏽 心";
        String encoded = CommonExtKt.encodeEmoji(text);
        // chars() yields UTF-16 units, so both halves of each emoji's surrogate pair must also be
        // below 128.
        assertTrue(encoded, encoded.chars().allMatch(c -> c < 128));
        assertEquals(text, CommonExtKt.decodeEmoji(encoded));
        // text that was never encoded comes back as it is
        assertEquals("100%", CommonExtKt.decodeEmoji("100%"));
    }

    @Test
    public void datesUseTheServersForms() {
        LocalDateTime evening = LocalDateTime.of(2024, 3, 9, 23, 30);
        // The millis are built in the system default zone, so the test holds in any zone; at
        // 23:30, formatting in another zone would land on the wrong day.
        long millis = evening.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals("2024-03-09", CommonExtKt.yyyyMMdd(millis));
        assertEquals(LocalDate.of(2024, 3, 9).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                (long) CommonExtKt.toDateTimeMills("2024-03-09"));
        assertNull(CommonExtKt.toDateTimeMills("09/03/2024"));
        assertEquals(millis, CommonExtKt.dateToTimeMills("2024-03-09 23:30:00"));
        // A string with no time part gives 0 here, not null as toDateTimeMills gives for a pattern
        // it does not accept.
        assertEquals(0L, CommonExtKt.dateToTimeMills("2024-03-09"));
    }

    @Test
    public void weekDaysCountFromSunday() {
        assertEquals(Calendar.SUNDAY, CommonExtKt.getDayOfWeek("2024-03-03"));
        assertEquals(Calendar.SATURDAY, CommonExtKt.getDayOfWeek("2024-03-09"));
        // Calendar's day constants run from 1 (SUNDAY) to 7 (SATURDAY), so 0 cannot be mistaken
        // for a real day.
        assertEquals(0, CommonExtKt.getDayOfWeek("someday"));
    }
}
