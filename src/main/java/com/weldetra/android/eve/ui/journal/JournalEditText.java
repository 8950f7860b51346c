/*
 * An EditText that tells a JournalActionListener about each backspace, with the current selection,
 * before the text changes. It wraps the keyboard's input connection so that a one-character
 * backward delete is replayed as DEL key events, which sendKeyEvent then intercepts.
 */
package com.weldetra.android.eve.ui.journal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import timber.log.Timber;

public class JournalEditText extends AppCompatEditText {

  public static interface JournalActionListener {
    void onDeletePressed(int selStart, int selEnd);
  }

  public JournalActionListener actionListener;

  public JournalEditText(Context context, AttributeSet attrs) {
    super(context, attrs);

  }

  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
    if (inputConnection != null) {
      // Only a real connection is wrapped; null passes through. Passing true lets the wrapper's
      // target be replaced later.
      return new JournalInputConnection(inputConnection, true);
    }
    return null;
  }

  public void setJournalActionListener(JournalActionListener actionListener) {
    this.actionListener = actionListener;
  }

  public class JournalInputConnection extends InputConnectionWrapper {

    public JournalInputConnection(InputConnection target, boolean mutable) {
      super(target, mutable);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
      Timber.i("deleteSurroundingText %d %d", beforeLength, afterLength);
      // Keyboards can delete through deleteSurroundingText instead of key events. Converting the
      // one-before, zero-after case routes it through sendKeyEvent and the listener. It returns
      // true only if both events succeed, and the up event is skipped when the down fails. Other
      // lengths pass straight through without notifying the listener.
      if (beforeLength == 1 && afterLength == 0) {
        // generate the delete key events and send them manually
        return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
            sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
      }

      return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
      int action = event.getAction();
      int keyCode = event.getKeyCode();
      Timber.d("key press detected, code: %d, action=%d", keyCode, action);
      // Only key-down is reported, so one press notifies once. The selection is read before super
      // handles the key, so the listener sees the range about to change, for example start 5 and
      // end 5 for a caret after the fifth character.
      if (action == KeyEvent.ACTION_DOWN) {
        // backspace
        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();
        if (keyCode == KeyEvent.KEYCODE_DEL) {
          if (actionListener != null) {
            actionListener.onDeletePressed(selectionStart, selectionEnd);
          }
        }
      }

      return super.sendKeyEvent(event);
    }
  }

}
