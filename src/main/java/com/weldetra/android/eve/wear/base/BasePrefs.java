/*
 * Wraps one named private SharedPreferences file for subclasses, opening it lazily on first use
 * and caching it after that. Writes go through saveString, which also stamps a modification time.
 * Because setChanged is public, callers can mark a change themselves and then notify the
 * Observable's observers; saveString does neither.
 */
package com.weldetra.android.eve.wear.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.Observable;

public class BasePrefs extends Observable {

    private final Context context;
    private final Supplier<SharedPreferences> prefsSupplier;

    protected BasePrefs(final Context context, final String prefsName) {
        this.context = context;
        // Memoizing defers getSharedPreferences until the first get and returns that same instance
        // on every later call.
        this.prefsSupplier =
                Suppliers.memoize(new Supplier<SharedPreferences>() {
                    @Override public SharedPreferences get() {
                        return loadPrefs();
                    }

                    public SharedPreferences loadPrefs() {
                        return BasePrefs.this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                    }
                });
    }

    protected String getString(String key, String defValue) {
        return prefsSupplier.get().getString(key, defValue);
    }

    protected void saveString(String key, String value) {
        SharedPreferences.Editor editor = prefsSupplier.get()
                .edit();
        editor.putString(key, value);
        editor.putLong("timeModified", System.currentTimeMillis());
        editor.apply();
    }

    @Override public void setChanged() {
        super.setChanged();
    }
}
