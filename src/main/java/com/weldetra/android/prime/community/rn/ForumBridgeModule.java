/*
 * Gives React Native JavaScript a set of community actions under the module name ForumBridge:
 * chatting with a user, opening the conversation screen, sharing links or images, saving an image
 * to the gallery and starting group creation. Each React method first looks up the current
 * activity and does nothing, or resolves false, when there is none, so calls made while no screen
 * is in front have no effect. getConstants hands JavaScript a fixed map of the base URL and two
 * version numbers. The nested Factory holds the injected dependencies so that a module can be
 * built for each React context.
 */
package com.weldetra.android.prime.community.rn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.weldetra.android.blurr.chat.model.BlurrParticipant;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.blurr.chat.ui.gating.InitChatActivity;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.modules.BaseReactContextBaseJavaModule;
import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.ui.GroupCreatorActivity;
import com.weldetra.android.prime.community.utils.GuestChecker;
import com.weldetra.android.prime.ui.widget.TopicShareSheet;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.file.PhotoStore;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.android.trion.utils.ShareUtils;
import com.weldetra.log.Blaster;
import com.google.common.base.Preconditions;

import dagger.Lazy;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class ForumBridgeModule extends BaseReactContextBaseJavaModule {
  /**
   * Keys of the map returned by getConstants; JavaScript reads the values under these names, so
   * renaming a key breaks the script side.
   */
  private static final String CONSTANT_KEY_BASE_URL = "baseURL";
  /**
   * Reported to JavaScript through getConstants under chatVersion; VIDEO_VERSION below is reported
   * the same way under videoVersion.
   */
  private static final int CHAT_VERSION = 2;
  private static final String CONSTANT_KEY_CHAT_VERSION = "chatVersion";
  private static final int VIDEO_VERSION = 1;
  private static final String CONSTANT_KEY_VIDEO_VERSION = "videoVersion";
  private final BuildInfo buildInfo;
  private final GroupService groupService;
  /**
   * The Lazy wrappers delay obtaining UserInfo, AccountMissingHandler and PhotoStore until their
   * first get() call, so building this module does not obtain them.
   */
  private final Lazy<UserInfo> userInfoLazy;

  private final Lazy<AccountMissingHandler> accountMissingHandlerLazy;
  private final Lazy<PhotoStore> photoStoreLazy;

  public ForumBridgeModule(IAppInfo appInfo, ReactApplicationContext reactContext, BuildInfo buildInfo,
                           GroupService groupService, Lazy<UserInfo> userInfo,
                           Lazy<AccountMissingHandler> accountMissingHandler, Lazy<PhotoStore> photoStoreLazy) {
    super(appInfo, reactContext);
    this.buildInfo = buildInfo;
    this.groupService = groupService;
    this.userInfoLazy = userInfo;
    this.accountMissingHandlerLazy = accountMissingHandler;
    this.photoStoreLazy = photoStoreLazy;
  }

  @Override
  public String getName() {
    // JavaScript finds this module by this name, so it must match the name the script side uses.
    return "ForumBridge";
  }

  /**
   * Returns the inverse of GuestChecker.check for the current user, account handler and activity,
   * so true means the check did not pass.
   */
  private boolean isGuest() {
    return !GuestChecker.check(userInfoLazy.get(), accountMissingHandlerLazy.get(),
            getCurrentActivityWrapper());
  }

  @ReactMethod
  public void chatWithUser(final ReadableMap targetUser) {
    // A null map from JavaScript ends the call before anything is read.
    if (targetUser == null) {
      return;
    }
    final Activity activity = getCurrentActivityWrapper();
    if (activity == null) {
      return;
    }
    // Guava's checkState throws IllegalStateException when the current activity is not a
    // FragmentActivity, which show2 below is given.
    Preconditions.checkState(activity instanceof FragmentActivity);

    // The participant is built from the map's first_name, id and profile_image strings; id must be
    // a decimal string, e.g. "123" becomes 123L, since Long.valueOf throws NumberFormatException
    // otherwise.
    BlurrParticipant blurrParticipant = new BlurrParticipant()
        .setName(targetUser.getString("first_name"))
        .setGlowId(Long.valueOf(targetUser.getString("id")))
        .setAvatarUrl(targetUser.getString("profile_image"));
    InitChatActivity.show2((FragmentActivity) activity, blurrParticipant, 14);
    // Logs the click with the target user id and a fixed src of forum_profile; the anonymous
    // HashMap subclass fills itself in its initializer block.
    Blaster.logEvent("button_click_forum_click_chat_button",
        new HashMap<String, String>() {
          {
            put("tgt_user_id", String.valueOf(targetUser.getString("id")));
            put("src", "forum_profile");
          }
        });
  }

  /**
   * Opens the conversation screen from the current activity, or does nothing when no activity is
   * shown.
   */
  private void showBlurrHomeScreen() {
    Activity activity = getCurrentActivityWrapper();
    if (activity != null) {
      ConversationActivity.start(activity);
    }
  }

  @Override
  public Map<String, Object> getConstants() {
    // A new map on each call, holding the base URL from BuildInfo, chatVersion 2 and videoVersion
    // 1.
    final Map<String, Object> constants = new HashMap<>();
    constants.put(CONSTANT_KEY_BASE_URL, buildInfo.getBaseUrl());
    constants.put(CONSTANT_KEY_CHAT_VERSION, CHAT_VERSION);
    constants.put(CONSTANT_KEY_VIDEO_VERSION, VIDEO_VERSION);
    return constants;
  }

  @ReactMethod
  public void share(String dialogTitle, String shareTitle, String url) {
    Activity activity = getCurrentActivityWrapper();
    if (activity == null) {
      return;
    }

    // The dialog title, share title and url are passed to ShareUtils as given.
    ShareUtils.share(activity, dialogTitle, shareTitle, url);
  }

  @ReactMethod
  public void openChat() {
    showBlurrHomeScreen();
  }

  @ReactMethod
  public void canShareTo(final String packageName,
                         final String imagePath,
                         final String title,
                         final String link,
                         Promise promise) {
    // Resolves with whether TopicShareSheet can share to the package, telling it only whether an
    // image path was given; with no activity it resolves false, so the promise is settled on both
    // paths.
    FragmentActivity activity = (FragmentActivity) getCurrentActivityWrapper();
    if (activity != null) {
      promise.resolve(TopicShareSheet.canShareTo(activity, packageName, !TextUtils.isEmpty(imagePath)));
    } else {
      promise.resolve(false);
    }
  }

  @ReactMethod
  public void shareTo(final String packageName,
                      final String imagePath,
                      final String title,
                      final String link) {
    final FragmentActivity activity = (FragmentActivity) getCurrentActivityWrapper();
    if (activity != null) {
      // The share sheet is opened on the UI thread because React methods are called off the main
      // thread.
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // The text is the title alone when link is null or empty, otherwise title, one space and
          // link, e.g. "Hi" and "L" give "Hi L".
          TopicShareSheet.openShareSheet(activity, packageName, imagePath,
              TextUtils.isEmpty(link) ? title : title + " " + link);
        }
      });
    }
  }

  @ReactMethod
  public void startShare(final String link, final String title, String achievementTitle) {
    final FragmentActivity activity = (FragmentActivity) getCurrentActivityWrapper();
    if (activity != null) {
      // Posted to the UI thread for the same reason as in shareTo; the text sheet is shown through
      // the activity's support fragment manager.
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          TopicShareSheet.openTextShareSheet(activity.getSupportFragmentManager(), link, title);
        }
      });
    }
  }

  @SuppressLint("StaticFieldLeak")
  @ReactMethod
  public void saveImage(final String uri) {
    // Saving runs on a background thread; the uri string arrives as params[0] and is parsed there.
    new AsyncTask<String, Void, Boolean>() {
      @Override
      public Boolean doInBackground(String... params) {
        try {
          PhotoStore photoStore = photoStoreLazy.get();
          // An IOException from saveToGallery is printed and turns the result into false; other
          // exceptions are not caught here.
          photoStore.saveToGallery(getCurrentActivity(),
                  Uri.parse(params[0]));
          return true;
        } catch (IOException e) {
          e.printStackTrace();
        }
        return false;
      }

      @Override
      public void onPostExecute(Boolean isSucceed) {
        super.onPostExecute(isSucceed);
        new StringBuilder().append("result: ").append(isSucceed ? "succeed" : "fail");
      }
    }.execute(uri);
  }

  @ReactMethod
  public void createGroup() {
    final Activity activity = getCurrentActivityWrapper();
    if (activity == null) {
      return;
    }

    // The activity is held weakly so the pending request does not keep it alive.
    final WeakReference<Activity> weakRef = new WeakReference<>(activity);
    // Requests the group creation prerequisite, composed with RXUtils.applySchedulers before
    // subscribing.
    groupService.getGroupCreationPrerequisite()
        .compose(RXUtils.applySchedulers())
        .subscribe(prerequisite -> {
          // If the activity was collected while the request was pending, the result is dropped.
          if (weakRef.get() == null) {
            return;
          }
          Activity act = weakRef.get();
          // When not qualified, the prerequisite's message is shown as a long toast through the
          // application context and no screen opens.
          if (!prerequisite.isQualified()) {
            Toast.makeText(act.getApplicationContext(), prerequisite.getMessage(), Toast.LENGTH_LONG).show();
            return;
          }
          Intent intent = GroupCreatorActivity.createIntent(
              act, prerequisite.getCategories());
          // 704 is the request code this activity receives back in onActivityResult.
          act.startActivityForResult(intent, 704);
        }, throwable -> {
          // Errors are logged through Timber only while the activity is still reachable.
          if (weakRef.get() == null) {
            return;
          }
          Timber.e("createGroup", throwable.getMessage());
        });
  }

  /**
   * Holds every dependency except the React context, so create can build a module for each context
   * it is given.
   */
  public static class Factory {

    public final BuildInfo buildInfo;
    public final GroupService groupService;
    public final Lazy<UserInfo> userInfo;
    public final Lazy<AccountMissingHandler> accountMissingHandler;
    public final IAppInfo appInfo;
    public final Lazy<PhotoStore> photoStoreLazy;

    public Factory(IAppInfo appInfo, BuildInfo buildInfo, GroupService groupService,
                   Lazy<UserInfo> userInfo, Lazy<AccountMissingHandler> accountMissingHandler, Lazy<PhotoStore> photoStoreLazy) {
      this.appInfo = appInfo;
      this.buildInfo = buildInfo;
      this.groupService = groupService;
      this.userInfo = userInfo;
      this.accountMissingHandler = accountMissingHandler;
      this.photoStoreLazy = photoStoreLazy;
    }

    /**
     * Each call builds a new module that shares these same dependency objects and Lazy wrappers.
     */
    public ForumBridgeModule create(ReactApplicationContext reactContext) {
      return new ForumBridgeModule(appInfo, reactContext, buildInfo, groupService, userInfo,
          accountMissingHandler, photoStoreLazy);
    }
  }
}
