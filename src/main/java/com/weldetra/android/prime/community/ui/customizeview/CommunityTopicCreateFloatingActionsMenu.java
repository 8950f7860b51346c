/*
 * Shows a floating menu of topic-creation buttons and turns each click into a topic type for a
 * single listener. setupButtons must be called to build the buttons. It pairs the hint and icon
 * arrays by index and uses hintToType to route each button to the poll, photo or plain-topic
 * handler. The menu listens to its own expand and collapse events to show and hide the overlay.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.ui.TopicCreatorActivity;
import com.weldetra.android.prime.fab.FloatingActionButton;

import java.util.HashMap;
import java.util.Map;

public class CommunityTopicCreateFloatingActionsMenu extends AbsFloatingActionsMenu {

  /**
   * Read in parallel with iconIds and buttons, so entry order decides which hint, icon and handler
   * each button gets.
   */
  private static final int[] hintIds = {
      R.string.community_create_poll_hint,
      R.string.community_create_photo_hint,
      R.string.community_create_post_hint,
      R.string.community_create_link_hint
  };

  private static final int[] iconIds = {
      R.drawable.ic_community_poll_purple,
      R.drawable.ic_community_camera_purple,
      R.drawable.ic_community_edit_purple
  };

  /**
   * Maps a hint string id to the type code that picks the click handler in setupButtons: poll is
   * 1, photo is 2, post is 3.
   */
  private static final Map<Integer, Integer> hintToType;
  static {
    hintToType = new HashMap<>();

    hintToType.put(hintIds[0], 1);
    hintToType.put(hintIds[1], 2);
    hintToType.put(hintIds[2], 3);
  }

  /**
   * Its length, 3, sets how many buttons setupButtons builds and how many hint and icon entries it
   * reads.
   */
  protected FloatingActionButton[] buttons = new FloatingActionButton[3];

  private Context context;
  private TopicCreateFabListener listener;

  public CommunityTopicCreateFloatingActionsMenu(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CommunityTopicCreateFloatingActionsMenu(Context context) {
    this(context, null);
  }

  public CommunityTopicCreateFloatingActionsMenu(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    this.context = context;
    // The overlay dims the screen while the menu is open.
    setOnFloatingActionsMenuUpdateListener(this);
  }

  public void setupButtons() {
    // For example, at i = 0 the poll hint and the poll icon are paired, and the button is wired to
    // onPollClick.
    for (int i = 0; i < buttons.length; i++) {
      buttons[i] = createButton(hintIds[i], iconIds[i]);

      // The mapped code is unboxed here, so each hint read by the loop must have an entry in
      // hintToType.
      switch (hintToType.get(hintIds[i])) {
        case 1:
          buttons[i].setOnClickListener(view -> onPollClick(view));
          break;
        case 2:
          buttons[i].setOnClickListener(view -> onPhotoClick(view));
          break;
        case 3:
          buttons[i].setOnClickListener(view -> onTopicClick(view));
          break;
        default:
          break;
      }
    }
  }

  private void onPollClick(View v) {
    notifyTopicType(TopicCreatorActivity.TOPIC_TYPE.POLL);
  }

  private void onPhotoClick(View v) {
    notifyTopicType(TopicCreatorActivity.TOPIC_TYPE.PHOTO_TOPIC);
  }

  private void onTopicClick(View v) {
    notifyTopicType(TopicCreatorActivity.TOPIC_TYPE.TOPIC);
  }

  @Override protected void onMenuExpand() {
    // empty by default
  }

  @Override protected void onMenuCollapse() {
    // empty by default
  }

  @Override public void onOverlayShown() {
  }

  /**
   * Expanding shows the overlay and collapsing hides it, so the overlay is tied to the menu's open
   * state.
   */
  @Override public void onMenuExpanded() {
    showOverlay();
  }

  @Override public void onMenuCollapsed() {
    hideOverlay();
  }

  @Override public void onOverlayHidden() {
  }

  /**
   * Clicks made before a listener is set are dropped, not queued.
   */
  private void notifyTopicType(TopicCreatorActivity.TOPIC_TYPE topicType) {
    if (listener != null) {
      listener.notifyTopicType(topicType);
    }
  }

  public void setOnTopicCreateFabsClickListener(TopicCreateFabListener listener) {
    this.listener = listener;
  }

}
