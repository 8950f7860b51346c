/*
 * Gson-mapped holder for the remote config's force_upgrade value, a long read and written through
 * the getter and setter.
 */
package com.weldetra.android.prime.security;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public final class Config extends UnStripable {
    @SerializedName("force_upgrade")
    private long forceUpgrade;

    public final long getForceUpgrade() {
        return forceUpgrade;
    }

    public final void setForceUpgrade(long forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }
}
