/*
 * Checks that formatDateTime writes English month names even when the default locale is Chinese,
 * while still using the default time zone.
 */
package com.android.cheyooh.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;
import java.util.TimeZone;

public class DateTimeToolsTest {

    @Test
    public void formatsInUsLocaleWhateverTheDeviceLanguage() {
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        // 1434371400000 ms is 12:30 UTC on that day, so at GMT+08:00 it reads 20:30; fixing both
        // defaults makes the expected text the same on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        Locale.setDefault(Locale.CHINA);
        try {
            assertEquals("Jun 15, 2015 20:30",
                    DateTimeTools.formatDateTime("MMM dd, yyyy HH:mm", 1434371400000L));
        } finally {
            // Both JVM-wide defaults are restored even when the assertion fails, so later tests
            // are not affected.
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
    }
}
