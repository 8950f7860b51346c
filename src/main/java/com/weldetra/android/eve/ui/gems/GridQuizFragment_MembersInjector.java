package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.gems.GemsManager;

public final class GridQuizFragment_MembersInjector {
  public static void injectGemsManager(GridQuizFragment instance, GemsManager gemsManager) {
    // Assigns the gems manager into the fragment's field.
    instance.gemsManager = gemsManager;
  }
}
