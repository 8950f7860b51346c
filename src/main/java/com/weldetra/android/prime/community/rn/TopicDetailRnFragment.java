/*
 * Shows a React Native topic detail screen for one Topic, with a native options menu for
 * bookmarking and sharing it. The topic travels through the fragment arguments as JSON and is
 * parsed back in onCreate; getInitialProps then turns its id and an optional reply id into the
 * props for the React view. Bookmarking flips the local state and icon first, then sends the new
 * state to the group service. Sharing opens the system chooser with the topic title and web URL.
 */
package com.weldetra.android.prime.community.rn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rn.BaseRNFragment;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.rest.JsonResponse;
import com.weldetra.android.prime.community.utils.GuestChecker;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.log.Blaster;
import com.google.gson.Gson;

import dagger.Lazy;
import dagger.android.support.AndroidSupportInjection;

public class TopicDetailRnFragment extends BaseRNFragment {
  /**
   * Null until onCreate parses the arguments; getInitialProps and the menu callbacks read it
   * afterwards.
   */
  public Topic topic;
  public Lazy<GroupService> groupServiceLazy;
  public Lazy<AccountMissingHandler> accountMissingHandlerLazy;
  public UserInfo userInfo;
  public RNPubSub rnPubSub;

  public static TopicDetailRnFragment newInstance(Topic topic) {
    // A reply id of -1 means no reply, and getInitialProps then leaves replyId out.
    return newInstanceForReply(topic, -1);
  }

  public static TopicDetailRnFragment newInstanceForReply(Topic topic, long replyId) {
    TopicDetailRnFragment fragment = new TopicDetailRnFragment();
    Bundle arguments = new Bundle();
    Gson gson = new Gson();
    // The topic is stored as a Gson JSON string so it fits in the Bundle; onCreate rebuilds it as
    // a new object.
    arguments.putString("topic", gson.toJson(topic));
    arguments.putLong("reply_id", replyId);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override public Bundle getInitialProps() {
    Bundle initialProps = new Bundle();
    // Example: topic id 42 and reply id 7 give url /community/topic/42, replyId "7" and
    // hide_toolbar true, all nested in the returned bundle under initialProps.
    initialProps.putString("url", "/community/topic/" + topic.getId());
    if (getArguments().getLong("reply_id", -1) != -1) {
      initialProps.putString("replyId", String.valueOf(getArguments().getLong("reply_id", -1)));
    }
    initialProps.putBoolean("hide_toolbar", true);
    Bundle bundle = new Bundle();
    bundle.putBundle("initialProps", initialProps);
    return bundle;
  }

  @Override public void onAttach(Activity activity) {
    // Dependencies are injected before super.onAttach, so the fields are set before later
    // lifecycle steps use them.
    AndroidSupportInjection.inject(this);
    super.onAttach(activity);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Turns on onCreateOptionsMenu and the other menu callbacks for this fragment.
    setHasOptionsMenu(true);
    String topicJson = getArguments().getString("topic");
    Gson gson = new Gson();
    topic = gson.fromJson(topicJson, Topic.class);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.c, menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.U2) {
      // When GuestChecker.check fails, the item still counts as handled, but the bookmark is not
      // toggled.
      if (!GuestChecker.check(userInfo, accountMissingHandlerLazy.get(), activity)) return true;
      toggleBookmark(item);
      return true;
    } else if (id == R.id.V2) {
      shareTopic();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The U2 item shows only once a topic exists, and its icon follows the bookmark state, treated
    // as not bookmarked when topic is null.
    menu.findItem(R.id.U2).setVisible(this.topic != null);
    MenuItem bookmark = menu.findItem(R.id.U2);
    updateBookmarkIcon(bookmark, topic != null && topic.isBookmarked());
  }

  public final void toggleBookmark(MenuItem item) {
    // The local state and icon change before the request is sent, so the icon updates at once; the
    // new state goes out as 1 for bookmarked and 0 otherwise.
    topic.toggleBookmarked();
    updateBookmarkIcon(item, topic.isBookmarked());
    groupServiceLazy.get().bookmarkTopic(topic.getId(), topic.isBookmarked() ? 1 : 0)
      .compose(RXUtils.applySchedulers())
      .subscribe(TopicDetailRnFragment.this::onBookmarkResponse,
        new WebFailAction(activity, true));
  }

  private void onBookmarkResponse(JsonResponse response) {
    // The toast appears only when the topic is now bookmarked; removing a bookmark shows nothing.
    if (topic.isBookmarked()) {
      showToastResourceOnUiThread(R.string.Y, 0);
    }
  }

  public final void updateBookmarkIcon(MenuItem item, boolean bookmarked) {
    if (bookmarked) {
      // B is the icon for the bookmarked state and A for the not bookmarked one.
      item.setIcon(R.drawable.B);
    } else {
      item.setIcon(R.drawable.A);
    }
  }

  public final void shareTopic() {
    // Nothing is shared until a topic is available.
    if (topic == null) {
      return;
    }

    Intent shareIntent = new Intent();
    shareIntent.setAction(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, topic.getTitle());
    // The body is the y0 string formatted with the title and the URL from getWebUrl(true).
    shareIntent.putExtra(Intent.EXTRA_TEXT,
            getString(R.string.y0, topic.getTitle(),
                topic.getWebUrl(true)));
    startActivity(Intent.createChooser(shareIntent,
        getString(R.string.L1)));
    // Logs the share with the topic and group ids as strings.
    Blaster.logEvent("button_click_forum_topic_share",
      "topic_id", String.valueOf(topic.getId()), "group_id", String.valueOf(topic.getGroupId()));

  }
}
