package com.weldetra.android.prime.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.weldetra.android.prime.PrimeTestApplication;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.Category;
import com.weldetra.android.prime.community.event.GuestNotAllowedEvent;
import com.weldetra.android.prime.community.rest.GroupCreationPrerequisite;
import com.weldetra.android.prime.community.ui.GroupCreatorActivity;
import com.weldetra.android.trion.base.Train;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendServer;

/**
 * Create a group (ForumBridge.createGroup's path): the prerequisite's categories fill the form,
 * and the posted group is stored and handed back with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PrimeTestApplication.class)
public class GroupCreatorActivityTest {

  @Test public void createsTheGroupInTheChosenCategory() {
    BackendServer server = BackendServer.start();
    server.reset();
    java.util.Map<Long, JsonObject> categories = server.table("prime.categories", java.util.TreeMap::new);
    java.util.Map<Long, JsonObject> groups = server.table("prime.groups", java.util.HashMap::new);
    JsonObject category = new JsonObject();
    category.addProperty("id", 7L);
    category.addProperty("name", "Trying to conceive");
    categories.put(7L, category);

    PrimeTestApplication app = (PrimeTestApplication) RuntimeEnvironment.getApplication();
    GroupCreationPrerequisite prerequisite =
        app.groupService.getGroupCreationPrerequisite().toBlocking().first();
    GroupCreatorActivity activity = Robolectric.buildActivity(GroupCreatorActivity.class,
        GroupCreatorActivity.createIntent(app, prerequisite.getCategories())).setup().get();
    ((EditText) activity.findViewById(R.id.group_creator_name)).setText("Spring babies");
    ((EditText) activity.findViewById(R.id.group_creator_desc)).setText("Due in spring");
    activity.findViewById(R.id.group_creator_submit).performClick();
    PrimeTestApplication.await(activity::isFinishing);

    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    JsonObject stored = groups.get(shadowOf(activity).getResultIntent().getLongExtra("group_id", -1));
    assertEquals("Spring babies", stored.get("name").getAsString());
    assertEquals(7L, stored.get("category_id").getAsLong());
  }

  /** Job 36: a guest-not-allowed event on a prime screen sends the user to sign-in (1000). */
  @Test public void aGuestIsSentToSignIn() {
    PrimeTestApplication app = (PrimeTestApplication) RuntimeEnvironment.getApplication();
    Robolectric.buildActivity(GroupCreatorActivity.class,
        GroupCreatorActivity.createIntent(app, new Category[0])).setup();
    Train.getInstance().post(new GuestNotAllowedEvent());
    assertEquals(java.util.Collections.singletonList(1000), app.accountMissing);
  }
}
