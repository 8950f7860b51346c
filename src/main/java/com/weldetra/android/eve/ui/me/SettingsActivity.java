/*
 * onCreate injects the services, builds a SettingsAdapter bound to this activity and shows it in a
 * vertical list. onResume refreshes the rows each time the screen returns, and the single logout
 * menu item hands the injected services to UserManager.logout.
 */
package com.weldetra.android.eve.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/** Account settings (Me "settings", deep link settings): the {@link SettingsAdapter} list and log out. */
public class SettingsActivity extends LexieBaseActivity {
  @Inject public UserService userService;
  @Inject public UserManager userManager;
  @Inject public UserClient userClient;
  @Inject public SyncManager syncManager;
  @Inject public HealthProfileService healthProfileService;
  @Inject public PredictionEngine predictionEngine;
  @Inject public AccountManager accountManager;
  @Inject public LoggerManager loggerManager;
  @Inject public RNUserPlanManager userPlanManager;
  @Inject public RNPubSub pubSub;
  public SettingsAdapter adapter;

  /**
   * The intent carries no extras; the screen needs nothing passed in.
   */
  public static Intent createIntent(Context context) {
    return new Intent(context, SettingsActivity.class);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    setTitle(R.string.settings_title);
    enableHomeAsUp(true);
    // The adapter is created here, and onResume always runs after onCreate, so refreshItems never
    // finds it unset.
    adapter = new SettingsAdapter(this);
    RecyclerView list = findViewById(R.id.settings_list);
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(adapter);
  }

  @Override public void onResume() {
    super.onResume();
    // Refreshing on every resume, not only once, lets the rows pick up values changed while the
    // activity was paused.
    adapter.refreshItems();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // The item id R.id.logout is what onOptionsItemSelected matches; its label is the
    // settings_logout_confirm string.
    menu.add(Menu.NONE, R.id.logout, Menu.NONE, R.string.settings_logout_confirm);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.logout) {
      // Logout starts at once, with no confirmation dialog here, and the click is reported as
      // handled.
      UserManager.logout(this, userManager, syncManager, healthProfileService, predictionEngine,
          loggerManager, userPlanManager, pubSub);
      return true;
    }
    // Every other item goes to the base class handling.
    return super.onOptionsItemSelected(item);
  }
}
