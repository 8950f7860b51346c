/*
 * Builds the rows of a settings screen in a RecyclerView. Each row is an item object whose view
 * type is the ordinal of a SettingType constant, and onCreateViewHolder turns that ordinal back
 * into a layout and a view-holder class, which it creates by reflection. Dialog-based rows read
 * and write their value through a SettingImpl: they call beginEdit when the row is tapped, then
 * call setValue and onValueChanged only when the picker, list or text dialog returns a different
 * value. Switch rows pass each toggle straight to their item, while the email, phone and password
 * rows use the user client and user preferences directly. The inner item and holder classes reach
 * the injected services and the activity through their enclosing adapter instance.
 */
package com.weldetra.android.eve.ui.widget;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.SettingsEmailVerificationBinding;
import com.weldetra.android.eve.databinding.SettingsSectionHeaderBinding;
import com.weldetra.android.eve.databinding.SettingsSubscriptionCellBinding;
import com.weldetra.android.eve.databinding.SettingsSwitchBinding;
import com.weldetra.android.eve.databinding.SettingsSwitchSubtitleBinding;
import com.weldetra.android.eve.databinding.SettingsTitleSubtitleBinding;
import com.weldetra.android.eve.databinding.SettingsUpdatePasswordBinding;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.UserPref;
import com.weldetra.android.eve.sync.SyncService;
import com.weldetra.android.eve.ui.landing.BindPhoneNumDialogFragment;
import com.weldetra.android.eve.ui.logging.SettingsLogging;
import com.weldetra.android.eve.ui.picker.HeightPicker;
import com.weldetra.android.eve.ui.picker.ListPickerFragment;
import com.weldetra.android.eve.ui.picker.SimpleDatePicker;
import com.weldetra.android.eve.ui.picker.TextInputDialogBuilder;
import com.weldetra.android.eve.ui.picker.WeightPicker;
import com.weldetra.android.eve.ui.picker.base.FloatPickerInputResultListener;
import com.weldetra.android.eve.ui.utils.UpdateEmailFragment;
import com.weldetra.android.eve.util.UnitUtil;
import com.weldetra.android.prime.mfa.rest.MFAFailAction;
import com.weldetra.android.prime.mfa.rest.MFASuccessAction;
import com.weldetra.android.prime.utils.RXUtils;
import com.weldetra.android.swerve.widget.PremiumStatusView;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.android.trion.di.Injection;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.RetrofitException;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.google.common.base.Preconditions;
import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseSettingAdapter extends BaseAnimatableAdapter {
  /**
   * These four fields are filled by Injection in the constructor, so they are null until that call
   * has returned.
   */
  public UserManager userManager;
  public UserService userService;
  public HealthProfileService healthProfileService;
  public UserClient userClient;

  public BaseSettingAdapter(BaseActivity activity) {
    super(activity);
    // Injection runs before applyItems, so any item code that runs while the list is built can
    // already use the injected fields.
    Injection.Companion.inject(activity, this);
    // getVisibleItems is called from inside this constructor, so a subclass override runs before
    // the subclass's own field initializers and constructor body.
    applyItems(getVisibleItems());
  }

  /**
   * Asks the server to start a password reset and reports the outcome with toasts;
   * UpdatePasswordItem calls this after the user confirms its dialog.
   */
  public void sendPasswordResetEmail() {
    // The schedulers transformer moves the work off the main thread, and bindUntilEvent ties the
    // subscription to the activity until it reaches STOP, so a late reply after STOP is not
    // delivered.
    userClient.updatePassword()
        .compose(RXUtils.<JsonDataResponse<JsonObject>>schedulersTransformer())
        .compose(activity.<JsonDataResponse<JsonObject>>bindUntilEvent(ActivityLifeCycleEvent.STOP))
        .subscribe(new MFASuccessAction<JsonDataResponse<JsonObject>>() {
          @Override
          public void onSuccess(JsonDataResponse<JsonObject> rsp) {
            // The success toast appears only when the response code is 0; any other code in a
            // successful response is ignored here.
            if (rsp.getRc() == 0) {
              activity.showToastResourceOnUiThread(R.string.forgot_password_recovery_password_success_by_email, Toast.LENGTH_SHORT);
            }
          }
        }, new MFAFailAction(activity, 9004) {
          @Override
          public void onError(Throwable t) {
            // Only a RetrofitException of kind NETWORK produces a toast here, and this override
            // does not call super.onError, so other failures show nothing from this method.
            if (t instanceof RetrofitException) {
              if (((RetrofitException) t).getKind() == RetrofitException.Kind.NETWORK) {
                activity.showToastResourceOnUiThread(R.string.common_network_error,
                    Toast.LENGTH_LONG);
              }
            }
          }
        });
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is always a SettingType ordinal, because every item's getViewType returns one. For
    // example, 2 maps to SWITCH_TYPE, which gives the settings_switch layout and
    // SwitchTypeViewHolder.
    SettingType type = SettingType.values()[viewType];
    ViewDataBinding binding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), type.getLayout(),
            parent, false);
    try {
      // The holder classes are non-static inner classes, so their (View, ViewDataBinding)
      // constructors take the enclosing adapter as a hidden first parameter. A holder class added
      // to SettingType must therefore be a non-static inner class of BaseSettingAdapter and keep
      // that two-argument constructor.
      Constructor<?> c = type.getHolderClass().getDeclaredConstructor(BaseSettingAdapter.class,
          View.class, ViewDataBinding.class);
      // binding.getRoot() is passed as the holder's itemView, and the binding itself is kept by
      // BaseViewHolder.
      return (RecyclerView.ViewHolder) c.newInstance(this, binding.getRoot(), binding);
    } catch (Exception e) {
      e.printStackTrace();
      // checkState(false) always throws IllegalStateException, so a holder that cannot be created
      // stops here with that exception, after the stack trace has been printed.
      Preconditions.checkState(false);
    }

    return null;
  }

  /**
   * A notification switch row whose title comes from the constructor and whose checked state is
   * read and written through the SettingImpl under getKey().
   */
  public abstract class NtfSettingItem extends SwitchSubtitleType {
    public String title;

    public SettingImpl<Boolean> setting;

    public NtfSettingItem(String title, SettingImpl<Boolean> setting) {
      this.title = title;
      this.setting = setting;
    }

    @Override
    public Boolean isChecked() {
      return setting.getValue(getKey());
    }

    @Override
    public String getTitle() {
      return title;
    }

    @Override
    public void setChecked(boolean checked) {
      // beginEdit is called on every toggle, even when the value turns out to be unchanged.
      setting.beginEdit(getKey());
      // Boolean.compareTo returns 0 when the stored and requested states are equal, so re-binding
      // a row that shows the stored state causes no write.
      if (setting.getValue(getKey()).compareTo(checked) == 0) return;
      // Unlike the dialog-based items, this stores the new state without calling onValueChanged.
      setting.setValue(getKey(), checked);
    }

    @Override
    public boolean isVisible() {
      return true;
    }
  }

  // SectionHeader item
  public abstract class SectionHeader extends BaseAdapterItem {
    /**
     * getViewType is final in this class, so every subclass is drawn with the section header
     * layout.
     */
    @Override
    public final int getViewType() {
      return SettingType.SECTION_HEADER_TYPE.ordinal();
    }

    public abstract String getTitle();
  }

  /**
   * A row drawn with the subscription cell layout, whose content comes from PremiumStatusView
   * rather than from item fields, and which returns no click action.
   */
  public abstract class SubscriptionType extends BaseAdapterItem {
    @Override
    public final int getViewType() {
      return SettingType.SUBSCRIPTION_TYPE.ordinal();
    }

    @Override
    public Runnable getClickAction() {
      return null;
    }
  }

  public class SectionHeaderViewHolder
      extends BaseViewHolder<SettingsSectionHeaderBinding> {
    public SectionHeaderViewHolder(View itemView, ViewDataBinding binding) {
      super(itemView, binding);
    }

    @Override
    public void configureWithItemAtPosition(BaseAdapterItem adapterItem, int position) {
      super.configureWithItemAtPosition(adapterItem, position);
      // The cast holds because only SectionHeader items report SECTION_HEADER_TYPE, and that type
      // is the one that creates this holder.
      SectionHeader section = (SectionHeader) adapterItem;
      binding.titleView.setText(section.getTitle());
    }
  }

  // TitleSubTitle item
  public abstract class TitleSubTitle extends BaseAdapterItem {
    /**
     * Unlike the other row types, this getViewType is not final, so subclasses may override it.
     */
    @Override
    public int getViewType() {
      return SettingType.TITLE_SUBTITLE_TYPE.ordinal();
    }

    public abstract String getSubtitle();

    public abstract String getTitle();
  }

  public class TitleSubTitleViewHolder extends BaseViewHolder<SettingsTitleSubtitleBinding> {
    public TitleSubTitleViewHolder(View itemView, ViewDataBinding binding) {
      super(itemView, binding);
    }

    @Override
    public void configureWithItemAtPosition(BaseAdapterItem adapterItem, int position) {
      super.configureWithItemAtPosition(adapterItem, position);
      TitleSubTitle titleSubtitle = (TitleSubTitle) adapterItem;
      binding.titleView.setText(titleSubtitle.getTitle());
      binding.subtitleView.setText(titleSubtitle.getSubtitle());
    }
  }

  /**
   * A fixed row keyed "email"; its contents come from UserPref and the user, which
   * EmailVerificationViewHolder reads when it binds the row.
   */
  public class EmailVerificationItem extends BaseAdapterItem<String> {
    public EmailVerificationItem() {
    }

    @Override
    public int getViewType() {
      return SettingType.EMAIL_VERIFICATION_TYPE.ordinal();
    }

    @Override
    public String getKey() {
      return "email";
    }

    @Override
    public Runnable getClickAction() {
      return null;
    }

    @Override
    public boolean isVisible() {
      return true;
    }
  }

  public class EmailVerificationViewHolder extends
      BaseViewHolder<SettingsEmailVerificationBinding> {
    public EmailVerificationViewHolder(View itemView, ViewDataBinding binding) {
      super(itemView, binding);
    }

    @Override
    public void configureWithItemAtPosition(BaseAdapterItem adapterItem, int position) {
      super.configureWithItemAtPosition(adapterItem, position);
      // A new UserPref is read on every bind, so the row shows the email stored at bind time.
      final UserPref pref = new UserPref(activity);
      // The verify button is made visible only when the user's email is not yet verified and a
      // non-empty email is stored.
      if (!userManager.getUser().isEmailVerified() && !TextUtils.isEmpty(pref.getEmail())) {
        binding.verifyEmailButton.setVisibility(View.VISIBLE);
      }
      // Each bind installs a new listener that sends a verification email request and, on success,
      // shows a dialog naming the stored address.
      binding.verifyEmailButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The request runs on the IO scheduler and its result is observed on the main thread,
          // because the success handler builds and shows a dialog.
          userClient.sendVerifyEmail()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new WebSuccessAction<JsonDataResponse<JsonObject>>() {
                @Override
                public void onSuccess(JsonDataResponse<JsonObject> rsp) {
                  AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  builder.setTitle(activity.getString(R.string.verification_email_dialog_title));
                  builder.setMessage(activity.getString(R.string.verification_email_dialog_message,
                      pref.getEmail()));
                  // The OK listener is empty, so pressing OK only closes the dialog.
                  builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                  });
                  builder.create().show();
                }
              }, new WebFailAction(activity));
        }
      });

      // Editing opens UpdateEmailFragment. The button tap is logged first through preSelect, and
      // the change is reported through selectChanged when the update succeeds.
      binding.editEmailButton.setOnClickListener(v -> {
        preSelect(identifier());
        // The fragment starts with whatever emailView is showing; when no email is stored, that is
        // the placeholder text set at the end of this method.
        UpdateEmailFragment fragment =
            new UpdateEmailFragment(binding.emailView.getText().toString());
        // After a successful email update the new email is stored, the change is logged, a sync
        // is started and the list is redrawn.
        fragment.setOnSuccessListener(email -> {
          new UserPref(activity).put("email", email);
          selectChanged(identifier(), email);
        });
        fragment.show(activity.getSupportFragmentManager(), "updateEmail");
      });

      // An empty or null stored email shows the fixed placeholder text; otherwise the stored
      // address is shown.
      binding.emailView.setText(TextUtils.isEmpty(pref.getEmail()) ? "Verify your email":pref.getEmail());
    }

    /**
     * The key argument is ignored; a null stored email comes back as the empty string.
     */
    public String getValue(String key){
      UserPref pref = new UserPref(activity);
      return pref.getEmail() == null ? "" : pref.getEmail();
    }

    public void preSelect(String identifier) {
      SettingsLogging.logSettingsButtonClick(identifier);
    }

    /**
     * Logs the new value, starts a sync from the activity, and redraws the rows so the new email
     * is shown.
     */
    public void selectChanged(String identifier, String value) {
      SettingsLogging.logSettingUpdate(identifier, value);
      SyncService.startSyncFromContext(activity);
      // ViewHolder has no notifyDataSetChanged, so this calls the enclosing adapter's method and
      // rebinds every visible row.
      notifyDataSetChanged();
    }

    public String identifier() {
      return "email";
    }
  }

    // TitleSubTitle item
    public class BindPhoneNumItem extends TitleSubTitle {

      /**
       * Returns the same type as TitleSubTitle, so this row is drawn by TitleSubTitleViewHolder.
       */
      @Override
      public int getViewType() {
        return SettingType.TITLE_SUBTITLE_TYPE.ordinal();
      }

      @Override
      public Runnable getClickAction() {
        // Each tap builds a new BindPhoneNumDialogFragment and shows it under the tag "bind phone"
        // through showIfNotShown.
        return new Runnable() {
          @Override
          public void run() {
            BindPhoneNumDialogFragment f = new BindPhoneNumDialogFragment();
            f.setCallback(new BindPhoneNumDialogFragment.UpDatedCallback() {
              @Override
              public void onPhoneBound(String phoneNum) {
                // Redrawing the list makes getSubtitle read the phone number from userManager
                // again, so the bound number appears.
                notifyDataSetChanged();
              }
            });
            f.showIfNotShown(activity.getSupportFragmentManager(), "bind phone");
          }
        };
      }
      
      @Override
      public String getTitle() {
        return activity.getString(R.string.sign_in_phone_num_hint);
      }

      @Override
      public String getSubtitle() {
        // With no stored phone number the subtitle becomes the verify-your-phone prompt; otherwise
        // it is the number itself.
        String phone = userManager.getUser().getPhoneNum();
        return TextUtils.isEmpty(phone) ?
            activity.getString(R.string.setting_verify_your_phone) : phone;
      }

      @Override
      public String getKey() {
        return "phone";
      }

      @Override
      public boolean isVisible() {
        return true;
      }
    }

  // SwitchType item
  public abstract class SwitchType extends BaseAdapterItem {
    /**
     * getViewType is final, so every subclass is drawn with SwitchTypeViewHolder.
     */
    @Override
    public final int getViewType() {
      return SettingType.SWITCH_TYPE.ordinal();
    }

    @Override
    public Runnable getClickAction() {
      return null;
    }

    public abstract Boolean isChecked();

    public abstract String getTitle();

    public abstract void setChecked(boolean checked);
  }

  public class SwitchTypeViewHolder extends BaseViewHolder<SettingsSwitchBinding> {
    public SwitchTypeViewHolder(View itemView, ViewDataBinding binding) {
      super(itemView, binding);
    }

    @Override
    public void configureWithItemAtPosition(BaseAdapterItem adapterItem, final int position) {
      super.configureWithItemAtPosition(adapterItem, position);

      final SwitchType switchConfig = (SwitchType) adapterItem;

      binding.titleView.setText(switchConfig.getTitle());
      // The switch state comes from the item on every bind, because holders are reused for
      // different rows.
      binding.switchView.setChecked(switchConfig.isChecked());
      // On API levels below 21 the switch background is set to transparent.
      if (Build.VERSION.SDK_INT < 21) {
        binding.switchView.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
      }

      // Each bind replaces the previous listener, so a toggle goes to the item currently bound to
      // this holder.
      binding.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          switchConfig.setChecked(isChecked);
        }
      });
    }
  }

  // RangedIntSelect item
  public abstract class RangedIntSelectItem extends BaseSettingItem<Integer> {
    /**
     * The inclusive range shown by the NumberPicker, and the formatter used both for the picker
     * labels and for the row subtitle.
     */
    public int minValue;
    public int maxValue;
    public NumberPicker.Formatter formatter;

    /**
     * The title resource and setting are stored in the inherited BaseSettingItem fields.
     */
    public RangedIntSelectItem(int titleResId, int minValue, int maxValue,
        NumberPicker.Formatter formatter, SettingImpl<Integer> setting) {
      this.titleResId = titleResId;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.formatter = formatter;
      this.setting = setting;
    }

    @Override
    public Runnable getClickAction() {
      return new Runnable() {
        @Override
        public void run() {
          // beginEdit is called when the dialog opens, before the user picks anything, even if the
          // dialog is later dismissed.
          setting.beginEdit(getKey());
          AlertDialog.Builder builder = new AlertDialog.Builder(activity);
          builder.setTitle(titleResId);
          View v = View.inflate(activity, R.layout.single_width_number_picker_dialog, null);
          // The dialog layout must contain a NumberPicker with id left; checkNotNull throws
          // immediately if it is missing.
          final NumberPicker picker = Preconditions.checkNotNull(v.findViewById(R.id.left));
          picker.setMinValue(minValue);
          picker.setMaxValue(maxValue);
          picker.setFormatter(formatter);
          // The old value is read once, when the dialog opens, and the Set handler compares
          // against that snapshot.
          final Integer oldValue = setting.getValue(getKey());
          // A stored value inside the range preselects itself. With no value, the picker starts at
          // the midpoint, for example (1 + 10) / 2 = 5 for a range of 1 to 10.
          if (hasValue()) {
            if (oldValue >= minValue && oldValue <= maxValue) {
              picker.setValue(oldValue);
            }
          } else {
            picker.setValue((minValue + maxValue) / 2);
          }

          builder.setView(v);
          builder.setPositiveButton(R.string.dialog_set, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              int newValue = picker.getValue();
              // oldValue is unboxed for this comparison, so equal numbers skip both setValue and
              // onValueChanged.
              if (oldValue == newValue) {
                // same, no need to update
                return;
              }
              setting.setValue(getKey(), newValue);
              // hasValue() is evaluated after setValue, so it reflects the new value; the picker
              // only offers values in range, so it is true here.
              setting.onValueChanged(getKey(), oldValue, newValue, hasValue());
            }
          });
          builder.create().show();
        }
      };
    }

    /**
     * Unset values show the choose prompt; otherwise the stored number is passed through the same
     * formatter the picker uses.
     */
    @Override
    public String getSubtitle() {
      if (!hasValue()) return activity.getString(R.string.choose);

      int value = setting.getValue(getKey());
      return formatter.format(value);
    }

    /**
     * A value counts as set only when it lies in the inclusive range, so for example 0 with a
     * range of 1 to 10 reads as unset.
     */
    @Override
    public boolean hasValue() {
      int val = setting.getValue(getKey());
      return val >= minValue && val <= maxValue;
    }
  }

  // DatePick item
  public abstract class DatePickItem extends BaseSettingItem<Long> {
    /**
     * Stored values are epoch seconds. minDate and maxDate bound the picker, and defaultDate is
     * the starting date when nothing is stored.
     */
    public SimpleDate minDate;
    public SimpleDate maxDate;
    public SimpleDate defaultDate;

    public DatePickItem(int titleResId, SimpleDate minDate, SimpleDate maxDate, SimpleDate defaultDate,
        SettingImpl<Long> setting) {
      this.titleResId = titleResId;
      this.minDate = minDate;
      this.maxDate = maxDate;
      this.defaultDate = defaultDate;
      this.setting = setting;
    }

    @Override
    public Runnable getClickAction() {
      return new Runnable() {
        @Override
        public void run() {
          setting.beginEdit(getKey());
          // The picker opens on the stored date when one is set, and otherwise on defaultDate.
          final SimpleDate chosenDate = hasValue() ? SimpleDate.fromEpochSeconds(
              setting.getValue(getKey())) : defaultDate;
          SimpleDatePicker picker = SimpleDatePicker.newInstanceWithRange(minDate, maxDate,
              titleResId, chosenDate);
          picker.dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
              // DatePicker reports months starting at 0, so 1 is added. A choice of March 5
              // arrives as monthOfYear 2 and becomes SimpleDate(year, 3, 5).
              SimpleDate date = new SimpleDate(year, monthOfYear + 1, dayOfMonth);
              // Unlike the other items, the old value is read when a date is chosen, not when the
              // picker opens.
              long oldValue = setting.getValue(getKey());
              long newValue = date.getEpochSeconds();
              if (oldValue == newValue) {
                // same, no need to update
                return;
              }
              setting.setValue(getKey(), newValue);
              // hasValue() is computed after the new epoch seconds are stored.
              setting.onValueChanged(getKey(), oldValue, newValue, hasValue());
            }
          };
          picker.show(activity.getSupportFragmentManager(), "SimpleDatePicker");
        }
      };
    }

    @Override
    public String getSubtitle() {
      if (!hasValue()) return activity.getString(R.string.choose);
      SimpleDate date = SimpleDate.fromEpochSeconds(setting.getValue(getKey()));
      // The stored epoch seconds are converted back to a SimpleDate and formatted with this fixed
      // pattern.
      return date.formatPattern("MM/dd/YYYY");
    }

    @Override
    public boolean hasValue() {
      // Only a positive number of epoch seconds counts as set, so 0 or a negative value shows the
      // choose prompt.
      long val = setting.getValue(getKey());
      return val > 0;
    }
  }

  // ListSelect item
  public abstract class ListSelectItem<T> extends BaseSettingItem<T> {
    /**
     * labels come from the string-array resource, and position i in the array names the value
     * returned by getValueAt(i).
     */
    public String[] labels;
    public ListFragment picker;

    public ListSelectItem(int titleResId, int labelsResId, SettingImpl<T> setting) {
      this.titleResId = titleResId;
      this.labels = activity.getResources().getStringArray(labelsResId);
      this.setting = setting;
      // The list fragment is created once, in the constructor, and the same instance is shown on
      // every tap; its callback forwards to this item's getValueAt, getKey and hasValue.
      picker = ListFragment.newInstance(this.titleResId, labels, setting,
          new ListFragment.Callback(){

            @Override
            public T getValueAt(int index) {
              return ListSelectItem.this.getValueAt(index);
            }

            @Override
            public String getKey() {
              return ListSelectItem.this.getKey();
            }

            @Override
            public boolean isFilled() {
              return ListSelectItem.this.hasValue();
            }
          });
    }

    @Override
    public Runnable getClickAction() {
      return new Runnable() {
        @Override
        public void run() {
          // beginEdit is called each time the list is opened, before a choice is made.
          setting.beginEdit(getKey());
          picker.show(activity.getSupportFragmentManager(), "ListPicker");
        }
      };
    }

    @Override
    public String getSubtitle() {
      if (!hasValue()) return activity.getString(R.string.choose);
      // hasValue has already confirmed that the index is within labels, so this array access stays
      // in bounds.
      int index = indexOfValue(setting.getValue(getKey()));
      return labels[index];
    }

    @Override
    public boolean hasValue() {
      // A value is set only when it maps to an index from 0 to labels.length - 1; an unknown value
      // gives -1 and reads as unset.
      T val = setting.getValue(getKey());
      return indexOfValue(val) >= 0 && indexOfValue(val) < labels.length;
    }

    public abstract T getValueAt(int index);

    public abstract int indexOfValue(T value);
  }

  /**
   * This is a static nested class, so it holds no reference to an adapter instance; everything it
   * needs comes in through newInstance.
   */
  public static class ListFragment<T> extends ListPickerFragment {
    /**
     * These fields are copied in by newInstance, not passed through fragment arguments.
     */
    public int titleResId;

    public CharSequence[] items;

    public SettingImpl<T> setting;

    public Callback<T> callback;

    /**
     * Links the fragment back to the list item: it converts a chosen position to a value, supplies
     * the setting key, and reports whether a value is set.
     */
    public interface Callback<T>{
      T getValueAt(int index);

      String getKey();

      boolean isFilled();
    }

    /**
     * Copies the title, labels, setting and callback into a new fragment; the raw SettingImpl and
     * Callback parameters are assigned to the typed fields unchecked.
     */
    public static <T> ListFragment<T> newInstance(int titleId, CharSequence[] itemList,
        SettingImpl setting, Callback callback){
      ListFragment<T> f = new ListFragment<T>();
      f.titleResId = titleId;
      f.items = itemList;
      f.setting = setting;
      f.callback = callback;
      return f;
    }

    @Override
    public CharSequence[] getItems() {
      return items;
    }

    @Override
    public int getTitleResId() {
      return titleResId;
    }

    @Override
    public void onItemChosen(DialogInterface dialog, int which) {
      T oldValue = setting.getValue(callback.getKey());
      T newValue = callback.getValueAt(which);
      // getValue must return non-null here, because equals is called on the old value; choosing
      // the current value returns without writing.
      if(oldValue.equals(newValue)) return;
      setting.setValue(callback.getKey(), newValue);
      // callback.isFilled() is evaluated after setValue, so it reports whether the new value is
      // set.
      setting.onValueChanged(callback.getKey(), oldValue, newValue, callback.isFilled());
    }
  }

  /**
   * Select a value from a fixed list of values
   *
   * @param <T> type of the value
   */
  public abstract class ValueBasedListSelectItem<T> extends ListSelectItem<T> {
    /**
     * The values must line up with the labels array. With values [10, 20, 30], a stored 20 gives
     * index 1, and labels[1] is shown.
     */
    public List<T> values;

    public ValueBasedListSelectItem(int titleResId, int labelsResId, List<T> values,
        SettingImpl<T> setting) {
      super(titleResId, labelsResId, setting);
      this.values = values;
    }

    @Override
    public T getValueAt(int index) {
      return values.get(index);
    }

    @Override
    public int indexOfValue(T value) {
      // List.indexOf returns -1 for a value not in the list, which makes hasValue false.
      return values.indexOf(value);
    }
  }

  /**
   * The stored integer is itself the position in the labels array, so a stored 2 shows labels[2].
   */
  public abstract class ZeroBasedListSelectItem extends ListSelectItem<Integer> {
    public ZeroBasedListSelectItem(int titleResId, int labelsResId, SettingImpl<Integer> setting) {
      super(titleResId, labelsResId, setting);
    }

    @Override
    public Integer getValueAt(int index) {
      return index;
    }

    @Override
    public int indexOfValue(Integer value) {
      // The value is returned unchanged as the index, so a stored -1 or a number at or beyond
      // labels.length reads as unset.
      return value;
    }
  }

  // TextInput item
  public abstract class TextInputItem extends BaseSettingItem<String> {
    /**
     * Stores the title resource and setting in the inherited fields.
     */
    public TextInputItem(int titleResId, SettingImpl<String> setting) {
      this.titleResId = titleResId;
      this.setting = setting;
    }

    @Override
    public Runnable getClickAction() {
      return new Runnable() {
        @Override
        public void run() {
          setting.beginEdit(getKey());
          TextInputDialogBuilder builder = TextInputDialogBuilder.newInstance(titleResId,
              new TextInputDialogBuilder.Callback() {
                @Override
                public void onValueEntered(String text) {
                  // The old value is read when the text is entered and must be non-null; entering
                  // identical text returns without writing.
                  String oldValue = setting.getValue(getKey());
                  if (oldValue.equals(text)) return;
                  setting.setValue(getKey(), text);
                  setting.onValueChanged(getKey(), oldValue, text, hasValue());
                }
              });
          // The dialog is prefilled with the stored text, which is set after newInstance and
          // before show.
          builder.initialText = setting.getValue(getKey());
          builder.show(activity.getSupportFragmentManager(), "SimpleTextPicker");
        }
      };
    }

    @Override
    public String getSubtitle() {
      if (!hasValue()) return activity.getString(R.string.choose);
      return setting.getValue(getKey());
    }

    @Override
    public boolean hasValue() {
      // The empty string means unset, so clearing the text makes the subtitle show the choose
      // prompt.
      return !setting.getValue(getKey()).isEmpty();
    }
  }

  /**
   * Storage contract used by every dialog-based item: beginEdit when editing starts, getValue to
   * read the old value, then setValue followed by onValueChanged, whose hasValue flag is computed
   * after the new value is stored.
   */
  public interface SettingImpl<T> {
    T getValue(String key);

    void setValue(String key, T newValue);

    void onValueChanged(String key, T oldValue, T newValue, boolean hasValue);

    void beginEdit(String key);
  }

  /**
   * Shared base for the dialog-driven rows. They are drawn as title-and-subtitle rows, take their
   * title from titleResId, and are always visible.
   */
  public abstract class BaseSettingItem<T> extends TitleSubTitle {
    public int titleResId;
    public SettingImpl<T> setting;

    @Override
    public String getTitle() {
      return activity.getString(titleResId);
    }

    @Override
    public boolean isVisible() {
      return true;
    }

    /**
     * Each subclass decides what counts as an unset value; getSubtitle shows the choose prompt
     * when this returns false.
     */
    abstract public boolean hasValue();
  }

  // WeightPick item
  public abstract class WeightPickItem extends BaseSettingItem<Float> {
    /**
     * Bounds passed to WeightPicker; maxValue is taken as an int in the constructor.
     */
    public float minValue;
    public float maxValue;

    public WeightPickItem(int titleResId, float minValue, int maxValue,
        SettingImpl<Float> setting) {
      this.titleResId = titleResId;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.setting = setting;
    }

    @Override
    public Runnable getClickAction() {
      return new Runnable() {
        @Override
        public void run() {
          setting.beginEdit(getKey());
          WeightPicker picker =
              WeightPicker.newInstance(activity.getString(R.string.dialog_cancel), minValue,
                  maxValue);
          // This picker's listener field is inputResultListener, while HeightPicker's is
          // resultListener.
          picker.inputResultListener = new FloatPickerInputResultListener() {
            @Override
            public void onInputResult(DialogInterface d, float parsedValue, String formattedValue) {
              Float oldValue = setting.getValue(getKey());
              // Float.compare is used instead of ==, so two NaN values count as equal and 0.0f and
              // -0.0f count as different.
              if (Float.compare(parsedValue, oldValue) == 0) return;

              setting.setValue(getKey(), parsedValue);
              setting.onValueChanged(getKey(), oldValue, parsedValue, hasValue());
            }
          };
          picker.show(activity.getSupportFragmentManager(), "WeightPicker");
        }
      };
    }

    @Override
    public String getSubtitle() {
      if (!hasValue()) return activity.getString(R.string.choose);
      return UnitUtil.formatWeight(activity, setting.getValue(getKey()));
    }

    @Override
    public boolean hasValue() {
      float val = setting.getValue(getKey());
      // Only a positive weight counts as set; 0 shows the choose prompt.
      return val > 0;
    }
  }

  // HeightPick item
  public abstract class HeightPickItem extends BaseSettingItem<Float> {
    /**
     * Integer bounds handed to HeightPicker.newInstance together with the cancel label.
     */
    public int minValue;
    public int maxValue;

    public HeightPickItem(int titleResId, int minValue, int maxValue,
        SettingImpl<Float> setting) {
      this.titleResId = titleResId;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.setting = setting;
    }

    @Override
    public Runnable getClickAction() {
      return new Runnable() {
        @Override
        public void run() {
          setting.beginEdit(getKey());
          HeightPicker picker =
              HeightPicker.newInstance(activity.getString(R.string.dialog_cancel), minValue,
                  maxValue);
          // The stored value is updated only when the parsed height differs from the old one under
          // Float.compare.
          picker.resultListener = new FloatPickerInputResultListener() {
            @Override
            public void onInputResult(DialogInterface d, float parsedValue, String formattedValue) {
              Float oldValue = setting.getValue(getKey());
              if (Float.compare(parsedValue, oldValue) == 0) return;

              setting.setValue(getKey(), parsedValue);
              setting.onValueChanged(getKey(), oldValue, parsedValue, hasValue());
            }
          };
          picker.show(activity.getSupportFragmentManager(), "HeightPicker");
        }
      };
    }

    @Override
    public String getSubtitle() {
      if (!hasValue()) return activity.getString(R.string.choose);
      return UnitUtil.formatHeight(activity, setting.getValue(getKey()));
    }

    @Override
    public boolean hasValue() {
      // Only a positive height counts as set.
      float val = setting.getValue(getKey());
      return val > 0;
    }
  }

  // UpdatePassword Item
  public class UpdatePasswordItem extends BaseAdapterItem<Void> {
    @Override
    public int getViewType() {
      return SettingType.UPDATE_PASSWORD_TYPE.ordinal();
    }

    /**
     * Tapping the row first shows a confirmation dialog; the reset request is sent only from its
     * positive button.
     */
    @Override public Runnable getClickAction() {
      return new Runnable() {
        @Override public void run() {
          new AlertDialog.Builder(activity)
              .setTitle(R.string.settings_password_dialog_title)
              .setMessage(R.string.settings_password_dialog_hint)
              .setNegativeButton(R.string.cancel, null)
              .setPositiveButton(R.string.reset_password_positive_button,
                  (dialog, which) -> {
                    dialog.dismiss();
                    // Calls the enclosing adapter's sendPasswordResetEmail, which shows its own
                    // toasts on success or on a network failure.
                    sendPasswordResetEmail();
                  }).show();
        }
      };
    }

    @Override
    public String getKey() {
      return "password";
    }

    @Override
    public boolean isVisible() {
      return true;
    }
  }

  // UpdatePassword ViewHolder
  public class UpdatePasswordViewHolder
      extends BaseViewHolder<SettingsUpdatePasswordBinding> {

    /**
     * No configure override, so only the base class binding logic runs for this fixed layout.
     */
    public UpdatePasswordViewHolder(View itemView, ViewDataBinding binding) {
      super(itemView, binding);
    }
  }

  // SwitchSubtitle item
  public abstract class SwitchSubtitleType extends BaseAdapterItem {
    @Override
    public final int getViewType() {
      return SettingType.SWITCH_SUBTITLE_TYPE.ordinal();
    }

    @Override
    public Runnable getClickAction() {
      return null;
    }

    public abstract Boolean isChecked();

    public abstract String getTitle();

    /**
     * 0 means the row has no icon; the holder then skips setImageResource.
     */
    public int getIconRes() {
      return 0;
    }

    public abstract String getSubtitle();

    public abstract void setChecked(boolean checked);

  }

  public class SwitchSubtitleTypeViewHolder
      extends BaseViewHolder<SettingsSwitchSubtitleBinding> {
    public SwitchSubtitleTypeViewHolder(View itemView, ViewDataBinding binding) {
      super(itemView, binding);
    }

    @Override
    public void configureWithItemAtPosition(BaseAdapterItem adapterItem, final int position) {
      super.configureWithItemAtPosition(adapterItem, position);

      final SwitchSubtitleType switchConfig = (SwitchSubtitleType) adapterItem;

      binding.titleView.setText(switchConfig.getTitle());
      binding.subtitleView.setText(switchConfig.getSubtitle());
      // The icon is set only for a non-zero resource.
      if (switchConfig.getIconRes() != 0) {
        binding.iconView.setImageResource(switchConfig.getIconRes());
      }
      binding.switchView.setChecked(switchConfig.isChecked());
      if (Build.VERSION.SDK_INT < 21) {
        binding.switchView.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
      }

      binding.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          switchConfig.setChecked(isChecked);
        }
      });
    }
  }

  /**
   * The layout root is used as itemView and is cast to PremiumStatusView, so
   * settings_subscription_cell must have a PremiumStatusView as its root.
   */
  public class SubscriptionViewHolder
      extends BaseViewHolder<SettingsSubscriptionCellBinding> {
    public SubscriptionViewHolder(View itemView, ViewDataBinding binding) {
      super(itemView, binding);
    }

    @Override
    public void configureWithItemAtPosition(BaseAdapterItem adapterItem,
        final int position) {
      PremiumStatusView v = (PremiumStatusView) itemView;
      // The status view refreshes itself before the base binding runs.
      v.refresh();
      super.configureWithItemAtPosition(adapterItem, position);
    }
  }

  /**
   * The possible setting types, enum order corresponds to the unique view types in the recycler
   * view.
   */
  public enum SettingType {
    /**
     * Each constant pairs a holder class with its layout. The ordinal is the view type, so items
     * and onCreateViewHolder agree as long as both go through ordinal().
     */
    SECTION_HEADER_TYPE(SectionHeaderViewHolder.class, R.layout.settings_section_header),
    TITLE_SUBTITLE_TYPE(TitleSubTitleViewHolder.class, R.layout.settings_title_subtitle),
    SWITCH_TYPE(SwitchTypeViewHolder.class, R.layout.settings_switch),
    SWITCH_SUBTITLE_TYPE(SwitchSubtitleTypeViewHolder.class, R.layout.settings_switch_subtitle),
    EMAIL_VERIFICATION_TYPE(EmailVerificationViewHolder.class, R.layout.settings_email_verification),
    UPDATE_PASSWORD_TYPE(UpdatePasswordViewHolder.class, R.layout.settings_update_password),
    SUBSCRIPTION_TYPE(SubscriptionViewHolder.class, R.layout.settings_subscription_cell);

    private Class<? extends BaseViewHolder> holderClass;
    private int layout;

    /**
     * klass must be an inner holder class with a (View, ViewDataBinding) constructor, because
     * onCreateViewHolder finds that constructor by reflection.
     */
    SettingType(Class<? extends BaseViewHolder> klass, int layout) {
      this.holderClass = klass;
      this.layout = layout;
    }

    public Class<? extends BaseViewHolder> getHolderClass() {
      return holderClass;
    }

    public int getLayout() {
      return layout;
    }
  }
}
