/*
 * Base binding for the sign-in screen that exposes its inputs, button, checkbox, country code
 * picker and toolbar as final fields. A subclass passes the views into the constructor in a fixed
 * order, and the constructor stores each in the field of the same name once ViewDataBinding is set
 * up, so the argument order must match the subclass's casts exactly.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.countrypicker.CountryCodePicker;

public abstract class ActivitySignInBinding extends ViewDataBinding {
  /**
   * emailInput and email share a type, so swapping them in the constructor call would compile yet
   * bind the wrong views.
   */
  public final AutoCompleteTextView emailInput;

  public final LinearLayout emailInputLayout;

  public final TextView signInText;

  /**
   * The view in this slot must be an EditText, or the subclass's cast fails during construction.
   */
  public final EditText password;

  public final AutoCompleteTextView email;

  public final LinearLayout emailLayout;

  public final CountryCodePicker countryCodePicker;

  public final Button signInButton;

  public final AppCompatCheckBox rememberMe;

  public final TextView forgotPassword;

  public final Toolbar toolbar;

  public ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView emailInput, LinearLayout emailInputLayout, TextView signInText,
      EditText password, AutoCompleteTextView email, LinearLayout emailLayout,
      CountryCodePicker countryCodePicker, Button signInButton, AppCompatCheckBox rememberMe,
      TextView forgotPassword, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.signInText = signInText;
    this.password = password;
    this.email = email;
    this.emailLayout = emailLayout;
    this.countryCodePicker = countryCodePicker;
    this.signInButton = signInButton;
    this.rememberMe = rememberMe;
    this.forgotPassword = forgotPassword;
    this.toolbar = toolbar;
  }
}
