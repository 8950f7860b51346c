package com.weldetra.android.eve.event;

/**
 * An event fire when user's health profile is enabled or disabled.
 */
public final class HealthProfileChanged {

    /**
     * True when the health profile was enabled, false when disabled.
     */
    public final boolean profileEnabled;

    public HealthProfileChanged(boolean profileEnabled) {
        this.profileEnabled = profileEnabled;

    }

    public final boolean getProfileEnabled() {
        return this.profileEnabled;
    }
}
