/*
 * Binds one group row in a list and handles its action button, which either joins the group or
 * invites friends to it. bindGroup fills the title, member count, creator, image and category
 * color, then calls setupActionButton. setupActionButton chooses click handlers from the button
 * type and the group's joined state. A join result comes back through handleJoinResponse, which
 * marks the group joined and rebinds the button. The invite flow fetches invitable users and shows
 * a selection dialog, or opens a share sheet when that list is empty.
 */
package com.weldetra.android.prime.community.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.adapter.IdentifiableListAdapter;
import com.weldetra.android.prime.community.adapter.UserListAdapter;
import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.bean.Group;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.rest.GroupServiceProxy;
import com.weldetra.android.prime.community.rest.InviteFriendIdsBodyForRetrofit;
import com.weldetra.android.prime.community.rest.JsonResponse;
import com.weldetra.android.prime.community.rest.MyGroupsResponse;
import com.weldetra.android.prime.community.rest.UsersResponse;
import com.weldetra.android.prime.community.ui.utils.PageInfo;
import com.weldetra.android.prime.community.utils.GuestChecker;
import com.weldetra.android.prime.ui.widget.OnSingleClickListener;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.utils.RXUtils;
import com.weldetra.android.trion.di.Injection;
import com.weldetra.android.trion.utils.ImageHelper;
import com.weldetra.log.Blaster;
import com.squareup.picasso.Picasso;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class GroupItemViewHolder {

  /**
   * JOIN_GROUP makes the button show join or joined; INVITE_FRIENDS makes it a send button that
   * starts the invite flow.
   */
  public static enum ActionBtnType {
    JOIN_GROUP, INVITE_FRIENDS,
  }

  public final Context context;

  /**
   * These fields are filled by Injection.Companion.inject in the constructor. The Lazy variants
   * are resolved with get() only inside the click paths.
   */
  @Inject public GroupService groupService;
  @Inject public UserInfo userInfo;
  @Inject public AccountMissingHandler accountMissingHandler;
  @Inject public Lazy<UserInfo> userInfoLazy;
  @Inject public Lazy<AccountMissingHandler> accountMissingHandlerLazy;
  /**
   * fragment.getActivity() is dereferenced in joinGroup and openGroupPage, so those calls need the
   * fragment attached.
   */
  public Fragment fragment;

  public final View view;
  public final TextView titleView;
  public final TextView membersView;
  public final TextView creatorView;
  public final ImageView imageView;
  public final Button actionButton;
  public final Resources resources;
  public final View categoryColorView;
  /**
   * Reassigned on each showMembersDialog call, so it always refers to the most recent dialog.
   */
  public AlertDialog alertDialog;

  /**
   * When false, showColorLine hides the category color strip, and show toggles the row divider.
   * The views looked up here are used later without null checks, so each id must exist in the row
   * layout.
   */
  public GroupItemViewHolder(View rowView, Fragment fragment, boolean showColorLine, boolean show) {
    view = rowView;
    context = view.getContext();
    this.fragment = fragment;
    Injection.Companion.inject(context, this);
    titleView = rowView.findViewById(R.id.tv_group_name);
    membersView = rowView.findViewById(R.id.tv_group_members);
    creatorView = rowView.findViewById(R.id.tv_group_creator);
    imageView = rowView.findViewById(R.id.image_avatar);
    categoryColorView = rowView.findViewById(R.id.group_category_color_line);
    if (!showColorLine) categoryColorView.setVisibility(View.GONE);
    actionButton = rowView.findViewById(R.id.group_action_btn);
    rowView.findViewById(R.id.group_divider)
        .setVisibility(show ? View.VISIBLE : View.GONE);
    resources = view.getResources();
  }

  private void handleJoinResponse(final Group group, ActionBtnType actionBtnType,
                                  final Context context, MyGroupsResponse myGroupsResponse) {
    // The group cache is cleared before the visibility check, so cached group data is dropped even
    // when the result is never shown.
    GroupServiceProxy.clearCache();

    // When the fragment is hidden or detached, the row is not updated and no toast is shown.
    if (!fragment.isVisible()) return;

    // An rc of 0 counts as success: the group is marked subscribed and the button rebinds to the
    // joined state. Any other rc shows the response's message as a short toast.
    if (myGroupsResponse.getRc() == 0) {
      group.setSubscribed(true);
      setupActionButton(actionBtnType, group);
    } else {
      Toast.makeText(context, myGroupsResponse.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  private void handleJoinError(final Context context, Throwable throwable) {
    if (!fragment.isVisible()) return;
    Toast.makeText(context, R.string.generic_error_try_again, Toast.LENGTH_SHORT).show();
  }

  /**
   * Builds a full-size, divider-free list of the given authors on a UserListAdapter. The send
   * handler later reads the selected ids from that adapter.
   */
  public final ListView createMembersListView(Author[] friends) {
    ListView membersListView = new ListView(context);
    membersListView.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    IdentifiableListAdapter userListAdapter =
        new UserListAdapter(context, fragment, new PageInfo(6, null), userInfo,
            accountMissingHandler);
    membersListView.setAdapter(userListAdapter);
    membersListView.setDividerHeight(0);
    userListAdapter.replaceItems(Arrays.asList(friends));
    return membersListView;
  }

  /**
   * Send dismisses the dialog and invites the ids currently selected in the list; Cancel only
   * closes it.
   */
  public final void showMembersDialog(final Group group, Author[] friends) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    final ListView membersListView = createMembersListView(friends);
    builder.setTitle(R.string.invite_friends)
        .setView(membersListView)
        .setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // alertDialog is the field set after builder.create(), so the click can only happen once it
            // exists.
            alertDialog.dismiss();
            UserListAdapter adapter = (UserListAdapter) membersListView.getAdapter();
            inviteFriends(group, adapter.getSelectedIds());
          }
        })
        .setNegativeButton(R.string.cancel, null);
    alertDialog = builder.create();
    alertDialog.show();
  }

  /**
   * Posts the selected user ids together with the group id in one request. Any response that is
   * delivered shows the success toast.
   */
  public final void inviteFriends(Group group, HashSet<Long> ids) {
    InviteFriendIdsBodyForRetrofit inviteFriendIdsBodyForRetrofit =
        new InviteFriendIdsBodyForRetrofit(ids, group.getId());
    groupService.inviteFriends(inviteFriendIdsBodyForRetrofit)
        .compose(RXUtils.schedulersTransformer())
        .subscribe(new Action1<JsonResponse>() {
          @Override public void call(JsonResponse response) {
            Toast.makeText(context, R.string.invite_friends_success, Toast.LENGTH_SHORT)
                .show();
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
          }
        });
  }

  /**
   * Shares the group as plain text through the system chooser. The body is formatted from the
   * group name, its uri string and the current user's email.
   */
  public final void shareGroup(Group group) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.share_group_subject));
    intent.putExtra(Intent.EXTRA_TEXT,
        resources.getString(R.string.share_group_content, group.getName(),
            group.getUri().toString(), userInfoLazy.get().getEmail()));
    fragment.startActivity(Intent.createChooser(intent, resources.getString(R.string.share_via)));
  }

  /**
   * A null group returns at once. With rc 0 and a non-empty user list, the invite dialog opens;
   * with a null or empty list, the group is shared instead. A non-zero rc or an error leaves the
   * screen unchanged.
   */
  public final void fetchAndShowMembers(final Group group) {
    if (group == null) return;
    groupService.getInviteFriends()
        .compose(RXUtils.schedulersTransformer())
        .subscribe(new Action1<UsersResponse>() {
          @Override public void call(UsersResponse usersResponse) {
            if (usersResponse.getRc() == 0) {
              if (usersResponse.getData() != null && usersResponse.getData().length != 0) {
                showMembersDialog(group, usersResponse.getData());
              } else {
                shareGroup(group);
              }
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
          }
        });
  }

  /**
   * Returns without joining when GuestChecker.check returns false; otherwise it joins without
   * logging an event.
   */
  public void handleActionClick(ActionBtnType actionBtnType, Group group) {
    if (!GuestChecker.check(userInfoLazy.get(), accountMissingHandlerLazy.get(),
        context)) return;
    joinGroup(actionBtnType, group, false, false);
  }

  /**
   * The result handlers get the application context rather than the activity. When track is true,
   * the event is logged as soon as the request is made, not when it succeeds. For example, group
   * 42 joined from a recommendation logs group_id "42" and is_recommended "1".
   */
  public void joinGroup(ActionBtnType actionBtnType, Group group, boolean track,
      boolean isRecommend) {
    final Context applicationContext = fragment.getActivity().getApplicationContext();
    //noinspection ConstantConditions
    groupService.subscribeGroup(group.getId())
        .compose(com.weldetra.android.trion.utils.RXUtils.defaultTransformer())
        .subscribe(response -> handleJoinResponse(group, actionBtnType, applicationContext, response),
            throwable -> handleJoinError(applicationContext, throwable));
    if (track) {
      Blaster.logEvent("button_click_forum_featured_group_page_join", new HashMap<String, String>() {
        {
          put("group_id", String.valueOf(group.getId()));
          put("is_recommended", String.valueOf(isRecommend ? 1 : 0));
        }
      });
    }
  }

  public void openGroupPage(Group group) {
    NativeNavigatorUtil.openGroup(fragment.getActivity(), group.getId());
  }

  public void bindJoinGroup(Group group) {
    bindGroup(group, ActionBtnType.JOIN_GROUP);
  }

  /**
   * Runs for every bind, including recycled rows, so each setter here overwrites whatever the
   * previous group left in the row.
   */
  public void bindGroup(final Group group, ActionBtnType actionBtnType) {
    Context context = view.getContext();
    titleView.setText(group.getName());
    membersView.setText(Html.fromHtml(resources.getString(R.string.template_group_members,
        group.getMembersDisplay())));
    creatorView.setText(Html.fromHtml(resources.getString(R.string.template_group_creator,
        group.getCreatorName())));
    String picUrl = group.getImage();
    float density = resources.getDisplayMetrics().density;
    int imageSize = resources.getDimensionPixelSize(R.dimen.group_image_width);
    int fontSize = resources.getDimensionPixelSize(R.dimen.guide_jar_group_icon_font_size);
    // The placeholder is built on every bind. It is shown when the group has no image and while a
    // remote image loads.
    Drawable placeholder = Group.generateRoundCornerPlaceholderImage(context, 2, group, imageSize,
        fontSize, ContextCompat.getColor(context, R.color.primarySelectedDark));
    // With no image url, the placeholder is set and any pending Picasso load for this view is
    // cancelled. This keeps a recycled row's earlier request from replacing the placeholder later.
    if (TextUtils.isEmpty(picUrl)) {
      imageView.setImageDrawable(placeholder);
      Picasso.with(context).cancelRequest(imageView);
    } else {
      // The corner radius is (int) density * 2, and the cast applies to density first. A density
      // of 1.5 gives 1 * 2 = 2 pixels, and 3.0 gives 6.
      ImageHelper.loadImageWithPlaceholder(context, picUrl, placeholder,
          new ImageHelper.RoundTransformationWithRadius((int) density * 2), imageView);
    }
    // A category color string such as "#FF5722" goes through Color.parseColor, which throws on a
    // malformed value; a null category uses primarySelectedDark.
    categoryColorView.setBackgroundColor(group.getCategoryColor() != null ?
        Color.parseColor(group.getCategoryColor()) :
        ContextCompat.getColor(context, R.color.primarySelectedDark));
    setupActionButton(actionBtnType, group);
  }

  /**
   * Reassigns every listener on each call, so rebinding after a join replaces the join handler.
   * The row click opens the group page. In join mode, the button joins the group, or opens the
   * page once the group is joined. In invite mode, the button runs the guest check and then the
   * invite flow.
   */
  public final void setupActionButton(ActionBtnType actionBtnType, Group group) {
    final boolean isJoined = group.isSubscribed();
    OnSingleClickListener singleClickListener = new OnSingleClickListener() {
      @Override public void onSingleClick(View view) {
        openGroupPage(group);
      }
    };

    OnSingleClickListener groupJoinListener = new OnSingleClickListener() {
      @Override public void onSingleClick(View view) {
        handleActionClick(actionBtnType, group);
      }
    };

    OnSingleClickListener inviteFriendsLisntener = new OnSingleClickListener() {
      @Override public void onSingleClick(View view) {
        if (!GuestChecker.check(userInfoLazy.get(), accountMissingHandlerLazy.get(),
            context)) return;
        fetchAndShowMembers(group);
      }
    };

    actionButton.setBackgroundResource(R.drawable.social_action_button);
    // Only a joined group in join mode shows the selected state; invite mode is never selected.
    actionButton.setSelected(actionBtnType == ActionBtnType.JOIN_GROUP && isJoined);
    view.setOnClickListener(singleClickListener);
    if (actionBtnType == ActionBtnType.JOIN_GROUP) {
      actionButton.setText(isJoined ? R.string.group_joined : R.string.group_join);
      actionButton.setOnClickListener(isJoined ? singleClickListener : groupJoinListener);
    } else if (actionBtnType == ActionBtnType.INVITE_FRIENDS) {
      actionButton.setText(R.string.send);
      actionButton.setOnClickListener(inviteFriendsLisntener);
      // Clears the row click set above, so in invite mode only the button reacts.
      view.setOnClickListener(null);
    }
  }
}
