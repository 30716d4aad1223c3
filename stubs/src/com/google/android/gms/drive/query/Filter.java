// Replacement for com.google.android.gms.drive.query.Filter: "field equals value", made by Filters.eq.
package com.google.android.gms.drive.query;

public final class Filter {

    private final SearchableField field;
    private final Object value;

    Filter(SearchableField field, Object value) {
        this.field = field;
        this.value = value;
    }

    /** The replacement's own: the field tested, read by the replacement's picker. */
    public SearchableField getField() {
        return field;
    }

    /** The replacement's own: the value the field must equal. */
    public Object getValue() {
        return value;
    }
}
