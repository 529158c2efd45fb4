// Stand-in for DBFlow's DateConverter (obfuscated com.raizlabs.android.dbflow.b.d): Date <-> epoch milliseconds.
package com.raizlabs.android.dbflow.b;

import java.util.Date;

public class d extends f<Long, Date> {

    @Override
    public Long a(Date date) {
        return date == null ? null : date.getTime();
    }

    public Date a(Long millis) {
        return millis == null ? null : new Date(millis);
    }
}
