/*
 * Calls the forum page's React Native modules directly on its ReactContext, as the page's JS
 * would, and checks the native screens they start. openForumPage builds the shell activity for the
 * "/community/home" route and returns its current ReactContext, whose current activity receives
 * the intents the modules start. The group test follows one flow across two activities: the bridge
 * starts the creator form for a result, the form is built from that captured intent, filled in and
 * submitted, and its result extra is looked up in the server's groups table. The tag test passes
 * options shaped like the JS call and reads the picker intent's JSON extra.
 */
package com.weldetra.android.prime.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.freeway.rn.RNShellActivity;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.rn.ForumBridgeModule;
import com.weldetra.android.prime.community.rn.VideoPickerModule;
import com.weldetra.android.prime.community.ui.GroupCreatorActivity;
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.BackendServer;

/** The forum page's native modules, called as its JS calls them. */
@RunWith(RobolectricTestRunner.class)
public class ForumReactPackageTest {

  /**
   * setup() runs the activity through to resume, and the tests call modules on the returned
   * context without waiting for it.
   */
  private static ReactContext openForumPage() {
    RNShellActivity forum = Robolectric.buildActivity(RNShellActivity.class, NativeNavigatorUtil
        .createRouteIntent(RuntimeEnvironment.getApplication(), "/community/home")).setup().get();
    return forum.getReactInstanceManager().getCurrentReactContext();
  }

  /**
   * ForumBridge's createGroup opens the form with the
   * prerequisite's categories; the posted group is stored and handed back.
   */
  @Test public void createGroupOpensTheFormAndTheGroupIsStored() {
    BackendServer server = AppStart.server();
    AppStart.logInAnn();
    // The category is stored before the page opens, so the form is opened with it among its
    // categories.
    java.util.Map<Long, JsonObject> categories = server.table("prime.categories", java.util.TreeMap::new);
    java.util.Map<Long, JsonObject> groups = server.table("prime.groups", java.util.concurrent.ConcurrentHashMap::new);
    JsonObject category = new JsonObject();
    category.addProperty("id", 7L);
    category.addProperty("name", "Trying to conceive");
    categories.put(7L, category);

    ReactContext react = openForumPage();
    Activity forum = react.getCurrentActivity();
    // The form is started asynchronously, so the test waits on the forum activity's queue of
    // activities started for a result.
    react.getNativeModule(ForumBridgeModule.class).createGroup();
    // peek leaves the intent in the queue, so the get on the next line can still take it.
    AppStart.await(() -> shadowOf(forum).peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult form = shadowOf(forum).getNextStartedActivityForResult();
    assertEquals(704, form.requestCode);

    // The creator is built from the captured intent, so it sees exactly the extras the bridge put
    // on it.
    GroupCreatorActivity activity = Robolectric.buildActivity(GroupCreatorActivity.class, form.intent)
        .setup().get();
    // its photo button shows what it does: a tap opens the photos to pick from
    AppStart.tap(AppStart.withWords(activity.getWindow().getDecorView(), activity.getString(R.string.community_insert_image)));
    assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    ((EditText) activity.findViewById(R.id.group_creator_name)).setText("Spring babies");
    ((EditText) activity.findViewById(R.id.group_creator_desc)).setText("Due in spring");
    // Submitting posts the group to the server, and the wait for isFinishing gives that post time
    // to finish before the result is read.
    AppStart.tap(activity.findViewById(R.id.group_creator_submit));
    AppStart.await(activity::isFinishing);

    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    // The result's group_id is the key into the groups table; the default of -1 finds no entry, so
    // stored would be null and the next line would throw.
    JsonObject stored = groups.get(shadowOf(activity).getResultIntent().getLongExtra("group_id", -1));
    assertEquals("Spring babies", stored.get("name").getAsString());
    // Category 7 is the only one seeded, so this shows the form posted the category it was opened
    // with.
    assertEquals(7L, stored.get("category_id").getAsLong());
  }

  /** The video picker's tag step opens the channel picker on the tags already chosen. */
  @Test public void selectTagsOpensTheChannelPickerOnTheChosenTags() {
    ReactContext react = openForumPage();
    WritableMap yoga = Arguments.createMap();
    yoga.putString("tag", "yoga");
    WritableArray tags = Arguments.createArray();
    tags.pushMap(yoga);
    WritableMap options = Arguments.createMap();
    // selectedTags is a list of maps keyed "tag"; the intent extra checked below carries each of
    // them as a "name" in a JSON array.
    options.putArray("selectedTags", tags);

    // Both callbacks do nothing. The started intent is read right after this call with no wait.
    react.getNativeModule(VideoPickerModule.class).selectTags(options, args -> {}, args -> {});

    Intent picker = shadowOf(react.getCurrentActivity()).getNextStartedActivity();
    assertEquals(PickChannelActivity.class.getName(), picker.getComponent().getClassName());
    // The channels extra is a JSON string, so Gson parses it back into an array to read the first
    // entry's name.
    assertEquals("yoga", new Gson().fromJson(picker.getStringExtra("key.selected.channels"),
        JsonArray.class).get(0).getAsJsonObject().get("name").getAsString());
  }
}
