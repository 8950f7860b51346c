/*
 * A toggle button that shows whether the signed-in user blocks an author and changes that state on
 * the server. The public setChecked is disabled, and the checked state only changes through
 * setCheckedInternal after the server answers, so the button follows the server and not the tap.
 * setAuthor loads the current block status. A click passes the guest check, then blocks at once or
 * asks for confirmation before unblocking. Requests run on the io scheduler, deliver their results
 * on the main thread, and are held in one CompositeSubscription.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.rest.GroupServiceProxy;
import com.weldetra.android.prime.community.rest.JsonDataResponse;
import com.weldetra.android.prime.community.rest.JsonResponse;
import com.weldetra.android.prime.community.utils.GuestChecker;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.di.Injection;
import com.google.common.base.Preconditions;

import dagger.Lazy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BlockButton extends CompoundButton {

  public UserInfo userInfo;
  public GroupService groupService;
  public Lazy<AccountMissingHandler> accountMissingHandler;

  public Author author;
  /**
   * Cleared in setAuthor, which unsubscribes requests made for the previous author so a late
   * answer cannot change the button.
   */
  public final CompositeSubscription subscriptions = new CompositeSubscription();

  public BlockButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Fills userInfo, groupService and accountMissingHandler; setAuthor and performClick need
    // these to be set.
    Injection.Companion.inject(context, this);
    setClickable(true);
    setGravity(Gravity.CENTER);
    setBackgroundResource(R.drawable.action_button_background);
    setTextColor(getResources().getColor(R.color.action_button_text));
    // Starts as blocked but hidden, because author is still null at this point.
    setCheckedInternal(true);
    updateButtonState();
  }

  /**
   * Ignoring this means callers, and any checked value taken from layout attributes, cannot change
   * the state.
   */
  @Override public void setChecked(boolean checked) {
    // do nothing
  }

  public static void sendStateChange(BlockButton blockButton, boolean blocked) {
    blockButton.updateBlockState(blocked);
  }

  /**
   * The cached group data is cleared after every successful block or unblock.
   */
  private void onStateChanged(boolean blocked, JsonResponse jsonResponse) {
    setCheckedInternal(blocked);
    GroupServiceProxy.clearCache();
  }

  /**
   * On failure the checked state is left as it was, so the button keeps showing the old state next
   * to the toast.
   */
  private void onRequestError(Throwable throwable) {
    Toast.makeText(getContext().getApplicationContext(),
        R.string.request_failed, Toast.LENGTH_SHORT).show();
  }

  public static Observable<Boolean> fetchBlockedState(GroupService groupService,
      long authorId) {
    // The Boolean in the response data becomes the blocked flag.
    return groupService.getBlockStatus(authorId)
        .map(JsonDataResponse::getData);
  }

  private void setCheckedInternal(boolean checked) {
    super.setChecked(checked);
    // Re-enables the button every time and refreshes its text and visibility.
    setEnabled(true);
    updateButtonState();
  }

  public final void toggleBlock(boolean blocked) {
    // Blocking is sent at once, while unblocking waits for a dialog whose positive button alone
    // sends it; cancel does nothing.
    if (blocked) {
      updateBlockState(true);
    } else {
      Context context = getContext();
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(R.string.unblock_confirm_title)
          .setMessage(context.getString(R.string.unblock_confirm_message, author.getFirstName()))
          .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int which) {
            }
          })
          .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int which) {
              sendStateChange(BlockButton.this, false);
            }
          });
      builder.show();
    }
  }

  public final void updateBlockState(boolean accept) {
    // Throws IllegalArgumentException when no author has been set.
    Preconditions.checkArgument(author != null);
    Observable<JsonResponse> response = accept
        ? groupService.blockUser(author.getId(), "")
        : groupService.unblockUser(author.getId(), "");
    subscriptions.add(response
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            jsonResponse -> onStateChanged(accept, jsonResponse),
            this::onRequestError)
    );
  }

  public final void updateButtonState() {
    if (isChecked()) {
      setText(R.string.blocked);
    } else {
      setText(R.string.block);
    }
    // Shown only while an author is set.
    setVisibility(author == null ? GONE : VISIBLE);
  }

  @Override public boolean performClick() {
    // Guests are stopped here, and no request is sent.
    if (!GuestChecker.check(userInfo, accountMissingHandler.get(), getContext())) {
      return false;
    }

    if (author == null) {
      return false;
    }
    // Asks for the opposite of the current state: a checked, blocked button leads to the unblock
    // confirmation.
    toggleBlock(!isChecked());
    return true;
  }

  public void setAuthor(Author author) {
    this.author = author;
    subscriptions.clear();
    // The user's own profile hides the button and sends no request.
    if (author.getId() == Long.valueOf(userInfo.getId())) {
      setVisibility(GONE);
    } else {
      // The visibility does not change until this succeeds; from the constructor's hidden state
      // the button appears only when setCheckedInternal runs, and a failed fetch leaves it hidden.
      Observable<Boolean> response = BlockButton.fetchBlockedState(groupService, author.getId());
      subscriptions.add(response
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              blocked -> setCheckedInternal(blocked),
              BlockButton::ignoreError)
      );
    }
  }

  /**
   * Status fetch errors are dropped with no message.
   */
  public static void ignoreError(Throwable throwable) { }

}
