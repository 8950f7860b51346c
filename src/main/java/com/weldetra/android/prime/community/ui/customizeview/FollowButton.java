/*
 * A toggle button that shows whether the signed-in user follows an author and changes that state
 * on the server, following the same pattern as the block button. setHolder must be called before
 * setAuthor and before any follow change, because both check the holder, and each request is tied
 * to the holder's lifecycle until its STOP event. The follow state comes from scanning the list of
 * followings returned by the server. After a successful change the button clears the cached group
 * data and posts a FollowStateChangeEvent through Train.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.rest.GroupServiceProxy;
import com.weldetra.android.prime.community.rest.JsonResponse;
import com.weldetra.android.prime.community.rest.UsersResponse;
import com.weldetra.android.prime.community.utils.GuestChecker;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.base.BaseFragment;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.base.Train;
import com.weldetra.android.trion.di.Injection;
import com.google.common.base.Preconditions;

import dagger.Lazy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FollowButton extends CompoundButton {

  public UserInfo userInfo;
  public GroupService groupService;
  public Lazy<AccountMissingHandler> accountMissingHandler;

  /**
   * Either a Fragment or an Activity, as setHolder enforces.
   */
  public Object holder;
  public Author author;
  public final CompositeSubscription subscriptions = new CompositeSubscription();

  public FollowButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    Injection.Companion.inject(context, this);
    setClickable(true);
    setGravity(Gravity.CENTER);
    setBackgroundResource(R.drawable.action_button_background);
    setTextColor(getResources().getColor(R.color.action_button_text));
    updateButtonAppearance();
  }

  public static void sendFollowState(FollowButton followButton, boolean follow) {
    followButton.updateFollowState(follow);
  }

  private void onFollowChanged(boolean follow, JsonResponse jsonResponse) {
    setCheckedInternal(follow);
    GroupServiceProxy.clearCache();
    // Posted only after a successful follow or unfollow; the event carries no data.
    Train.getInstance().post(new FollowStateChangeEvent());
  }

  /**
   * On failure the checked state is left as it was, so the button keeps its old state next to the
   * toast.
   */
  private void onRequestError(Throwable throwable) {
    Toast.makeText(getContext().getApplicationContext(),
        R.string.request_failed, Toast.LENGTH_SHORT).show();
  }

  /**
   * Stops at the first match. Example: with followings of ids 3 and 7 and inquiredId 7, it returns
   * true at the second entry; an empty array returns false.
   */
  public static Boolean isFollowing(long inquiredId, UsersResponse usersResponse) {
    Author[] authors = usersResponse.getData();
    for (Author author : authors) {
      if (author.getId() == inquiredId) {
        return true;
      }
    }
    return false;
  }

  public static Observable<Boolean> fetchFollowState(GroupService groupService,
      long authorId) {
    // Only the authors in this single getFollowings response are scanned, so an author missing
    // from it reads as not followed.
    return groupService.getFollowings(0L)
        .map(response -> FollowButton.isFollowing(authorId, response));
  }

  /**
   * Ignoring this means callers cannot change the state; it changes only after the server answers.
   */
  @Override public void setChecked(boolean checked) {
    // do nothing
  }

  private void setCheckedInternal(boolean checked) {
    super.setChecked(checked);
    setEnabled(true);
    updateButtonAppearance();
  }

  public final void updateFollowState(boolean follow) {
    // Both throw IllegalArgumentException when setHolder or setAuthor has not run yet.
    Preconditions.checkArgument(holder != null);
    Preconditions.checkArgument(author != null);
    Observable<JsonResponse> response = follow
        ? groupService.followUser(author.getId(), "")
        : groupService.unfollowUser(author.getId(), "");
    subscriptions.add(response
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(holder instanceof Fragment
            ? ((BaseFragment) holder).bindUntilEvent(FragmentLifeCycleEvent.STOP)
            : ((BaseActivity) holder).bindUntilEvent(ActivityLifeCycleEvent.STOP))
        .subscribe(
            jsonResponse -> onFollowChanged(follow, jsonResponse),
            this::onRequestError)
    );
  }

  public final void confirmUnfollow(boolean follow) {
    // Following is sent at once, while unfollowing waits for a dialog whose positive button alone
    // sends it.
    if (follow) {
      updateFollowState(true);
    } else {
      Context context = getContext();
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(R.string.unfollow_confirm_title)
          .setMessage(context.getString(R.string.unfollow_confirm_message, author.getFirstName()))
          .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int which) {

            }
          })
          .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int which) {
              sendFollowState(FollowButton.this, false);
            }
          });
      builder.show();
    }
  }

  public final void updateButtonAppearance() {
    boolean isFollowing = isChecked();
    if (isFollowing) {
      // Passing zero for every side removes the follow icon while following.
      setCompoundDrawablesWithIntrinsicBounds(0 ,0, 0,0);
      setText(R.string.following);
    } else {
      // Not followed: the follow icon appears on the left of the text.
      setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_follow, 0,0,0);
      setText(R.string.follow);
    }
    // Shown only while an author is set.
    setVisibility(author == null ? GONE : VISIBLE);
  }

  @Override public boolean performClick() {
    if (!GuestChecker.check(userInfo, accountMissingHandler.get(), getContext())) {
      return false;
    }

    if (author == null) {
      return false;
    }
    // Asks for the opposite of the current state: a checked, followed button leads to the unfollow
    // confirmation.
    confirmUnfollow(!isChecked());
    return true;
  }

  public void setAuthor(Author author) {
    this.author = author;
    // The author is stored before this check, so it stays set even when the check throws.
    Preconditions.checkArgument(holder != null);
    subscriptions.clear();
    // The user's own profile hides the button and sends no request.
    if (author.getId() == Long.valueOf(userInfo.getId())) {
      setVisibility(GONE);
    } else {
      Observable<Boolean> response = FollowButton.fetchFollowState(groupService, author.getId());
      subscriptions.add(response
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(holder instanceof Fragment
              ? ((BaseFragment) holder).bindUntilEvent(FragmentLifeCycleEvent.STOP)
              : ((BaseActivity) holder).bindUntilEvent(ActivityLifeCycleEvent.STOP))
          .subscribe(
              followState -> setCheckedInternal(followState),
              FollowButton::ignoreError)
      );
    }
  }

  /**
   * Follow-state fetch errors are dropped, which leaves the button in its earlier state.
   */
  public static void ignoreError(Throwable throwable) { }

  /**
   * The fragment or activity this button belongs to; its requests are
   * bound to the holder's lifecycle until it stops.
   */
  public void setHolder(Object holder) {
    // Accepts the androidx Fragment or any Activity; anything else throws
    // IllegalArgumentException.
    Preconditions.checkArgument(holder instanceof Fragment || holder instanceof Activity);
    this.holder = holder;
  }

  public static class FollowStateChangeEvent {}
}
