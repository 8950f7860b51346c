package com.weldetra.android.eve.ui.notification;

import static com.weldetra.android.eve.ui.utils.AppStart.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.utils.AppStart;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.CoreRoutes;

/** N2: the period row opens its category's switches from the server; a switch turned off is off there. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {
  @Test public void periodSwitchTurnedOffIsOffOnTheServer() {
    CoreRoutes.Account account = AppStart.signUp();
    NotificationSettingGroupActivity group = Robolectric.buildActivity(NotificationSettingGroupActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), NotificationSettingGroupActivity.class)).setup().get();
    group.onClickItem(group.findViewById(R.id.setting_period_layout));
    Intent intent = shadowOf(group).getNextStartedActivity();
    NotificationSettingActivity activity =
        Robolectric.buildActivity(NotificationSettingActivity.class, intent).setup().visible().get();
    assertTrue(idleUntil(() -> activity.adapter.getItemCount() > 0));
    assertEquals("period", activity.group);

    int late = activity.adapter.ntfSettings.get(1).getNtf().equals("period_late") ? 1 : 0;
    activity.binding.settingsList.measure(0, 0);
    activity.binding.settingsList.layout(0, 0, 1000, 2000);
    activity.binding.settingsList.findViewHolderForLayoutPosition(late).itemView
        .findViewById(R.id.switch_view).performClick();
    String token = account.user.get("encrypted_token").getAsString();
    assertTrue(idleUntil(() -> BackendServer.start().<Map<String, Set<String>>>table("ntf_off",
        ConcurrentHashMap::new).getOrDefault(token, Set.of()).contains("period_late")));
  }
}
