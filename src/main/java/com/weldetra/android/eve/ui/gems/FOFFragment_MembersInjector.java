/*
 * Sets FOFFragment's gemsManager by direct field assignment, so that field must stay
 * package-visible.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.gems.GemsManager;

public final class FOFFragment_MembersInjector {
    public static void injectGemsManager(FOFFragment instance, GemsManager gemsManager) {
        instance.gemsManager = gemsManager;
    }
}
