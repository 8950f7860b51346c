package com.weldetra.android.prime.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.weldetra.android.eve.ui.RootActivity;
import com.weldetra.android.eve.ui.landing.WelcomeActivity;
import com.weldetra.android.prime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 32: the welcome screen the app starts on tells, in red, the community's age limit. */
@RunWith(RobolectricTestRunner.class)
public class AgeLimitViewTest {

  @Test public void theWelcomeScreenShowsTheAgeLimit() {
    Context app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(RootActivity.class.getName(), launch.getComponent().getClassName());
    Activity root = Robolectric.buildActivity(RootActivity.class, launch).setup().get();
    ShadowLooper.idleMainLooper();
    Intent welcome = shadowOf(root).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();

    TextView disclaimer = screen.findViewById(R.id.txt_age_restriction_age_disclaimer);
    Spanned text = (Spanned) disclaimer.getText();
    ForegroundColorSpan red = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
    assertEquals(Color.parseColor("#ff4343"), red.getForegroundColor());
    assertEquals("16 years old", text.subSequence(text.getSpanStart(red), text.getSpanEnd(red)).toString());
  }
}
