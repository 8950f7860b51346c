package com.weldetra.android.eve.di;

import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.log.LoggingService;
import com.weldetra.android.eve.notification.RegistrationService;
import com.weldetra.android.eve.wear.QueryPeriodService;
import com.weldetra.android.eve.wear.WearDebugActivity;
import com.weldetra.android.swerve.di.SwerveComponent;
import com.weldetra.android.trion.di.TrionComponent;

public interface AppComponent extends TrionComponent, SwerveComponent {
  /**
   * Builder must receive the application before build, since the graph's context bindings come
   * from it.
   */
  interface Builder {
    Builder application(LexieApplication application);

    AppComponent build();
  }

  /**
   * Populates the application's injected fields from this graph.
   */
  void inject(LexieApplication eveApplication);

  void inject(LoggingService loggingService);

  void inject(RegistrationService registrationService);

  void inject(QueryPeriodService queryPeriodService);

  void inject(WearDebugActivity wearDebugActivity);
}
