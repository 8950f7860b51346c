/*
 * Opens the welcome screen and checks two spans. The first foreground-colour span of the
 * disclaimer must be #ff4343 and cover exactly the age words. A touch on the first clickable span
 * of the contact line must start an activity whose EXTRA_INTENT is an ACTION_SENDTO intent.
 */
package com.weldetra.android.prime.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The welcome screen the app starts on tells, in red, the community's age limit, and whom to write to. */
@RunWith(RobolectricTestRunner.class)
public class AgeLimitViewTest {

  @Test public void theWelcomeScreenShowsTheAgeLimit() {
    Activity screen = AppStart.welcome();

    TextView disclaimer = screen.findViewById(R.id.txt_age_restriction_age_disclaimer);
    Spanned text = (Spanned) disclaimer.getText();
    // Only the first colour span is read, so another colour span placed before it would change
    // which text is checked.
    ForegroundColorSpan red = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
    assertEquals(Color.parseColor("#ff4343"), red.getForegroundColor());
    assertEquals("16 years old", text.subSequence(text.getSpanStart(red), text.getSpanEnd(red)).toString());

    // its contact line shows, and a tap on its link writes to support
    TextView contact = (TextView) AppStart.withWords(screen.getWindow().getDecorView(),
        screen.getString(R.string.age_limit_contact));
    Spanned words = (Spanned) contact.getText();
    int[] at = new int[2];
    contact.getLocationInWindow(at);
    // A real touch is made because only a touch position says which span was hit. x is the window
    // offset plus the left padding plus the horizontal position one character into the span, so
    // the touch lands inside the link and not on its edge.
    float x = at[0] + contact.getTotalPaddingLeft() + contact.getLayout().getPrimaryHorizontal(
        words.getSpanStart(words.getSpans(0, words.length(), ClickableSpan.class)[0]) + 1);
    // y is the view's vertical middle in window coordinates, matching the x computed from the
    // window offset.
    float y = at[1] + contact.getHeight() / 2f;
    long time = SystemClock.uptimeMillis();
    // A DOWN and an UP at the same point, 50 ms apart, make a complete tap; the span is clicked on
    // the UP.
    contact.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
    contact.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    // The mail intent is unwrapped from EXTRA_INTENT of the started intent, so the outer intent
    // only has to carry it.
    Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
  }
}
