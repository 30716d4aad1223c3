/*
 * Orders TitleEntry objects by lower-cased name, so apple sorts before Banana, even though plain
 * String order puts uppercase B first.
 */
package com.cyvizo.SafeBoxActivites;

import java.util.Comparator;

class EntryNameComparator implements Comparator<TitleEntry> {
    final FillEntriesTask task;

    EntryNameComparator(FillEntriesTask task) {
        this.task = task;
    }

    @Override
    public int compare(TitleEntry entry1, TitleEntry entry2) {
        return entry1.name.toLowerCase().compareTo(entry2.name.toLowerCase());
    }
}
