/*
 * Drives the debug page and the ads debug page it opens, reading the results back from
 * preferences. The user id and the announcement dismissal are written before the page is built,
 * because the page reads them when it is set up. The test taps through in order: copy the id,
 * reset the dismissal, open ads debug, then flip its switches. Each setting is then checked
 * through the ads preferences and the ads debug config.
 */
package com.weldetra.android.eve.ui;

import static com.weldetra.android.eve.AppStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.weldetra.android.ads.debug.AdsDebugActivity;
import com.weldetra.android.ads.debug.AdsDebugConfig;
import com.weldetra.android.ads.debug.AdsPrefs;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.model.UserPref;
import com.weldetra.android.eve.pref.AppPrefs;
import net.nativo.sdk.ntvcore.NtvAdData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The debug page copies the user id and lets a dismissed announcement show again; the ads
 * debug page it opens keeps its test switches: the ad switch, and the Nativo ad type, shown only
 * while Nativo test ads are on.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

  @Test
  public void copiesUserIdAndResetsAnnouncementDismissal() {
    Context context = RuntimeEnvironment.getApplication();
    // User id 4242 is stored under "id" before setup; the row shows it as "User ID: 4242".
    new UserPref(context).put("id", 4242L);
    AppPrefs prefs = new AppPrefs(context);
    // A dismissal id is set so that the reset has a stored value to clear.
    prefs.setAnnouncementDismissId("7");
    DebugActivity activity = Robolectric.setupActivity(DebugActivity.class);

    TextView userId = activity.findViewById(R.id.userIdTextView);
    assertEquals("User ID: 4242", userId.getText().toString());
    tap(userId);
    ClipboardManager clipboard =
        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // The clipboard gets only the bare id, without the row's label.
    assertEquals("4242", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    tap(activity.findViewById(R.id.resetAnnouncementTextView));
    // A new AppPrefs is read here, so the check sees the stored value rather than the state of the
    // instance set above.
    assertEquals("", new AppPrefs(context).getAnnouncementDismissId());

    tap(activity.findViewById(R.id.adsDebugTextView));
    // The ads debug page is built from the intent that the debug row started.
    AdsDebugActivity ads = Robolectric.buildActivity(AdsDebugActivity.class, AppStart.next()).setup().get();
    View adTypes = ads.findViewById(com.weldetra.android.ads.R.id.navito_ad_type_group);
    // The Nativo ad type group is hidden until the Nativo test switch is turned on.
    assertFalse(adTypes.isShown());
    tap(ads.findViewById(com.weldetra.android.ads.R.id.navito_test_switch));
    assertTrue(adTypes.isShown());
    tap(ads.findViewById(com.weldetra.android.ads.R.id.navito_story_radio));
    // Because the ad switch reads false after this single tap, it must have started on.
    tap(ads.findViewById(com.weldetra.android.ads.R.id.dfp_ads_switch));
    AdsPrefs adsPrefs = new AdsPrefs(ads);
    assertTrue(adsPrefs.isNavitoTestEnabled());
    assertEquals(NtvAdData.NtvAdType.STORY, adsPrefs.getAdType());
    assertFalse(adsPrefs.isDfpAdsEnabled());
    // The ads debug config reads the same stored switch, so turning the ad switch off on the page
    // turns DFP ads off for the app.
    assertFalse(AdsDebugConfig.INSTANCE.isDfpAdsEnabled(ads));
  }
}
