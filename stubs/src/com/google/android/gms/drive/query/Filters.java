// Replacement for com.google.android.gms.drive.query.Filters: makes Filter conditions.
package com.google.android.gms.drive.query;

public final class Filters {

    private Filters() {
    }

    public static Filter eq(SearchableField field, Object value) {
        return new Filter(field, value);
    }
}
