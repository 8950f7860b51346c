/*
 * A journey card shows Download and links to the store until its app's package is installed, then
 * shows Open. A card whose status row has no texts hides that row's primary text. The cards are
 * built directly from attribute sets on a plain activity.
 */
package com.weldetra.android.prima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.util.AttributeSet;
import android.view.View;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prima.journeypage.JourneyCardBaby;
import com.weldetra.android.prima.journeypage.JourneyCardGlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A journey card offers its sibling app from the store, or opens it once installed.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyCardTest {

  @Test public void downloadsFromTheStoreOrOpensTheInstalledApp() {
    Application app = RuntimeEnvironment.getApplication();
    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    // The card's title attribute comes from a built AttributeSet rather than a layout file.
    AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.title, "Baby").build();
    JourneyCardBaby card = new JourneyCardBaby(screen, attrs);
    screen.setContentView(card);
    assertEquals("Download", card.actionButton.getText().toString());
    AppStart.tap(card.actionButton);
    // The check stops at the package id, so any text after it is left unchecked.
    assertTrue(shadowOf(screen).getNextStartedActivity().getDataString()
        .startsWith("market://details?id=" + App.NOAH.packageId));

    // The package manager now reports App.NOAH's package as installed.
    PackageInfo installed = new PackageInfo();
    installed.packageName = App.NOAH.packageId;
    shadowOf(app.getPackageManager()).installPackage(installed);
    // The card reads the install state when it is built, so a new card is needed to see the
    // change.
    card = new JourneyCardBaby(screen, attrs);
    assertEquals("Open", card.actionButton.getText().toString());
  }

  @Test public void statusRowsWithoutTextsLeaveThemOut() {
    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.title, "Glow").build();
    JourneyCardGlow card = new JourneyCardGlow(screen, attrs);
    // The Glow card is built with no status texts, so avoidYesSelector's primary text is GONE.
    assertEquals(View.GONE, card.avoidYesSelector.primaryText.getVisibility());
  }
}
