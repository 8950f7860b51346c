/*
 * Builds the rows of the account and preference settings screen in display order: an account
 * header, name, email, phone and password rows, and a birthday picker, followed by a preference
 * header, a unit selector, a badge-icon switch and a subscription row. Profile rows read from
 * UserPref and save through the user service in BaseUserPrefImpl. App rows read and write AppPrefs
 * through BaseAppPrefImpl. Both helper classes end each value change by calling refreshItems, so
 * the rows show the stored values again.
 */
package com.weldetra.android.eve.ui.me;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.model.UserPref;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.sync.SyncService;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.logging.SettingsLogging;
import com.weldetra.android.eve.ui.widget.BaseAdapterItem;
import com.weldetra.android.eve.ui.widget.BaseSettingAdapter;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.android.trion.utils.TouchwizUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsAdapter extends BaseSettingAdapter {

  public SettingsAdapter(LexieBaseActivity activity) {
    super(activity);
  }

  /**
   * Creates fresh UserPref and AppPrefs readers on each call. The anonymous rows capture them, so
   * every getValue call reads the current stored value rather than a copy taken when the list was
   * built.
   */
  @Override
  public List<BaseAdapterItem> getItems() {
    final UserPref userPref = new UserPref(activity.getApplicationContext());
    final AppPrefs appPrefs = new AppPrefs(activity.getApplicationContext());

    List<BaseAdapterItem> items = new ArrayList<>();
    // Section headers have no click action and are always shown; their keys ("account",
    // "preference") only identify the row.
    items.add(new SectionHeader() {
      @Override
      public String getTitle() {
        return activity.getString(R.string.setting_section_account);
      }

      @Override
      public String getKey() {
        return "account";
      }

      @Override
      public Runnable getClickAction() {
        return null;
      }

      @Override
      public boolean isVisible() {
        return true;
      }
    });

    items.add(new TextInputItem(R.string.setting_first_name, new BaseUserPrefImpl<String>() {
      @Override
      public String getValue(String key) {
        String name = userPref.getFirstName();
        return name == null ? "" : name;
      }
    }) {
      @Override
      public String getKey() {
        return "first_name";
      }
    });

    items.add(new TextInputItem(R.string.setting_last_name, new BaseUserPrefImpl<String>() {
      @Override
      public String getValue(String key) {
        String name = userPref.getLastName();
        return name == null ? "" : name;
      }
    }) {
      @Override
      public String getKey() {
        return "last_name";
      }
    });

    items.add(new EmailVerificationItem());

    items.add(new BindPhoneNumItem());

    items.add(new UpdatePasswordItem());

    // A stored birthday of 0 means none has been set. The picker then opens 240 months (20 years)
    // before today; otherwise it opens on the stored date.
    long epochSeconds = userPref.getBirthday();
    final SimpleDate defaultDate = epochSeconds == 0
        ? SimpleDate.now().minusMonths(240)
        : SimpleDate.fromEpochSeconds(epochSeconds);

    // The selectable range runs from 720 months (60 years) ago to 192 months (16 years) ago. The
    // default chosen above can lie outside that range when the stored birthday is more recent than
    // 16 years.
    items.add(new DatePickItem(R.string.setting_birth_date,
        SimpleDate.now().minusMonths(720),
        SimpleDate.now().minusMonths(192),
        defaultDate,
        new BaseUserPrefImpl<Long>() {
          @Override
          public Long getValue(String key) {
            return userPref.getBirthday();
          }
        }) {
      @Override
      public String getKey() {
        return "birthday";
      }
    });

    items.add(new SectionHeader() {
      @Override
      public String getTitle() {
        return activity.getString(R.string.setting_section_preference);
      }

      @Override
      public String getKey() {
        return "preference";
      }

      @Override
      public Runnable getClickAction() {
        return null;
      }

      @Override
      public boolean isVisible() {
        return true;
      }
    });

    // The Boolean list gives the values that the unit choices map to, false first and then true,
    // and those values are stored through setIsUnitMetric. Because this row uses BaseAppPrefImpl,
    // a change is not pushed to the server and no sync is started.
    items.add(new ValueBasedListSelectItem<Boolean>(R.string.setting_unit,
        R.array.setting_unit_values, Arrays.asList(false, true),
        new BaseAppPrefImpl<Boolean>() {
          @Override
          public Boolean getValue(String key) {
            return appPrefs.getIsUnitMetric();
          }

          @Override
          public void setValue(String key, Boolean value) {
            appPrefs.setIsUnitMetric(value);
          }
        }
    ) {
      @Override
      public String getKey() {
        return "unit";
      }
    });

    items.add(new SwitchSubtitleType() {
      @Override
      public Boolean isChecked() {
        return appPrefs.getShowBadgeIcon();
      }

      // The icon is read from the preference each time the row binds, so it follows the switch
      // only after the refresh in setChecked.
      @Override
      public int getIconRes() {
        return appPrefs.getShowBadgeIcon() ? R.drawable.ic_toggle_button_on :
            R.drawable.ic_toggle_button_off;
      }

      @Override
      public String getSubtitle() {
        return activity.getString(R.string.setting_badge_icon_desc);
      }

      @Override
      public String getTitle() {
        return activity.getString(R.string.setting_badge_icon);
      }

      @Override
      public void setChecked(boolean isChecked) {
        appPrefs.setShowBadgeIcon(isChecked);
        // Turning the badge off also clears any badge already on the launcher icon by setting its
        // count to 0. Turning it on leaves the count unchanged.
        if (!isChecked) {
          TouchwizUtil.setBadgeCount(activity, 0);
        }
        SettingsAdapter.this.refreshItems();
      }

      @Override
      public String getKey() {
        return "badgeIcon";
      }

      @Override
      public boolean isVisible() {
        return true;
      }
    });

    items.add(new SubscriptionType() {
      @Override
      public String getKey() {
        return "Subscription";
      }

      @Override
      public boolean isVisible() {
        return true;
      }
    });

    return items;
  }

  /**
   * Base for profile-backed settings; subclasses supply only getValue. Saving hands the key and
   * value to the user service asynchronously, and a later value change logs the update, starts a
   * sync so the server receives it, and refreshes the rows.
   */
  public abstract class BaseUserPrefImpl<T> implements SettingImpl<T> {
    @Override
    public void setValue(String key, T value) {
      userService.updateUserFieldAsync(key, value);
    }

    @Override
    public void onValueChanged(String key, T oldValue, T newValue, boolean byUser) {
      SettingsLogging.logSettingUpdate(key, newValue);
      SyncService.startSyncFromContext(activity);
      SettingsAdapter.this.refreshItems();
    }

    @Override
    public void beginEdit(String key) {
      SettingsLogging.logSettingsButtonClick(key);
    }
  }

  /**
   * Base for device-only settings. It has no setValue, so each subclass must write its own
   * preference, as the unit row does. A change is logged and the rows are refreshed, but no sync
   * is started.
   */
  public abstract class BaseAppPrefImpl<T> implements SettingImpl<T> {
    @Override
    public void onValueChanged(String key, T oldValue, T newValue, boolean byUser) {
      SettingsLogging.logSettingUpdate(key, newValue);
      SettingsAdapter.this.refreshItems();
    }

    @Override
    public void beginEdit(String key) {
      SettingsLogging.logSettingsButtonClick(key);
    }
  }
}
