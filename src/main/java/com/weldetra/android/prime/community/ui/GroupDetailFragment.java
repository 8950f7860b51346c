/*
 * Shows the topics of one group under a header row for that group, with a floating topic-creation
 * menu and a disclaimer overlay drawn over the list. onCreate reads and checks the arguments,
 * onCreateView and onViewCreated build the views, and onResume fetches the group so bindGroup,
 * setCreateMenuVisible and updateDisclaimer can fill them in. The group field stays null until
 * that fetch succeeds; the options menu, sharing and topic creation all depend on it. Join and
 * leave requests update the subscription flag locally, rebuild the menu and set an OK result on
 * the hosting activity.
 */
package com.weldetra.android.prime.community.ui;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.weldetra.log.Blaster;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.community.adapter.IdentifiableListAdapter;
import com.weldetra.android.prime.community.adapter.TopicAdapter;
import com.weldetra.android.prime.community.bean.Disclaimer;
import com.weldetra.android.prime.community.bean.Group;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.event.DisclaimerCancelEvent;
import com.weldetra.android.prime.community.loader.GroupTopicsLoader;
import com.weldetra.android.prime.community.prefs.GroupPrefs;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.GroupResponse;
import com.weldetra.android.prime.community.rest.GroupServiceProxy;
import com.weldetra.android.prime.community.rest.MyGroupsResponse;
import com.weldetra.android.prime.community.ui.customizeview.CommunityTopicCreateFloatingActionsMenu;
import com.weldetra.android.prime.community.ui.customizeview.TopicCreateFabListener;
import com.weldetra.android.prime.community.ui.utils.PageInfo;
import com.weldetra.android.prime.community.utils.GuestChecker;
import com.weldetra.android.prime.ui.widget.OnViewClickListener;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.base.Train;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.utils.RXUtils;

import dagger.Lazy;

import java.util.HashMap;

import javax.inject.Inject;

import org.joda.time.DateTimeUtils;

import rx.functions.Action1;

public class GroupDetailFragment extends ListItemLoaderFragment<Topic> {


  @Inject UserInfo accountManager;
  /**
   * Wrapped in Lazy so the handler is only obtained when GuestChecker first needs it, on a create,
   * join or leave attempt.
   */
  @Inject Lazy<AccountMissingHandler> sessionLazy;

  private long groupId;
  private Group group;
  private CommunityTopicCreateFloatingActionsMenu topicCreateMenu;
  private View disclaimerOverlay;
  private TextView disclaimerMsg;
  private Button disclaimerAction;
  private Button disclaimerConfirm;
  private Button disclaimerCancel;
  private GroupPrefs groupPrefs;
  private GroupItemViewHolder recommendedGroupHolder;
  /**
   * When true the fragment is embedded in the community home: the creation menu is kept gone, no
   * options menu is inflated and the action bar title is left alone.
   */
  private boolean inCommunityHome = false;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    CommunityComponentGetter.getComponent(this).inject(this);

    groupPrefs = new GroupPrefs(getActivity());
    Bundle args = getArguments();

    // Throws IllegalArgumentException when the fragment has no arguments; a missing keyGroupId
    // reads as 0 and fails the next check, so only ids of 1 or more pass.
    checkArgument(args != null);
    groupId = args.getLong("keyGroupId");
    checkArgument(groupId > 0);

    // Defaults to true when the key is absent, but every newInstance overload writes it
    // explicitly.
    inCommunityHome = args.getBoolean("keyInCommunityHome", true);

    // Needed so onCreateOptionsMenu and onPrepareOptionsMenu are called for this fragment.
    setHasOptionsMenu(true);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                           Bundle savedInstanceState) {
    ViewGroup view =
        (ViewGroup) super.onCreateView(inflater, parent, savedInstanceState);

    // create topic buttons
    View btns =
        inflater.inflate(R.layout.community_create_topic_buttons, view, false);
    // One layout holds both the creation menu and the disclaimer views; it is inflated unattached
    // so its views can be looked up before it is added to the root at the end.
    topicCreateMenu = (CommunityTopicCreateFloatingActionsMenu)
        btns.findViewById(R.id.topic_create_fab_menu);

    if(inCommunityHome) {
      topicCreateMenu.setVisibility(View.GONE);
    } else {
      // Outside the community home the buttons are set up and wired to the list's scroll handling,
      // and clicks start topic creation.
      topicCreateMenu.setupButtons();
      // The list hides the menu while it scrolls down and shows it again on the way up.
      floatingActionsMenu = topicCreateMenu;
      topicCreateMenu.setOverlayTargetView(view);
      topicCreateMenu.setOnTopicCreateFabsClickListener(new TopicCreateFabListener() {
        @Override
        public void notifyTopicType(TopicCreatorActivity.TOPIC_TYPE type) {
          // If the guest check returns false, no creator screen is opened.
          if(GuestChecker.check(accountManager, sessionLazy.get(), getContext())) {
            startTopicCreation(type);
          }
        }
      });
    }

    // disclaimers
    disclaimerOverlay = btns.findViewById(R.id.disclaimer_overlay);
    disclaimerMsg = btns.findViewById(R.id.disclaimer_msg);
    disclaimerAction = btns.findViewById(R.id.disclaimer_action);
    disclaimerConfirm = btns.findViewById(R.id.disclaimer_confirm);
    disclaimerCancel = btns.findViewById(R.id.disclaimer_cancel);
    // Throws NullPointerException if the superclass returned no view, before addView would be
    // called on it.
    checkNotNull(view);
    view.addView(btns);

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // setup the item header
    View header = LayoutInflater.from(getActivity()).inflate(R.layout
        .community_recommended_groups_list_item, null);
    // The header shows the group with an invite-friends action once bindGroup supplies a group.
    recommendedGroupHolder = new GroupItemViewHolder(header, this, true, true);
    listView.addHeaderView(header);
    // Resetting the group whenever the view is rebuilt makes onResume fetch it again, so the new
    // header, menu and overlay get bound.
    group = null;
    setEmptyLayout(R.layout.community_empty_group_message);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // 703 is the request code startTopicCreation passes for both creator screens; a successful
      // creation collapses the menu.
      case 703:
        if (resultCode == Activity.RESULT_OK) {
          resetCreateMenu();
        }
        break;
    }
  }

  private void resetCreateMenu() {
    topicCreateMenu.collapse();
  }

  @Override public void onResume() {
    super.onResume();

    HashMap<String, String> attrs = new HashMap<>();
    attrs.put("group_id", String.valueOf(groupId));
    // Logged on every resume, including returns from the creator screens, not only on first
    // display.
    Blaster.logEvent("page_impression_forum_group_view_topics", attrs);

    // After a successful fetch, later resumes skip the request until the view is rebuilt.
    if (group == null) {
      // The subscription is dropped when the fragment stops, so a response arriving after that is
      // never handled.
      groupService.getGroup(groupId)
          .compose(bindUntilEvent(FragmentLifeCycleEvent.STOP))
          .compose(RXUtils.applySchedulers())
          .subscribe(new Action1<GroupResponse>() {
            @Override
            public void call(GroupResponse response) {
              // Binding is skipped when the fragment is no longer visible; group stays null, so
              // the next onResume retries.
              if (!isVisible()) {
                return;
              }
              Group newGroup = response.getGroup();
              if (newGroup != null) {
                bindGroup(newGroup);
                // Admin-only groups never show the creation menu, even to subscribers; other
                // groups show it only when subscribed.
                if(newGroup.getAdminOnly()) {
                  setCreateMenuVisible(false);
                } else {
                  setCreateMenuVisible(newGroup.isSubscribed());
                }
                updateDisclaimer();
              }
            }
          }, new WebFailAction(activity));
    }
  }

  private void bindInviteFriends() {
    recommendedGroupHolder.bindGroup(group, GroupItemViewHolder.ActionBtnType.INVITE_FRIENDS);
  }

  /**
   * Does nothing until a group is bound.
   */
  public void updateDisclaimer() {
    if (group != null) {
      if (group.getDisclaimer() == null ) {
        showDisclaimer(false);
      } else {
        // time in seconds until which the disclaimer stays hidden
        long ts = groupPrefs.getDisclaimerHiddenUntil(groupId);
        // Compares whole seconds: with a stored value of 1000 the overlay shows again from second
        // 1001 and stays hidden at 1000 or earlier.
        if (DateTimeUtils.currentTimeMillis() / 1000 > ts) {
          showDisclaimer(true);
        } else {
          showDisclaimer(false);
        }
      }
    }
  }

  private void showDisclaimer(boolean show) {
    // Also hides the overlay when the bound group has no disclaimer, even if show is true.
    if (show && group.getDisclaimer() != null) {
      disclaimerOverlay.setVisibility(View.VISIBLE);

      final Disclaimer disclaimer = group.getDisclaimer();
      disclaimerMsg.setText(disclaimer.getMsg());
      disclaimerAction.setText(disclaimer.getAlterBtnText());
      // Listeners are replaced on each show so they capture the disclaimer currently bound.
      disclaimerAction.setOnClickListener(new OnViewClickListener() {
        @Override public void onViewClick(View view) {
          handleDisclaimerAction(disclaimer);
        }
      });
      disclaimerConfirm.setText(disclaimer.getConfirmBtnText());
      disclaimerConfirm.setOnClickListener(new OnViewClickListener() {
        @Override public void onViewClick(View view) {
          showDisclaimer(false);
          // Hides at once, then hands the disclaimer's duration to GroupPrefs for this group,
          // which updateDisclaimer later reads back as the hidden-until time.
          groupPrefs.hideDisclaimer(groupId, disclaimer.getDuration());
        }
      });
      disclaimerCancel.setOnClickListener(new OnViewClickListener() {
        @Override public void onViewClick(View view) {
          // Cancel does not hide the overlay here; it only posts a DisclaimerCancelEvent for other
          // code to handle.
          Train.getInstance().post(new DisclaimerCancelEvent());
        }
      });
    } else {
      disclaimerOverlay.setVisibility(View.GONE);
    }
  }

  private void handleDisclaimerAction(Disclaimer disclaimer) {
    // rules_needed opens the rules topic and alternative opens another group's detail screen; any
    // other type does nothing.
    switch (disclaimer.getType()) {
      case "rules_needed":
        long topicId = disclaimer.getRulesTopicId();
        startActivity(TopicDetailActivity.createIntent(getActivity(), topicId));
        break;
      case "alternative":
        long targetGroupId = disclaimer.getAlternativeGroupId();
        startActivity(GroupDetailActivity.createIntent(getActivity(), targetGroupId));
        break;
    }
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    super.onCreateOptionsMenu(menu, menuInflater);
    if (!inCommunityHome) {
      menuInflater.inflate(R.menu.community_group_detail, menu);
    }
  }

  @Override public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    MenuItem menuItem;
    // Join is offered only when the group is loaded and not subscribed and leave only when loaded
    // and subscribed, so before the fetch both are hidden; bindGroup and the join and leave
    // handlers call invalidateOptionsMenu to re-run this.
    for (int i = 0; i < menu.size(); i++) {
      menuItem = menu.getItem(i);
      int id = menuItem.getItemId();
      if (id == R.id.menu_join_group) {
        menuItem.setVisible(group != null && !group.isSubscribed());
      } else if (id == R.id.menu_leave_group) {
        menuItem.setVisible(group != null && group.isSubscribed());
      }
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = true;

    final int ITEM_ID = item.getItemId();
    // Home finishes the hosting activity.
    if (android.R.id.home == ITEM_ID) {
      activity.finish();
    } else if (R.id.menu_item_share == ITEM_ID) {
      shareGroup();
    } else if (ITEM_ID == R.id.menu_join_group) {
      // A failed guest check still reports the item as handled, so no other handler sees it and no
      // request is sent.
      if(!GuestChecker.check(accountManager, sessionLazy.get(), getContext())) {
        return handled;
      }
      // group is non-null here because onPrepareOptionsMenu shows the join and leave items only
      // once a group is bound.
      groupService.joinGroup(group.getId())
          .compose(bindUntilEvent(FragmentLifeCycleEvent.STOP))
          .compose(RXUtils.applySchedulers())
          .subscribe(new Action1<MyGroupsResponse>() {
            @Override
            public void call(MyGroupsResponse response) {
              onJoinGroupResponse(response);
            }
          }, new WebFailAction(activity));
    } else if (ITEM_ID == R.id.menu_leave_group) {
      if(!GuestChecker.check(accountManager, sessionLazy.get(), getContext())) {
        return handled;
      }
      groupService.leaveGroup(group.getId())
          .compose(bindUntilEvent(FragmentLifeCycleEvent.STOP))
          .compose(RXUtils.applySchedulers())
          .subscribe(new Action1<MyGroupsResponse>() {
            @Override public void call(MyGroupsResponse response) {
              onLeaveGroupResponse(response);
            }
          }, new WebFailAction(activity, true));
    } else {
      handled = super.onOptionsItemSelected(item);
    }

    return handled;
  }

  private void onJoinGroupResponse(MyGroupsResponse response) {
    // A response arriving after the fragment is hidden is dropped without touching local state.
    if (!isVisible()) {
      return;
    }

    // Only rc 0 counts as success; RESULT_OK lets the launching screen know membership changed.
    if (response.getRc() == 0) {
      setCreateMenuVisible(true);
      group.setSubscribed(true);
      activity.invalidateOptionsMenu();
      activity.setResult(Activity.RESULT_OK);
      onVisibilityChanged(false);
    }
  }

  private void onLeaveGroupResponse(MyGroupsResponse response) {
    // Runs before the visibility check so the proxy cache is cleared even when the UI is not
    // updated.
    GroupServiceProxy.clearCache();

    if (!isVisible()) {
      return;
    }

    if (response.getRc() == 0) {
      setCreateMenuVisible(false);
      group.setSubscribed(false);
      activity.invalidateOptionsMenu();
      activity.setResult(Activity.RESULT_OK);
    }
  }

  private void setCreateMenuVisible(boolean visible) {
    // Collapses before hiding so the menu is not left expanded.
    if (!visible) {
      topicCreateMenu.collapse();
    }

    // In the community home the menu stays gone whatever visible asks for.
    if(inCommunityHome) {
      topicCreateMenu.setVisibility(View.GONE);
    } else {
      topicCreateMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  @Override public IdentifiableListAdapter<Topic> createAdapter() {
    return new TopicAdapter(activity, this, getPageInfo());
  }

  /**
   * Stores the fetched group, binds the header, and rebuilds the options menu so join and leave
   * visibility matches the new subscription flag.
   */
  private void bindGroup(Group newGroup) {
    group = newGroup;
    bindInviteFriends();
    // change title
    if(!inCommunityHome) {
      ((BaseActivity) activity).setActionBarTitle(group.getName());
    }
    // refresh menu
    activity.invalidateOptionsMenu();
  }

  private void shareGroup() {
    // Sharing is a no-op until the group has been fetched.
    if (group == null) {
      return;
    }
    Intent shareAction = new Intent();
    shareAction.setAction(Intent.ACTION_SEND);
    shareAction.setType("text/plain");
    shareAction.putExtra(Intent.EXTRA_SUBJECT,
        getString(R.string.community_group_share_title));
    // The text is formatted from the group name, its URI and the current user's nickname.
    shareAction.putExtra(Intent.EXTRA_TEXT, getString(
        R.string.community_group_share_content, group.getName(), group.getUri().toString(),
        accountManager.getNickname()));
    startActivity(Intent.createChooser(shareAction,
        getString(R.string.share_to_friends_chooser_title)));
  }

  private void startTopicCreation(TopicCreatorActivity.TOPIC_TYPE type) {
    // Logs a click event per topic type; a type not listed here is not logged but still launches
    // below.
    switch (type) {
      case TOPIC:
        Blaster.logEvent("button_click_create_topic_in_topic_list_page", null);
        break;
      case PHOTO_TOPIC:
        Blaster.logEvent("button_click_create_photo_topic", null);
        break;
      case POLL:
        Blaster.logEvent("button_click_create_poll_in_topic_list_page", null);
        break;
      case URL:
        Blaster.logEvent("button_click_create_url_topic", null);
        break;
    }

    // Nothing launches before the group is fetched; photo topics go through an image source
    // chooser first, other types open the creator directly.
    if (group != null) {
      if (TopicCreatorActivity.TOPIC_TYPE.PHOTO_TOPIC == type) {
        startActivityForResult(PhotoTopicImageSourceChooserActivity.createIntent(activity, group),
            703);
      } else {
        startActivityForResult(TopicCreatorActivity.createIntent(getActivity(), group, type),
            703);
      }
    }
  }

  /**
   * Returns true when it consumed the back press by collapsing a visible, expanded creation menu,
   * and false to let the caller handle back as usual.
   */
  public boolean handleBackPressed() {
    if (topicCreateMenu != null && topicCreateMenu.getVisibility() == View.VISIBLE
        && topicCreateMenu.isExpanded()) {
      topicCreateMenu.collapse();
      return true;
    }
    return false;
  }

  public static GroupDetailFragment newInstance(boolean isInCommunityHome, long groupId, int color,
                                                String groupName, Context context) {
    GroupDetailFragment fragment = new GroupDetailFragment();

    // The loader for this group's topics and the page info go into the arguments through the
    // superclass helper.
    GroupTopicsLoader loader = new GroupTopicsLoader(groupId);
    PageInfo info = new PageInfo(6, groupName);
    Bundle args = ListItemLoaderFragment.createArguments(loader, info);
    args.putBoolean("keyInCommunityHome", isInCommunityHome);
    args.putLong("keyGroupId", groupId);
    args.putInt("keyGroupColor", color);
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Builds a standalone screen, not embedded in the community home.
   */
  public static GroupDetailFragment newInstance(long groupId, int color,
                                                String groupName, Context context) {
    return newInstance(false, groupId, color, groupName, context);
  }

  /**
   * Uses color 0.
   */
  public static GroupDetailFragment newInstance(long groupId, String groupName, Context context) {
    return newInstance(groupId, 0, groupName, context);
  }

}
