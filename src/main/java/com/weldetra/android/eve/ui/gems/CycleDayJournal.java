/*
 * Plain holder for a cycle day's title, description and journal entries. entries starts as an
 * empty list, so getEntries is non-null unless setEntries(null) is called. The setter stores the
 * given list itself, and the getter returns it for direct changes.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.db.model.Journal;

import java.util.ArrayList;
import java.util.List;

public class CycleDayJournal {
    private String title;

    private String description;

    private List<Journal> entries = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<Journal> getEntries() {
        return entries;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEntries(List<Journal> entries) {
        this.entries = entries;
    }
}
