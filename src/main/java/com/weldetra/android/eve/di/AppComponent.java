package com.weldetra.android.eve.di;

import com.weldetra.android.eve.LexieApplication;

public interface AppComponent {
  /**
   * Builder must receive the application before build, since the graph's context bindings come
   * from it.
   */
  interface Builder {
    Builder setApplication(LexieApplication application);

    AppComponent build();
  }

  /**
   * Populates the application's injected fields from this graph.
   */
  void inject(LexieApplication eveApplication);
}
