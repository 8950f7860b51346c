/*
 * Holds a row's title in an observable field, created empty so bound views can observe it
 * immediately.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

public class DailyLogRow {

    public ObservableField<String> title;

    public DailyLogRow() {
        new ObservableArrayList<>();
        title = new ObservableField<>();
    }

}
