/*
 * Vertical list of single-line option fields for a poll, starting with two empty lines. Each
 * line's watcher appends an empty line once the last one gets text, up to MAX_OPTIONS, and reports
 * every edit to the listener. setOptions rebuilds the lines from given texts, and getOptions reads
 * back the filled ones.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.weldetra.android.prime.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of a new poll, one line each; typing in the last line opens another, up to
 * MAX_OPTIONS.
 */
public class PollCreationForm extends LinearLayout {
  private static final int MAX_OPTIONS = 6;

  public interface DataChangeListener {
    void onDataChanged();
  }

  private DataChangeListener listener;

  public PollCreationForm(Context context) {
    this(context, null);
  }

  public PollCreationForm(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    addOptionRow("");
    addOptionRow("");
  }

  public void setOnDataChangeListener(DataChangeListener listener) {
    this.listener = listener;
  }

  /** Replaces the lines with the given options, plus an empty one to add more. */
  public void setOptions(String[] options) {
    removeAllViews();
    if (options != null) {
      for (String option : options) {
        addOptionRow(option);
      }
    }
    // With 3 options this adds a fourth, empty line; with MAX_OPTIONS or more nothing is added,
    // and any options beyond that limit are all kept as given.
    if (getChildCount() < MAX_OPTIONS) {
      addOptionRow("");
    }
  }

  /** The non-empty options, trimmed, in order. */
  public String[] getOptions() {
    List<String> options = new ArrayList<>();
    for (int i = 0; i < getChildCount(); i++) {
      // Casts each child to EditText, which holds while rows come only from addOptionRow.
      String text = ((EditText) getChildAt(i)).getText().toString().trim();
      if (!TextUtils.isEmpty(text)) {
        options.add(text);
      }
    }
    return options.toArray(new String[options.size()]);
  }

  private void addOptionRow(String text) {
    final EditText row = new EditText(getContext());
    row.setSingleLine(true);
    // The hint is numbered from the count before the row is added, so the first line's hint gets
    // 1.
    row.setHint(getContext().getString(R.string.poll_creator_option_hint, getChildCount() + 1));
    // The text is set before the watcher is attached, so prefilled text neither grows the list nor
    // notifies the listener.
    row.setText(text);
    row.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        // Only typing into the last line grows the list, and clearing a line later never removes
        // it.
        if (s.length() > 0 && indexOfChild(row) == getChildCount() - 1
            && getChildCount() < MAX_OPTIONS) {
          addOptionRow("");
        }
        if (listener != null) {
          listener.onDataChanged();
        }
      }
    });
    addView(row);
  }
}
