package com.weldetra.android.eve.ui;

import static com.weldetra.android.eve.AppStart.tap;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.model.UserPref;
import com.weldetra.android.eve.pref.AppPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J26: the debug page copies the user id and lets a dismissed announcement show again. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

  @Test
  public void copiesUserIdAndResetsAnnouncementDismissal() {
    Context context = RuntimeEnvironment.getApplication();
    new UserPref(context).put("id", 4242L);
    AppPrefs prefs = new AppPrefs(context);
    prefs.setAnnouncementDismissId("7");
    DebugActivity activity = Robolectric.setupActivity(DebugActivity.class);

    TextView userId = activity.findViewById(R.id.userIdTextView);
    assertEquals("User ID: 4242", userId.getText().toString());
    tap(userId);
    ClipboardManager clipboard =
        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("4242", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    tap(activity.findViewById(R.id.resetAnnouncementTextView));
    assertEquals("", new AppPrefs(context).getAnnouncementDismissId());
  }
}
