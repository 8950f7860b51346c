package com.weldetra.android.eve.ui.cycleday;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.db.model.DataItem;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.ui.gems.GemsContainerActivity;
import com.weldetra.android.trion.data.SimpleDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * J20: the health-log gem, opened on its own in the gems pager, lists a day as soon as it is
 * logged. Nothing in the app opens it: home drops this type (7) from the server's gems (it is not
 * in GemType.SUPPORTED_GEMS_FROM_SERVER_SET), and the app's own builders of it have no caller.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthLogFragmentTest {

  @Test
  public void healthLogGemListsTheLoggedDay() throws Exception {
    BackendServer.start().reset();
    new AccountManager(RuntimeEnvironment.getApplication()).register("Ann", "ann@example.com", "tok", 77L);
    Gems healthLog = Gems.GemsPlaceHolderBuilder.createInsightGem(RuntimeEnvironment.getApplication());
    GemsContainerActivity activity = Robolectric.buildActivity(GemsContainerActivity.class,
        GemsContainerActivity.Companion.createSingleGemIntent(RuntimeEnvironment.getApplication(), healthLog))
        .setup().get();
    HealthLogFragment page = null;
    for (int i = 0; i < 100 && page == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
      for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
        page = fragment instanceof HealthLogFragment ? (HealthLogFragment) fragment : page;
      }
    }
    DataItem item = new DataItem();
    item.setType(1);
    item.setValue(1);
    item.setTime(System.currentTimeMillis() / 1000);
    page.dataItemService.sendCreateChanges(item);
    RecyclerView list = page.getView().findViewById(R.id.health_log_list);
    HealthLogAdapter adapter = (HealthLogAdapter) list.getAdapter();
    AppStart.await(() -> adapter.dates.contains(SimpleDate.now()));
  }
}
