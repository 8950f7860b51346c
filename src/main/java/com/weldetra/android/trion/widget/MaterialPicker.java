/*
 * A base form field that looks like a text input but acts as a button: a TextInputLayout wraps an
 * EditText with no key listener, and this layout takes every touch so that a tap becomes
 * performClick. performClick asks the subclass's getDialog for a dialog, shows it with the field
 * focused until it is dismissed, then calls the optional click listener. Only this view's own
 * state is saved, so subclasses must store and redisplay their values themselves.
 */
package com.weldetra.android.trion.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.weldetra.android.trion.R;
import com.google.android.material.textfield.TextInputLayout;

public class MaterialPicker extends FrameLayout {

  public String errorText;

  public MaterialPickerClickListener clickListener;

  public final TextInputLayout inputLayout;

  public final EditText editText;

  public MaterialPicker(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Both children are built from the same attrs as this layout. For text size, the layout's
   * editTextSize wins, and the MaterialPicker style supplies it only while the value is still -1;
   * the style always supplies the background.
   */
  public MaterialPicker(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inputLayout = new TextInputLayout(context, attrs);
    editText = new AppCompatEditText(context, attrs);

    int editTextSize = -1;
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialPicker);
    if (a != null) {
      editTextSize =
          a.getDimensionPixelSize(R.styleable.MaterialPicker_editTextSize, editTextSize);
      errorText = a.getString(R.styleable.MaterialPicker_errorText);
      a.recycle();
    }

    TypedArray b = context.obtainStyledAttributes(R.style.MaterialPicker, R.styleable.MaterialPicker);
    if (b != null) {
      for (int i = 0, n = b.getIndexCount(); i < n; i++) {
        int attr = b.getIndex(i);
        if (attr == R.styleable.MaterialPicker_editTextBackground) {
          editText.setBackgroundResource(b.getResourceId(attr, 0));
        } else if (attr == R.styleable.MaterialPicker_editTextSize && editTextSize < 0) {
          editTextSize = b.getDimensionPixelSize(attr, editTextSize);
        }
      }
      b.recycle();
    }

    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);

    inputLayout.setLayoutParams(
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    editText.setLayoutParams(
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    inputLayout.addView(editText);
    addView(inputLayout);
    editText.setHintTextColor(ContextCompat.getColor(context, android.R.color.transparent));
    // With no key listener the field cannot be typed into, so its text changes only through code.
    editText.setKeyListener(null);
    setClickable(true);
  }

  public Dialog getDialog() {
    return null;
  }

  // disable children touch events
  @Override
  public boolean onInterceptTouchEvent(MotionEvent e) {
    // Returning true sends every touch to this layout, so the EditText never handles a tap itself
    // and the click reaches performClick.
    return true;
  }

  /**
   * Only this view's own state is thawed and frozen, not the children's, so the framework does not
   * restore the EditText's text.
   */
  @Override public void dispatchRestoreInstanceState(SparseArray container) {
    super.dispatchThawSelfOnly(container);
  }

  @Override public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
    super.dispatchFreezeSelfOnly(container);
  }

  public CharSequence getHint() {
    return inputLayout.getHint();
  }

  @Override public boolean performClick() {
    final Dialog d = getDialog();
    // The base getDialog returns null, so a plain MaterialPicker shows nothing and only calls the
    // listener.
    if (d != null) {
      // Focus marks the field as active while the dialog is up, and the dismiss listener clears it
      // however the dialog closes.
      editText.requestFocus();
      d.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override public void onDismiss(DialogInterface dialog) {
          editText.clearFocus();
        }
      });
      d.show();
    }
    if (clickListener != null) {
      clickListener.onClick();
    }
    return super.performClick();
  }

  public void setErrorEnabled(boolean enabled) {
    // Always applies the errorText read from attributes, then toggles the error state, so no other
    // message can be passed in here.
    inputLayout.setError(errorText);
    inputLayout.setErrorEnabled(enabled);
  }

  public void setHint(CharSequence hint) {
    inputLayout.setHint(hint);
  }

  public void setMaterialPickerClickListener(MaterialPickerClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public interface MaterialPickerClickListener {
    void onClick();
  }
}
