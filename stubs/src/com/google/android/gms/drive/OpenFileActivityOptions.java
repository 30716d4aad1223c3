// Replacement for com.google.android.gms.drive.OpenFileActivityOptions: what the file picker shows (title) and
// lets the user pick (selection filter). The picker answers with EXTRA_RESPONSE_DRIVE_ID (see DriveClient).
package com.google.android.gms.drive;

import com.google.android.gms.drive.query.Filter;

public final class OpenFileActivityOptions {

    public static final String EXTRA_RESPONSE_DRIVE_ID = "response_drive_id";

    final Filter selectionFilter;
    final String activityTitle;

    private OpenFileActivityOptions(Filter selectionFilter, String activityTitle) {
        this.selectionFilter = selectionFilter;
        this.activityTitle = activityTitle;
    }

    public static final class Builder {

        private Filter selectionFilter;
        private String activityTitle;

        public Builder setSelectionFilter(Filter filter) {
            this.selectionFilter = filter;
            return this;
        }

        public Builder setActivityTitle(String title) {
            this.activityTitle = title;
            return this;
        }

        public OpenFileActivityOptions build() {
            return new OpenFileActivityOptions(selectionFilter, activityTitle);
        }
    }
}
