/*
 * Checks that DateUtils converts yyyy-MM-dd to dd/MM/yyyy and back, returning null for text it
 * cannot parse, that date validation accepts only real day/month/year dates while ignoring
 * surrounding spaces, and that the shared date-time format keeps afternoon hours.
 */
package br.com.ixtatra.ais.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void convertsBetweenIsoAndBrazilianDates() {
        assertEquals("05/03/2024", DateUtils.toBrDate("2024-03-05"));
        assertEquals("2024-03-05", DateUtils.toIsoDate("05/03/2024"));
        assertNull(DateUtils.toBrDate("not a date"));
        assertNull(DateUtils.toIsoDate("2024"));
    }

    @Test
    public void validDateIsStrictDayMonthYear() {
        assertTrue(DateUtils.isValidDate("29/02/2020"));
        assertTrue(DateUtils.isValidDate(" 01/12/2019 "));
        assertFalse(DateUtils.isValidDate("31/02/2020"));
        assertFalse(DateUtils.isValidDate("2020-02-01"));
        assertFalse(DateUtils.isValidDate("12/"));
    }

    @Test
    public void dateTimeTakesAfternoonHours() throws Exception {
        // Formatting the parsed 13:30 back unchanged shows the hour is read and written on a
        // 24-hour clock.
        assertEquals("05/03/2024 13:30", DateUtils.getDateTimeFormat().format(DateUtils.getDateTimeFormat().parse("05/03/2024 13:30")));
    }
}
