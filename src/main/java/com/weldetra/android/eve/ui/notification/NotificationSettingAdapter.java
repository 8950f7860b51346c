/*
 * Lists one switch row for each server notification setting in a group. The rows read their state
 * from the shared ntfSettings list, which setSettings replaces. Turning a switch sends "on" or
 * "off" to the server. The stored flag changes only after the server succeeds; on success or
 * failure the matching row is redrawn, so it shows the list's value.
 */
package com.weldetra.android.eve.ui.notification;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.model.ntf.NtfSetting;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.widget.BaseAdapterItem;
import com.weldetra.android.eve.ui.widget.BaseSettingAdapter;
import com.weldetra.android.trion.di.Injection;
import com.weldetra.android.trion.rest.JsonResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.log.Blaster;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationSettingAdapter extends BaseSettingAdapter {
  @Inject public UserApi userApi;
  @Inject public AccountManager accountManager;
  public List<NtfSetting> ntfSettings;

  public NotificationSettingAdapter(LexieBaseActivity activity) {
    super(activity);
    // Injection takes place after the base constructor, so userApi and accountManager stay unset
    // while super(activity) runs.
    Injection.Companion.inject(activity, this);
  }

  @Override public List<BaseAdapterItem> getItems() {
    // Before setSettings is called, or after it is given null, the list is replaced with an empty
    // one and no rows are shown.
    if (ntfSettings == null) {
      ntfSettings = new ArrayList<>();
    }
    List<BaseAdapterItem> items = new ArrayList<>();
    for (final NtfSetting ntfSetting: ntfSettings) {
      items.add(new NtfSettingItem(ntfSetting.getTitle(), new NtfSettingImpl(ntfSetting.getNtf())) {
        // Each row is keyed by its setting's ntf name. That name is the key passed to getValue and
        // setValue and the name matched in refreshItem.
        @Override public String getKey() { return ntfSetting.getNtf(); }
        @Override public String getSubtitle() { return ntfSetting.getSub(); }
      });
    }

    return items;
  }

  public void setSettings(List<NtfSetting> ntfSettings) {
    this.ntfSettings = ntfSettings;
    refreshItems();
  }

  public class NtfSettingImpl implements SettingImpl<Boolean> {
    public NtfSettingImpl(String ntf) {}

    /**
     * Finds the setting by a linear search on the ntf name and returns its enabled flag. The first
     * match wins.
     */
    @Override public Boolean getValue(String key) {
      for (NtfSetting setting: ntfSettings) {
        if (setting.getNtf().equals(key)) {
          return setting.isEnabled();
        }
      }
      // An unknown key fails here on purpose
      Preconditions.checkNotNull(null);
      return false;
    }

    @Override public void setValue(final String name, final Boolean enabled) {
      Blaster.logEvent("button_click_push_setting_item", "name", name, "switch_on",
          enabled? "1": "0");
      userApi.setNtfSetting(accountManager.getAuthToken(), name, enabled? "on": "off")
          .compose(RXUtils.<JsonResponse>applySchedulers())
          .subscribe(new WebSuccessAction<JsonResponse>() {
            @Override public void onSuccess(JsonResponse response) {
              // Every entry with the same name is updated, so duplicate names stay in step.
              for (NtfSetting setting: ntfSettings) {
                if (setting.getNtf().equals(name)) {
                  setting.setEnabled(enabled);
                }
              }
              refreshItem(name);
            }
          }, new WebFailAction(activity) {
            @Override public void call(Throwable throwable) {
              super.call(throwable);
              // The flag is left unchanged on failure, and the redraw shows the state from before
              // the switch was flipped.
              refreshItem(name);
            }
          });
    }

    @Override public void beginEdit(String key) {}

    @Override public void onValueChanged(String key, Boolean oldValue, Boolean newValue,
        boolean byUser) {}
  }

  /**
   * Uses the index in ntfSettings as the row position. This holds because getItems adds exactly
   * one row per setting, in list order. For example, a change to the third setting redraws
   * position 2.
   */
  public final void refreshItem(String changedNtf) {
    for (int i = 0; i < ntfSettings.size(); i++) {
      if (ntfSettings.get(i).getNtf().equals(changedNtf)) {
        notifyItemChanged(i);
      }
    }
  }
}
