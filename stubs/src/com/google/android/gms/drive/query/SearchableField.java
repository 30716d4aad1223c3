// Replacement for com.google.android.gms.drive.query.SearchableField: the metadata fields a Filter can test.
package com.google.android.gms.drive.query;

public final class SearchableField {

    public static final SearchableField MIME_TYPE = new SearchableField("mimeType");

    private final String name;

    private SearchableField(String name) {
        this.name = name;
    }

    /** The replacement's own: the field's name. */
    public String getName() {
        return name;
    }
}
