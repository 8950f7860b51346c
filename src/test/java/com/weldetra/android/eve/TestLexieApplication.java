package com.weldetra.android.eve;

import android.os.HandlerThread;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.evernote.android.job.JobManager;
import com.facebook.soloader.SoLoader;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.weldetra.android.trion.base.Train;
import com.weldetra.log.Blaster;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;

import org.robolectric.Shadows;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The manifest's LexieApplication as Robolectric runs it (Robolectric takes Test&lt;name&gt; when it
 * exists): the JVM has no native libraries, so SoLoader, which Fresco and React Native start in
 * onCreate, is put in its test mode first; and, as on a device without Play services, the ad id
 * service cannot be bound (else the Facebook SDK's install ping, which onCreate starts, waits for
 * it forever on an AsyncTask thread, one more each test, until the AsyncTask pool runs dry). The
 * clock starts a second on, as a device has been up a while before anyone taps: Robolectric's starts
 * at 100 ms, within the 500 ms in which OnSingleClickListener drops a tap that follows time 0.
 * As on a device, where every app has an icon, the app's own is the default one (Robolectric's
 * package manager has none, and throws where a share sheet asks for it).
 * Everything else is the app's own onCreate. After each test the log receiver that onCreate adds
 * to the static Blaster is dropped and its log thread ends, once what it was given has run (else it
 * could still schedule a LoggingJob while Robolectric resets the shared-preferences write queue after
 * the test: the job store's id write is lost there, and the thread waits for it for good, holding the
 * static job store's lock, which a later test's job scheduling then waits on); so are the static
 * DBFlow database and the job requests, which would otherwise carry one test's rows and scheduled
 * jobs into the next, the static EventBus and the Train on it (one test's synced insights would pop
 * up on the next one's home, and its screens, still registered, would take the next one's events),
 * and the view-model factory that ViewModelProviders.of keeps in a static with
 * the application that it was made for, and the FileProvider's roots, which it keeps in a static
 * with the one test's temporary directories that they were read for.
 */
public class TestLexieApplication extends LexieApplication implements TestLifecycleApplication {
  @Override
  public void onCreate() {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    SoLoader.setInTestMode();
    Shadows.shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    Shadows.shadowOf(getPackageManager()).setApplicationIcon(getPackageName(),
        getPackageManager().getDefaultActivityIcon());
    super.onCreate();
  }

  @Override public void beforeTest(Method method) {}

  @Override public void prepareTest(Object test) {}

  @Override public void afterTest(Method method) {
    Blaster.receivers.clear();
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      if (thread instanceof HandlerThread && "log".equals(thread.getName())) {
        ((HandlerThread) thread).quitSafely();
        try {
          thread.join();
        } catch (InterruptedException e) {
          throw new AssertionError(e);
        }
      }
    }
    FlowManager.destroy();
    JobManager.instance().cancelAll();
    Train.INSTANCE = null;
    try {
      Field bus = EventBus.class.getDeclaredField("defaultInstance");
      bus.setAccessible(true);
      bus.set(null, null);
      Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
      factory.setAccessible(true);
      factory.set(null, null);
      Field roots = FileProvider.class.getDeclaredField("sCache");
      roots.setAccessible(true);
      ((Map<?, ?>) roots.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}
