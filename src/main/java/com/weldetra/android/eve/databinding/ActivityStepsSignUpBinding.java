/*
 * Base binding for the multi-step sign-up screen, exposing thirty-three views as final fields:
 * text inputs, checkboxes, a country code picker, an image view, a SimpleDraweeView, step and
 * progress views, and containers for date, gender, birthday, height, goal and reminder sections. A
 * subclass supplies the views through one constructor in a fixed order, and each is stored in its
 * field once ViewDataBinding is set up.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.ui.countrypicker.CountryCodePicker;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityStepsSignUpBinding extends ViewDataBinding {
  public final TextView inputTitle;

  public final LinearLayout gdprContainer;

  /**
   * A view of the wrong class in any slot makes the subclass's cast throw ClassCastException
   * during construction, so these declared types fix what the layout may hold.
   */
  public final CheckBox privacyCheckBox;

  public final CheckBox agreeCheckBox;

  public final TextView titleText;

  public final FrameLayout progressContainer;

  public final TextView stepText;

  /**
   * nameInput is an AppCompatAutoCompleteTextView while countryInput is a plain
   * AutoCompleteTextView; the subclass casts must use these exact types.
   */
  public final AppCompatAutoCompleteTextView nameInput;

  /**
   * emailInput, passwordInput and notesInput share the TextInputEditText type, so the constructor
   * order alone decides which view each receives.
   */
  public final TextInputEditText emailInput;

  public final TextView hintText;

  public final ImageView avatarImage;

  public final TextView errorText;

  public final TextInputEditText passwordInput;

  public final LinearLayout dateContainer;

  public final TextView dateText;

  public final AutoCompleteTextView countryInput;

  public final LinearLayout phoneContainer;

  public final CountryCodePicker phonePicker;

  public final SimpleDraweeView photoView;

  public final TextView nextText;

  public final AppCompatCheckBox accountsPermissionBox;

  public final LinearLayout genderContainer;

  public final LinearLayout birthdayContainer;

  public final TextView birthdayText;

  public final LinearLayout heightContainer;

  public final TextView weightText;

  public final LinearLayout goalContainer;

  public final LinearLayout reminderContainer;

  public final TextView reminderText;

  public final CheckBox reminderBox;

  /**
   * The subclass fills toolbar from slot 1; it is the last view argument before the two notes
   * views.
   */
  public final Toolbar toolbar;

  public final TextInputEditText notesInput;

  public final TextView notesHint;

  /**
   * Parameters and fields follow the same order except that a LinearLayout parameter,
   * dateContainerParam, sits between errorText and passwordInput; a subclass's argument list must
   * include it for the rest to line up.
   */
  public ActivityStepsSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inputTitle, LinearLayout gdprContainer, CheckBox privacyCheckBox,
      CheckBox agreeCheckBox, TextView titleText, FrameLayout progressContainer,
      TextView stepText, AppCompatAutoCompleteTextView nameInput, TextInputEditText emailInput,
      TextView hintText, ImageView avatarImage, TextView errorText, LinearLayout dateContainerParam,
      TextInputEditText passwordInput, LinearLayout dateContainer, TextView dateText,
      AutoCompleteTextView countryInput, LinearLayout phoneContainer, CountryCodePicker phonePicker,
      SimpleDraweeView photoView, TextView nextText, AppCompatCheckBox accountsPermissionBox,
      LinearLayout genderContainer, LinearLayout birthdayContainer, TextView birthdayText,
      LinearLayout heightContainer, TextView weightText, LinearLayout goalContainer,
      LinearLayout reminderContainer, TextView reminderText, CheckBox reminderBox, Toolbar toolbar,
      TextInputEditText notesInput, TextView notesHint) {
    // The fields are assigned only after super returns, so they are still null while
    // ViewDataBinding's constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputTitle = inputTitle;
    this.gdprContainer = gdprContainer;
    this.privacyCheckBox = privacyCheckBox;
    this.agreeCheckBox = agreeCheckBox;
    this.titleText = titleText;
    this.progressContainer = progressContainer;
    this.stepText = stepText;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.hintText = hintText;
    this.avatarImage = avatarImage;
    this.errorText = errorText;
    this.passwordInput = passwordInput;
    this.dateContainer = dateContainer;
    this.dateText = dateText;
    this.countryInput = countryInput;
    this.phoneContainer = phoneContainer;
    this.phonePicker = phonePicker;
    this.photoView = photoView;
    this.nextText = nextText;
    this.accountsPermissionBox = accountsPermissionBox;
    this.genderContainer = genderContainer;
    this.birthdayContainer = birthdayContainer;
    this.birthdayText = birthdayText;
    this.heightContainer = heightContainer;
    this.weightText = weightText;
    this.goalContainer = goalContainer;
    this.reminderContainer = reminderContainer;
    this.reminderText = reminderText;
    this.reminderBox = reminderBox;
    this.toolbar = toolbar;
    this.notesInput = notesInput;
    this.notesHint = notesHint;
  }
}
