/*
 * Wraps an AllSelectionSpinner so that a hint is shown instead of an item until a choice has been
 * made. A TextView inflated alongside the spinner shows the text; tapping it opens the spinner and
 * marks a selection as made. Spinner selections update the text, with an optional prefix, and
 * reach the outer listener only while selectionMade is true, and getSelectedItemPosition reports
 * -1 until then. setSelection sets or clears that flag depending on whether the position lies
 * within the adapter.
 */
package com.weldetra.android.eve.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.weldetra.android.eve.R;
import com.google.common.base.Preconditions;

public class NoDefaultSpinner extends FrameLayout {

  public final AllSelectionSpinner spinner;
  public final TextView textView;
  /**
   * Gates both the text updates and the outer listener; while it is false, the spinner's own
   * current position is ignored.
   */
  public boolean selectionMade = false;
  public OnItemSelectedListener onItemSelectedListener;
  public String prefixText;

  public NoDefaultSpinner(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NoDefaultSpinner(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inflate(context, R.layout.no_default_spinner, this);
    // The layout must put the spinner first and the text view second. A missing child makes
    // getChildAt return null, which checkNotNull rejects, and a wrong type fails the cast.
    spinner = Preconditions.checkNotNull((AllSelectionSpinner) getChildAt(0));
    textView = Preconditions.checkNotNull((TextView) getChildAt(1));

    // The android:hint given in XML becomes the text view's hint, shown while the text is empty.
    TypedArray hintTypedArray = context.obtainStyledAttributes(
        attrs, new int[]{android.R.attr.hint});
    if (hintTypedArray != null) {
      String hintText = hintTypedArray.getString(0);
      if (hintText != null) {
        textView.setHint(hintText);
      }
      hintTypedArray.recycle();
    }

    TypedArray gravityTypedArray = context.obtainStyledAttributes(
        attrs, new int[]{android.R.attr.gravity});

    if (gravityTypedArray != null) {
      // The text falls back to left gravity when no gravity attribute is given.
      textView.setGravity(gravityTypedArray.getInteger(
          0 /* index */, Gravity.LEFT));
      gravityTypedArray.recycle();
    }

    textView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // The flag is set before the list opens so that the choice's callback passes the gate. It
        // stays true even if the list is closed without a pick, after which the spinner's current
        // position is reported.
        selectionMade = true;
        spinner.performClick();
      }
    });
  }

  /**
   * Any position that is negative, out of range, or has no adapter clears the text so that the
   * hint shows again.
   */
  private void setValueForPosition(int i) {
    if (i < 0) {
      setText("");
      return;
    }

    Adapter adapter = spinner.getAdapter();
    if (adapter != null && i < adapter.getCount()) {
      Object item = adapter.getItem(i);
      CharSequence text;
      if (item instanceof CharSequence) {
        text = (CharSequence) item;
      } else {
        String textString = item.toString();
        setText(item.toString());
        text = textString;
      }
      // With prefix "Size" and item "M", the text becomes "Size: M"; with no prefix, it is just
      // "M".
      setText(!TextUtils.isEmpty(prefixText) ? prefixText + ": " + text : text);
    } else {
      setText("");
    }
  }

  public int getCount() {
    return spinner.getCount();
  }

  public int getSelectedItemPosition() {
    // Returns -1 until a selection is made, whatever the spinner's own position is.
    return selectionMade ? spinner.getSelectedItemPosition() : -1;
  }

  public void setAdapter(SpinnerAdapter adapter) {
    spinner.setAdapter(adapter);
    // Selection callbacks are wired only here, so the text never follows the spinner until
    // setAdapter has been called, and each call replaces the previous listener.
    spinner.setOnItemSelectedListener(new AllSelectionSpinner.OnItemSelectedListener() {
      @Override
      public void onItemSelected(int i, boolean fromUser) {
        if (selectionMade) {
          setValueForPosition(i);

          if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(i, fromUser);
          }
        }
      }
    });
  }

  public void setGravity(int gravity) {
    textView.setGravity(gravity);
  }

  public void setOnItemSelectedListener(
      OnItemSelectedListener onItemSelectedListener) {
    this.onItemSelectedListener = onItemSelectedListener;
  }

  public void setPrefixText(String prefixText) {
    this.prefixText = prefixText;
  }

  public void setSelection(int position) {
    SpinnerAdapter adapter = spinner.getAdapter();
    // A valid position sets the flag and moves the spinner. Anything else, such as -1 used to
    // clear, resets the flag and blanks the text.
    if (position >= 0 && adapter != null && position < adapter.getCount()) {
      selectionMade = true;
      spinner.setSelectionWithoutUser(position);
    } else {
      selectionMade = false;
    }
    setValueForPosition(position);
  }

  public void setText(CharSequence text) {
    textView.setText(text);
  }

  public interface OnItemSelectedListener {
    /**
     * wasTap receives the spinner's fromUser value.
     */
    void onItemSelected(int selectedItemPosition, boolean wasTap);
  }
}
