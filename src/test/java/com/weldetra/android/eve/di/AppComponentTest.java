package com.weldetra.android.eve.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.swerve.di.SwerveComponentGetter;
import com.weldetra.android.trion.base.TrionComponentGetter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's application builds its component and injects itself as onCreate does. */
@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {
  @Test
  public void applicationBuildsAndInjectsItsComponent() {
    LexieApplication app = (LexieApplication) RuntimeEnvironment.getApplication();
    assertNotNull(app.androidInjector);
    assertNotNull(app.jobCreator);
    assertSame(app.appComponent, TrionComponentGetter.getComponent(app));
    assertSame(app.appComponent, SwerveComponentGetter.getComponent(app));
    assertNotNull(app.appComponent.getDeepLinkRouter());
  }
}
