// Stand-in for DBFlow's DateConverter under its obfuscated name (com.raizlabs.android.dbflow.b.d), the one the generated adapters register and call: Date <-> epoch milliseconds.
package com.raizlabs.android.dbflow.b;

import java.util.Date;

public class d extends f<Long, Date> {

    @Override
    public Long getDBValue(Date date) {
        return date == null ? null : date.getTime();
    }

    @Override
    public Date getModelValue(Long millis) {
        return millis == null ? null : new Date(millis);
    }

    /** getDBValue */
    public Long a(Date date) {
        return getDBValue(date);
    }

    /** getModelValue */
    public Date a(Long millis) {
        return getModelValue(millis);
    }
}
