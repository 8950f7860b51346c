/*
 * Binds one topic reply to a list-row view and handles what the user does with it: like or
 * dislike, a popup menu to report or hide the reply, and a mask over low-rated replies. The
 * constructor injects services through the community component and looks up the child views. The
 * menu does nothing until bind has stored a reply, because showMenu returns while reply is null. A
 * like or dislike updates the reply and the count on screen first, then sends the request without
 * waiting for its result. A report passes through a reason dialog and a server call; on rc 0 it
 * leads into the same hide confirmation, which records the reply id in GroupPrefs and then tells
 * the hide listener.
 */
package com.weldetra.android.prime.community.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.base.SafeAsyncTask;
import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.bean.TopicReply;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.prefs.GroupPrefs;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.JsonResponse;
import com.weldetra.android.prime.community.ui.customizeview.LikeView;
import com.weldetra.android.prime.community.ui.customizeview.LowRatingView;
import com.weldetra.android.prime.community.ui.customizeview.PremiumAuthorProfileView;
import com.weldetra.android.prime.community.ui.utils.ReportDialogHelper;
import com.weldetra.android.prime.community.utils.GuestChecker;
import com.weldetra.android.prime.sticker.PackManager;
import com.weldetra.android.prime.utils.HtmlUtil;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.utils.ImageHelper;
import com.weldetra.android.trion.utils.RXUtils;
import com.google.common.base.Objects;

import dagger.Lazy;

import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ViewHolder holds reply data.
 */
public class ReplyViewHolder {

  /**
   * Set by injection in the constructor; used for like, dislike and report calls.
   */
  CommunityService replyApi;
  PackManager packManager;
  /**
   * Lazy wrappers, resolved on first use in showMenu, for the guest check and the ownership test.
   */
  Lazy<UserInfo> accountLazy;
  Lazy<AccountMissingHandler> settingsLazy;

  protected final Activity activity;
  protected final View itemView;
  private final View contentMask;
  private final LowRatingView lowRatingView;
  protected final LikeView likeView;
  private final TextView contentText;
  private final PremiumAuthorProfileView headerView;
  protected final ReplyHideListener hideListener;
  protected final GroupPrefs groupPrefs;
  private final long topicId;
  /**
   * The reply shown by the latest bind call; stays null until bind runs, which showMenu checks
   * for.
   */
  protected TopicReply reply;
  protected boolean highlighted;
  private final TextView likeCountView;
  private ReplyChangeListener changeListener;


  public boolean isHighlighted() {
    return highlighted;
  }

  public void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
  }

  public interface ReplyHideListener {
    void onReplyHidden(View itemView, TopicReply reply);
  }

  public interface ReplyChangeListener {
    void onChanged();
  }

  public ReplyViewHolder(View view, Activity activity, long topicId,
      ReplyHideListener hideListener) {

    // Injection runs before anything else in the constructor, so replyApi and the Lazy fields are
    // set before any listener attached here or in bind can fire.
    CommunityComponentGetter.getComponent(activity).inject(this);

    contentText = view.findViewById(R.id.reply_content);
    headerView = view.findViewById(R.id.reply_header);
    likeCountView = view.findViewById(R.id.like_cnt);
    likeView = view.findViewById(R.id.reply_like_view);
    contentMask = view.findViewById(R.id.reply_content_mask);
    lowRatingView = view.findViewById(R.id.low_ratting_mask);

    this.itemView = view;
    this.activity = activity;
    this.topicId = topicId;
    this.hideListener = hideListener;
    highlighted = false;
    groupPrefs = new GroupPrefs(activity);
    // The menu button is wired once, at construction. The click reads the reply field at click
    // time, so later bind calls need no new listener.
    view.findViewById(R.id.reply_menu).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showMenu(v);
      }
    });
  }

  /**
   * For a low-rated reply, the low-rating mask is shown, the normal content mask is hidden and the
   * author is drawn with the hidden-profile drawable. "Show content" clears the flag on the
   * TopicReply object itself and binds again, so the second pass takes the else branch. Because
   * the object is changed, the reply stays revealed if the same object is bound later.
   */
  private void bindHeader(final TopicReply reply, final Activity activity, final String source) {
    if (reply.getLowRating()) {
      lowRatingView.setOnLowRatingListener(new LowRatingView.OnLowRatingListener() {
        @Override public void onShowContentClick() {
          reply.setLowRating(false);
          bindHeader(reply, activity, source);
        }

        @Override public void onViewRulesClick() {

        }
      });
      lowRatingView.setVisibility(View.VISIBLE);
      contentMask.setVisibility(View.GONE);
      headerView.bindAuthor(reply.getAuthor(), R.drawable.ic_hidden_profile, activity,
          new ImageHelper.RoundTransformation(), source);

    } else {
      lowRatingView.setVisibility(View.GONE);
      contentMask.setVisibility(View.VISIBLE);
      headerView.bindAuthor(reply.getAuthor(), activity, source);
    }
  }

  public void bind(final TopicReply reply, final Activity activity, String source) {
    this.reply = reply;

    // The source tag gets the reply id added, for example "topic" with id 42 becomes
    // "topic|rid:42".
    bindHeader(reply, activity, source + "|rid:" + reply.getId());

    SpannableStringBuilder spanned = HtmlUtil.htmlWithHttpImages(reply.getContent(), activity, contentText);
    contentText.setText(spanned);
    contentText.setMovementMethod(HtmlUtil.linkMovementMethod);

    // The like view takes its starting state from the reply, so a reused row does not keep the
    // previous reply's state.
    likeView.setLikeState(reply.getLiked(), reply.getDisLiked());
    likeView.setOnLikeListener(new LikeView.OnLikeListener() {
      @Override public void onLike(boolean includeDecrease) {
        // The reply is updated from the like view's current state before the count is redrawn and
        // before the change listener is told, so both see the new values.
        reply.updateLikeData(likeView.getLike(), likeView.getDisLike());
        updateLikeCount(reply, topicId, activity);
        if (changeListener != null) changeListener.onChanged();

        // The local state is already updated, so the result is ignored.
        replyApi.likeReply(topicId, reply.getId(), includeDecrease ? 1 : 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<JsonResponse>() {
              @Override public void call(JsonResponse jsonResponse) {

              }
            }, new Action1<Throwable>() {
              @Override public void call(Throwable e) {

              }
            });
      }

      // Works like onLike: the local state is updated first, then the dislike is sent, with
      // includeIncrease sent as 1 or 0 and the result ignored.
      @Override public void onDislike(boolean includeIncrease) {
        reply.updateLikeData(likeView.getLike(), likeView.getDisLike());
        updateLikeCount(reply, topicId, activity);
        if (changeListener != null) changeListener.onChanged();
        replyApi.dislikeReply(topicId, reply.getId(), includeIncrease ? 1 : 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<JsonResponse>() {
              @Override public void call(JsonResponse jsonResponse) {

              }
            }, new Action1<Throwable>() {
              @Override public void call(Throwable e) {

              }
            });
      }
    });

    // Sets the count label when binding, before any like event.
    updateLikeCount(reply, topicId, activity);
  }

  /**
   * A count of zero or less hides the label. For example, 3 selects the plural form for 3 and also
   * fills 3 into the string as its format argument.
   */
  protected void updateLikeCount(final TopicReply reply, long topicId, final Activity activity) {
    final int num = reply.getLikesCnt();
    if (num <= 0) {
      likeCountView.setVisibility(View.GONE);
    } else {
      String desc = activity.getResources().
          getQuantityString(R.plurals.community_topic_likes, num, num);
      likeCountView.setVisibility(View.VISIBLE);
      likeCountView.setText(desc);
    }
  }

  void showMenu(View view) {
    // The guest check runs before anything else; if it returns false, no menu is shown.
    if (!GuestChecker.check(accountLazy.get(), settingsLazy.get(), activity)) return;

    // Before the first bind there is no reply to act on, so the click is ignored.
    if (reply == null) return;
    Context context = view.getContext();

    PopupMenu popupMenu = new PopupMenu(context, view);
    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled = true;
        if (itemId == R.id.menu_community_report_subreply) {
          reportReply(reply);
        } else if (itemId == R.id.menu_community_hide_subreply) {
          confirmHide(reply);
        } else {
          handled = false;
        }
        return handled;
      }
    });

    // A reply counts as the user's own when the current user id string equals the author id turned
    // into a string. A null author leaves this false, so both items stay visible.
    boolean isOwnerReply = false;

    Author replyAuthor = reply.getAuthor();
    if (replyAuthor != null) {
      String userId = accountLazy.get().getId();
      isOwnerReply = Objects.equal(userId, String.valueOf(replyAuthor.getId()));
    }

    popupMenu.inflate(R.menu.community_subreply);
    Menu menu = popupMenu.getMenu();

    // Report and hide are both hidden on the user's own reply.
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      int itemId = item.getItemId();
      if (itemId == R.id.menu_community_report_subreply) {
        item.setVisible(!isOwnerReply);
      } else if (itemId == R.id.menu_community_hide_subreply) {
        item.setVisible(!isOwnerReply);
      }
    }

    popupMenu.show();
  }

  protected void reportReply(final TopicReply reply) {
    // Returns without any dialog when the topic id is 0 or the reply is null.
    if (topicId == 0 || reply == null) return;

    new ReportDialogHelper<TopicReply>(reply, activity,
        R.string.community_report_reply_reason_title,
        R.array.community_report_comment_reason,
        R.string.community_input_report_reply_reason_title,

        new ReportDialogHelper.OnReportListener<TopicReply>() {
          @Override
          public void onReport(final TopicReply reply, String title, int position, String message) {
            // Only the title and message are sent on; the chosen position is dropped.
            submitReport(reply, title, message);
          }
        }).show();
  }

  protected void submitReport(TopicReply reply, String title, String message) {
    final long id = reply.getId();
    // RXUtils.applySchedulers sets the threads for the call; errors go to WebFailAction with the
    // activity.
    replyApi.reportReply(topicId, id, title, message)
        .compose(RXUtils.applySchedulers())
        .subscribe(
            o -> handleReportResponse(reply, (JsonResponse) o),
            new WebFailAction(activity, true));
  }

  private void handleReportResponse(TopicReply reply, JsonResponse response) {
    // The response can arrive after the activity has gone, so nothing is shown unless the activity
    // is still usable.
    if (!SafeAsyncTask.isActivityUsable(activity)) return;
    // On rc 0 a success toast is shown and the hide confirmation opens. A non-zero rc shows the
    // server message, or nothing when that message is empty.
    if (response.getRc() == 0) {
      Toast.makeText(activity, R.string.community_report_success, Toast.LENGTH_SHORT).show();
      confirmHide(reply);
    } else if (!TextUtils.isEmpty(response.getMessage())) {
      Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * The reply is hidden only through the positive button; cancel just closes the dialog.
   */
  void confirmHide(final TopicReply reply) {
    new AlertDialog.Builder(activity)
        .setMessage(R.string.community_hide_reply_tips)
        .setNegativeButton(R.string.normal_cancel, null)
        .setPositiveButton(R.string.normal_ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            hideReply(reply);
          }
        })
        .create()
        .show();
  }

  void hideReply(TopicReply reply) {
    // The id is stored in the blacklist before the listener runs, so the listener already finds it
    // there.
    groupPrefs.addReplyToBlacklist(reply.getId());
    if (hideListener != null) {
      hideListener.onReplyHidden(itemView, reply);
    }
  }

  /**
   * Holds a single listener; a new call replaces the old one, and null turns off the notices.
   */
  public void setChangeListener(ReplyChangeListener changeListener) {
    this.changeListener = changeListener;
  }
}
