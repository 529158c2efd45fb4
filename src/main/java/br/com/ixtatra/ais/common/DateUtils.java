package br.com.ixtatra.ais.common;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date helpers converting between the ISO "yyyy-MM-dd" form and the "dd/MM/yyyy" form shown to
 * users, always with Locale.US digits.
 */
public class DateUtils {

    private static SimpleDateFormat dateFormat;
    private static SimpleDateFormat isoDateFormat;
    private static SimpleDateFormat dateTimeFormat;

    /**
     * Converts "2024-03-05" to "05/03/2024". Returns null when the input does not parse; a null
     * input is not caught here.
     */
    public static String toBrDate(String date) {
        try {
            // Fresh lenient formatters on each call, so "2024-13-01" rolls over into the next year
            // instead of failing.
            SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat brFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            return brFormat.format(isoFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Lazily builds one shared strict instance. SimpleDateFormat keeps mutable state, so callers
     * on different threads must not share it.
     */
    public static SimpleDateFormat getDateFormat() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            dateFormat.setLenient(false);
        }
        return dateFormat;
    }

    public static SimpleDateFormat getDateTimeFormat() {
        if (dateTimeFormat == null) {
            // "HH" is the 24-hour field (00-23), so afternoon times such as 13:00 parse and format
            // without an AM/PM marker.
            dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
            dateTimeFormat.setLenient(false);
        }
        return dateTimeFormat;
    }

    public static SimpleDateFormat getIsoDateFormat() {
        if (isoDateFormat == null) {
            isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            isoDateFormat.setLenient(false);
        }
        return isoDateFormat;
    }

    /**
     * Strict check against dd/MM/yyyy, so "31/02/2020" is rejected. A null date throws a
     * NullPointerException from trim().
     */
    public static boolean isValidDate(String date) {
        SimpleDateFormat sdf = DateUtils.getDateFormat();
        // parse() stops at the first character it cannot use, so the date must also end where the
        // text does: trailing extra text after a full date is not valid.
        ParsePosition position = new ParsePosition(0);
        return sdf.parse(date.trim(), position) != null && position.getIndex() == date.trim().length();
    }

    /**
     * Inverse of toBrDate: "05/03/2024" becomes "2024-03-05". It is lenient and returns null on a
     * parse failure.
     */
    public static String toIsoDate(String date) {
        try {
            SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat brFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            return isoFormat.format(brFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }
}
