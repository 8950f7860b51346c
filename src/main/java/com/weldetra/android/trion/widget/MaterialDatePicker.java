/*
 * A form field that shows a chosen date and opens a DatePickerDialog when tapped, built on
 * MaterialPicker's non-editable text field. The date and defaultDate fields drive everything:
 * getDialog opens on defaultDate, the positive button passes the pick through setDateWithinRange
 * into setDate, and setDate writes the display text and also moves defaultDate. Optional minDate
 * and maxDate bound both the dialog and the setters, and the min/max setters drop any stored date
 * outside the new bound. All of this state, including custom button texts, survives configuration
 * changes through SavedState.
 */
package com.weldetra.android.trion.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.DatePicker;

import com.weldetra.android.trion.R;
import com.weldetra.android.trion.data.SimpleDate;

import java.util.Calendar;

import timber.log.Timber;

/**
 * A picker for user to select Date, like {@link android.widget.DatePicker}
 */
public class MaterialDatePicker extends MaterialPicker {

  /**
   * Notified after the positive button with the picked date, and after the negative button with
   * the just-cleared date, which is null.
   */
  public OnDateSetListener onDateSetListener;

  /**
   * The date currently shown in the field, or null when the field is empty.
   */
  public SimpleDate date;

  /**
   * The date the dialog opens on. getDialog sets it to today if it is still null, and every
   * setDate call overwrites it.
   */
  public SimpleDate defaultDate;

  /**
   * Inclusive lower bound; null means no lower limit.
   */
  public SimpleDate minDate;

  /**
   * Inclusive upper bound; null means no upper limit.
   */
  public SimpleDate maxDate;

  /**
   * When null, the positive button uses the date_picker_positive string.
   */
  public String positiveButtonText;

  /**
   * When null, the dialog gets no negative button at all. When set, it is also the text shown in
   * the field after that button clears the date.
   */
  public String negativeButtonText;

  public MaterialDatePicker(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Reads the optional maxDate, minDate and defaultDate attributes as strings and parses each with
   * SimpleDate.parse. An absent or empty attribute leaves its field null.
   */
  public MaterialDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    try {
      TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaterialDatePicker);
      String maxDateString = ta.getString(R.styleable.MaterialDatePicker_maxDate);
      if (!TextUtils.isEmpty(maxDateString)) {
        maxDate = SimpleDate.parse(maxDateString);
      }
      String minDateString = ta.getString(R.styleable.MaterialDatePicker_minDate);
      if (!TextUtils.isEmpty(minDateString)) {
        minDate = SimpleDate.parse(minDateString);
      }
      String defaultDateString = ta.getString(R.styleable.MaterialDatePicker_defaultDate);
      if (!TextUtils.isEmpty(defaultDateString)) {
        defaultDate = SimpleDate.parse(defaultDateString);
      }
      ta.recycle();
    } catch (Exception e) {
      // The attributes are parsed in the order max, min, default, so a failure on one leaves the
      // later ones unset. The picker is still built with whatever was parsed before the failure.
      Timber.d("Illegal date format, should be XXXX/XX/XX");
    }
  }

  @Override public Dialog getDialog() {
    if (defaultDate == null) {
      defaultDate = SimpleDate.now();
    }
    // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the values pass
    // through unchanged.
    final Calendar c = defaultDate.toCalendar();
    DatePickerDialog dialog =
        createDatePickerDialog(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
            c.get(Calendar.DATE));
    final DatePicker datePicker = dialog.getDatePicker();

    // A custom text wins; otherwise the string resources supply the labels.
    String positiveText = positiveButtonText != null ? positiveButtonText
        : getResources().getString(R.string.date_picker_positive);

    String negativeText = negativeButtonText != null ? negativeButtonText
        : getResources().getString(R.string.date_picker_negative);

    // This button listener handles the pick, not a DatePickerDialog callback, which
    // createDatePickerDialog passes as null.
    dialog.setButton(Dialog.BUTTON_POSITIVE, positiveText,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // DatePicker months are zero-based, so 1 is added: choosing March gives getMonth() 2,
            // which is stored as month 3.
            SimpleDate date =
                new SimpleDate(datePicker.getYear(), datePicker.getMonth() + 1,
                    datePicker.getDayOfMonth());
            // setDateWithinRange ignores an out-of-range pick, yet the listener below still
            // receives the picked date.
            applyDate(MaterialDatePicker.this, date);
            if (listenerOf(MaterialDatePicker.this) != null) {
              listenerOf(MaterialDatePicker.this).onDateSet(date);
            }
          }
        });

    // This branch requires negativeButtonText, so negativeText here always equals that custom
    // text.
    if (negativeButtonText != null) {
      dialog.setButton(Dialog.BUTTON_NEGATIVE, negativeText,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // Clears both date and defaultDate and empties the field. The negative text is then
              // written over the empty field so that it reads as the chosen option.
              setDate(null);
              if (negativeButtonTextOf(MaterialDatePicker.this) != null) {
                MaterialDatePicker.this.editText.setText(negativeButtonTextOf(MaterialDatePicker.this));

              }
              // selectedDateOf reads the date that was just cleared, so the listener receives
              // null.
              if (listenerOf(MaterialDatePicker.this) != null) {
                listenerOf(MaterialDatePicker.this).onDateSet(selectedDateOf(
                        MaterialDatePicker.this));
              }
            }
          });
    }

    if (minDate != null) {
      // The picker works in epoch millis, so the bound is the first millisecond of minDate, which
      // keeps that day selectable.
      datePicker.setMinDate(minDate.getStartOfDayMillis());
    }
    if (maxDate != null) {
      // This is the last millisecond of maxDate: the start of the following day minus 1, so the
      // whole max day stays selectable.
      datePicker.setMaxDate(maxDate.plusDays(1).getStartOfDayMillis() - 1);
    }
    return dialog;
  }

  /**
   * These static readers let the anonymous listeners fetch each field at click time, not the value
   * it had when the dialog was built.
   */
  public static String negativeButtonTextOf(MaterialDatePicker instance) {
    return instance.negativeButtonText;
  }

  /**
   * The date callback is null because getDialog gives both buttons their own listeners. Subclasses
   * can override this method or getTheme to change the dialog.
   */
  public DatePickerDialog createDatePickerDialog(int year, int monthOfYear, int dayOfMonth) {
    return new DatePickerDialog(getContext(), getTheme(), null, year, monthOfYear,
        dayOfMonth);
  }

  /**
   * A theme of 0 lets DatePickerDialog use the context's default dialog theme.
   */
  public int getTheme() {
    return 0;
  }

  /**
   * Both bounds are inclusive: a date equal to maxDate or minDate is accepted, and anything beyond
   * them is dropped with no change and no feedback.
   */
  public final void setDateWithinRange(SimpleDate select) {
    if (maxDate != null) {
      if (select.isAfter(maxDate)) {
        return;
      }
    }
    if (minDate != null) {
      if (minDate.isAfter(select)) {
        return;
      }
    }
    setDate(select);
    setDefaultDate(select);
  }

  public SimpleDate getDate() {
    return date;
  }

  public SimpleDate getDefaultDate() {
    return defaultDate;
  }

  public String getDialogNegativeButtonText() {
    return negativeButtonText;
  }

  public String getDialogPositiveButtonText() {
    return positiveButtonText;
  }

  public SimpleDate getMaxDate() {
    return maxDate;
  }

  public SimpleDate getMinDate() {
    return minDate;
  }

  public OnDateSetListener getOnDateSetListener() {
    return onDateSetListener;
  }

  /**
   * Restores exactly what onSaveInstanceState wrote, and the cast assumes the state came from that
   * method.
   */
  @Override public void onRestoreInstanceState(Parcelable state) {
    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    // setDate runs first because it overwrites defaultDate with the date. Assigning defaultDate
    // afterwards keeps the saved default instead.
    setDate(savedState.date);
    this.defaultDate = savedState.defaultDate;
    this.minDate = savedState.minDate;
    this.maxDate = savedState.maxDate;
    this.positiveButtonText = savedState.positiveButtonText;
    this.negativeButtonText = savedState.negativeButtonText;
  }

  /**
   * MaterialPicker does not freeze its children, so the visible text is rebuilt from these fields
   * through setDate on restore.
   */
  @Override public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    SavedState savedState = new SavedState(superState);
    savedState.date = date;
    savedState.defaultDate = defaultDate;
    savedState.minDate = minDate;
    savedState.maxDate = maxDate;
    savedState.positiveButtonText = positiveButtonText;
    savedState.negativeButtonText = negativeButtonText;
    return savedState;
  }

  /**
   * No minDate or maxDate check is done here; callers that need one go through setDateWithinRange.
   */
  public void setDate(SimpleDate date) {
    this.date = date;
    this.defaultDate = date;
    // Hint animation is off while the text changes, so the floating hint moves straight to its
    // final place instead of animating on each set made from code.
    inputLayout.setHintAnimationEnabled(false);
    SimpleDate today = SimpleDate.now();
    // A date equal to today shows the today string instead of the formatted date, and null shows
    // an empty field.
    if (date != null
        && today.equals(date)){
      this.editText.setText(getResources().getString(R.string.today));
    } else {
      this.editText.setText(
          date == null ? "" : date.formatDefault(editText.getContext()));
    }

    inputLayout.setHintAnimationEnabled(true);
  }

  /**
   * The bounds are copied before the date, so any current date or default outside the target's
   * range is cleared first. The date copied afterwards is not range checked.
   */
  public void setDateWithAutoFill(MaterialDatePicker target) {
    setMaxDate(target.getMaxDate());
    setMinDate(target.getMinDate());
    setDateWithAutoFill(target.getDate());
  }

  /**
   * A null date falls back to today, so this call never leaves the field empty.
   */
  public void setDateWithAutoFill(SimpleDate date) {
    if (date != null) {
      this.setDate(date);
    } else {
      this.setDate(SimpleDate.now());
    }
  }

  /**
   * Null, and any date after maxDate, clear the default. A date before minDate returns early and
   * leaves the previous default untouched.
   */
  public void setDefaultDate(SimpleDate defaultDate) {
    if (defaultDate == null) {
      this.defaultDate = null;
      return;
    }
    if (maxDate != null) {
      if (defaultDate.isAfter(maxDate)) {
        this.defaultDate = null;
        return;
      }
    }
    if (minDate != null) {
      if (minDate.isAfter(defaultDate)) {
        return;
      }
    }
    this.defaultDate = defaultDate;
  }

  public void setDialogNegativeButtonText(String negativeButtonText) {
    this.negativeButtonText = negativeButtonText;
  }

  public void setDialogPositiveButtonText(String positiveButtonText) {
    this.positiveButtonText = positiveButtonText;
  }

  /**
   * A tighter bound drops a default that no longer fits, and clears the shown date through
   * setDate(null), which also empties the field.
   */
  public void setMaxDate(SimpleDate maxDate) {
    this.maxDate = maxDate;
    if (defaultDate != null) {
      if (defaultDate.isAfter(maxDate)) {
        this.defaultDate = null;
      }
    }
    if (date != null) {
      if (date.isAfter(maxDate)) {
        this.setDate(null);
      }
    }
  }

  /**
   * Mirrors setMaxDate for the lower bound, using isBefore.
   */
  public void setMinDate(SimpleDate minDate) {
    this.minDate = minDate;
    if (defaultDate != null) {
      if (defaultDate.isBefore(minDate)) {
        this.defaultDate = null;
      }
    }
    if (date != null) {
      if (date.isBefore(minDate)) {
        this.setDate(null);
      }
    }
  }

  public void setOnDateSetListener(OnDateSetListener onDateSetListener) {
    this.onDateSetListener = onDateSetListener;
  }

  /**
   * selected is null when the negative button cleared the date.
   */
  public interface OnDateSetListener {
    void onDateSet(SimpleDate selected);
  }

  public static SimpleDate selectedDateOf(MaterialDatePicker instance) {
    return instance.date;
  }

  public static OnDateSetListener listenerOf(MaterialDatePicker instance) {
    return instance.onDateSetListener;
  }

  public static void applyDate(MaterialDatePicker instance, SimpleDate date) {
    instance.setDateWithinRange(date);
  }

  /**
   * Carries the date fields and button texts across process death and configuration changes, on
   * top of the FrameLayout state.
   */
  public static class SavedState extends BaseSavedState {

    public SimpleDate date;

    public SimpleDate defaultDate;

    public SimpleDate minDate;

    public SimpleDate maxDate;

    public String positiveButtonText;

    public String negativeButtonText;

    public SavedState(Parcel source) {
      super(source);
      // Reads must follow writeToParcel's order exactly (date, defaultDate, maxDate, minDate, then
      // the two texts), because a Parcel holds no field names; swapping two reads would silently
      // exchange min and max.
      this.date = source.readParcelable(SimpleDate.class.getClassLoader());
      this.defaultDate = source.readParcelable(SimpleDate.class.getClassLoader());
      this.maxDate = source.readParcelable(SimpleDate.class.getClassLoader());
      this.minDate = source.readParcelable(SimpleDate.class.getClassLoader());
      this.positiveButtonText = source.readString();
      this.negativeButtonText = source.readString();
    }

    public SavedState(Parcelable superState) {
      super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeParcelable(date, flags);
      out.writeParcelable(defaultDate, flags);
      out.writeParcelable(maxDate, flags);
      out.writeParcelable(minDate, flags);
      out.writeString(positiveButtonText);
      out.writeString(negativeButtonText);
    }

    /**
     * Parcelable needs this static CREATOR so the framework can rebuild the state.
     */
    public static final Parcelable.Creator<SavedState> CREATOR
        = new Parcelable.Creator<SavedState>() {
      public SavedState createFromParcel(Parcel in) {
        return new SavedState(in);
      }

      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
  }
}
