package com.weldetra.android.eve;

import androidx.lifecycle.ViewModelProvider;

import com.evernote.android.job.JobManager;
import com.facebook.soloader.SoLoader;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.weldetra.log.Blaster;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The manifest's LexieApplication as Robolectric runs it (Robolectric takes Test&lt;name&gt; when it
 * exists): the JVM has no native libraries, so SoLoader, which Fresco and React Native start in
 * onCreate, is put in its test mode first. Everything else is the app's own onCreate. After each
 * test the log receiver that onCreate adds to the static Blaster is dropped, since its log thread
 * ends with the test; so are the static DBFlow database and the job requests, which would otherwise
 * carry one test's rows and scheduled jobs into the next, and the view-model factory that
 * ViewModelProviders.of keeps in a static with the application that it was made for.
 */
public class TestLexieApplication extends LexieApplication implements TestLifecycleApplication {
  @Override
  public void onCreate() {
    SoLoader.setInTestMode();
    super.onCreate();
  }

  @Override public void beforeTest(Method method) {}

  @Override public void prepareTest(Object test) {}

  @Override public void afterTest(Method method) {
    Blaster.receivers.clear();
    FlowManager.destroy();
    JobManager.instance().cancelAll();
    try {
      Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
      factory.setAccessible(true);
      factory.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}
