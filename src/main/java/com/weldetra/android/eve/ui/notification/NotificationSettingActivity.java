/*
 * Edits the switches of one notification group, named by the group extra. onCreate requires the
 * group, applies the optional title and attaches a NotificationSettingAdapter to the list. It then
 * places a reminder fragment for the group above the list, and finally fetches the group's
 * settings from the server with a progress dialog shown until the request ends. The fetched list
 * is handed to the adapter, which builds one row per setting.
 */
package com.weldetra.android.eve.ui.notification;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.databinding.ActivityNotificationSettingBinding;
import com.weldetra.android.eve.model.ntf.NtfSetting;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.android.trion.utils.RXUtils;
import com.google.common.base.Preconditions;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * This activity handles editing notification settings for a ntf group (period, health log, etc).
 * It also contains some reminder setting for that group, depending on which group.
 */
public class NotificationSettingActivity extends LexieBaseActivity {
  @Inject public UserApi userApi;
  @Inject public AccountManager accountManager;
  public ActivityNotificationSettingBinding binding;
  public NotificationSettingAdapter adapter;

  public static String groupExtraKey = "ntf group";
  public static String titleExtraKey = "title";
  public String group;

  /**
   * Both extras are written under the static key fields, and onCreate reads them back with the
   * same keys.
   */
  public static Intent createIntent(Context context, String groupExtra, String title) {
    Intent intent = new Intent(context, NotificationSettingActivity.class);
    intent.putExtra(groupExtraKey, groupExtra);
    intent.putExtra(titleExtraKey, title);
    return intent;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    group = getIntent().getStringExtra(groupExtraKey);
    // A missing group extra makes checkNotNull throw, so the activity cannot start without one. An
    // empty title is allowed and keeps the default title.
    Preconditions.checkNotNull(group);
    String title = getIntent().getStringExtra(titleExtraKey);
    if (!TextUtils.isEmpty(title)) {
      setTitle(title);
    }

    binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_setting);
    LinearLayoutManager llm = new LinearLayoutManager(this);
    binding.settingsList.setLayoutManager(llm);

    adapter = new NotificationSettingAdapter(this);
    binding.settingsList.setAdapter(adapter);
    setHomeAsUpEnabled(true);

    showGroupFragment();

    loadSettings();
  }

  public final void showGroupFragment() {
    Fragment fragment;
    // Only "gem" and "log" have an extra reminder panel. For example, "period" gives a null
    // fragment, and the list then shows on its own.
    switch (group) {
      case "gem":
        fragment = GemRefreshReminderFragment.newInstance();
        break;
      case "log":
        fragment = SetReminderFragment.newInstance(ReminderManager.ReminderType.LOG);
        break;
      default:
        fragment = null;
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    if (fragment != null) {
      transaction.replace(R.id.group_container, fragment);
    }
    // The transaction is committed even when nothing was added. Allowing state loss lets the
    // commit go ahead even if the activity's state has already been saved.
    transaction.commitAllowingStateLoss();
  }

  public final void loadSettings() {
    final ProgressDialog progressDialog = ProgressDialog.show(this, "",
        getString(R.string.ntf_loading));

    // The request uses the current auth token and the group name. Its scheduling comes from
    // RXUtils.applySchedulers, and both outcomes dismiss the dialog.
    userApi.getNtfSettings(accountManager.getAuthToken(), group)
        .compose(RXUtils.<JsonDataResponse<List<NtfSetting>>>applySchedulers())
        .subscribe(new WebSuccessAction<JsonDataResponse<List<NtfSetting>>>() {
          @Override public void onSuccess(JsonDataResponse<List<NtfSetting>> response) {
            progressDialog.dismiss();
            adapter.setSettings(response.getData());
          }
        }, new WebFailAction(this) {
          @Override public void call(Throwable throwable) {
            super.call(throwable);
            progressDialog.dismiss();
          }
        });
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }

    return false;
  }

  public void onSyncComplete() {}
}
