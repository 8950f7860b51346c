package com.weldetra.android.eve.ui.gems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * G15: the invite-for-gems page shows the referral program's page and the user's referral code
 * from the server; a tap copies the code.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteForGemsActivityTest {
  @Test public void referralCodeShowsAndCopies() {
    AppStart.server().table("invite_page", () -> com.google.gson.JsonParser.parseString("{title:'Unlock gems',"
        + "image_url:'https://site.example/invite.png',share_with_friend_title:'Share your code',"
        + "refer_code_intro:'Your code',reward_detail_body:'A friend who joins unlocks gems for you both'}"));
    AppStart.getStarted();
    InviteForGemsActivity activity = Robolectric.buildActivity(InviteForGemsActivity.class,
        InviteForGemsActivity.createIntentWithGem(RuntimeEnvironment.getApplication(), "gem", 60)).setup().get();
    TextView shown = activity.findViewById(R.id.share_text);
    AppStart.await(() -> shown.getText().length() > 0);
    String code = shown.getText().toString();
    Map<String, String> codes = GemsStart.table("invite_codes");
    assertTrue(codes.containsKey(code));

    AppStart.tap(activity.findViewById(R.id.linear_container));
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }
}
