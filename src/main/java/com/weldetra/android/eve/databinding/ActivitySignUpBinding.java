/*
 * Base binding for the sign-up screen. Its constructor accepts fourteen views in a fixed order
 * and, once ViewDataBinding is set up, keeps six of them as fields: the title text, the name and
 * password inputs, and the terms, privacy and footer text.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  public final TextView titleText;

  public final EditText nameInput;

  public final EditText passwordInput;

  public final TextView termsText;

  public final TextView privacyText;

  public final TextView footerText;

  /**
   * A subclass must pass views in exactly this order, since several parameters share a type, such
   * as the four TextInputLayouts, and a swap would still compile.
   */
  public ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextInputLayout nameLayout, TextView titleText,
      AutoCompleteTextView emailInput, TextInputLayout emailLayout, EditText nameInput,
      TextInputLayout passwordLayout, EditText passwordInput, TextInputLayout confirmLayout,
      TextView termsText, TextView privacyText, AppCompatCheckBox agreeCheckBox,
      TextView footerText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.termsText = termsText;
    this.privacyText = privacyText;
    this.footerText = footerText;
  }
}
