/*
 * Feeds a RecyclerView with a gem's detail page: the gem's own content view, an optional ad row, a
 * header with like, comment, share and sort controls, the comment rows, and a trailing load-more
 * row. The displayed list `items` is only ever produced by buildItems from `replies`, in the
 * constructor and in refreshItems, so a change to `replies` appears on screen only after
 * refreshItems runs. The host sets the topic, sort order, share count, cursor and loading state
 * through setters and receives user intents through ActionEventListener. Per-comment actions go
 * through GroupService: like and dislike change local state before their request, hide acts
 * locally, and delete waits for a successful response. Each request is bound to the fragment's
 * DESTORY lifecycle event.
 */
package com.weldetra.android.eve.ui.gems;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.GemCommentsHeaderBinding;
import com.weldetra.android.eve.databinding.ItemCommentLayoutBinding;
import com.weldetra.android.eve.databinding.ItemCommentLoadMoreBinding;
import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.gems.GemReplies;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;
import com.weldetra.android.eve.ui.widget.BindingHolder;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.bean.StickerInfo;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.bean.TopicReply;
import com.weldetra.android.prime.community.prefs.GroupPrefs;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.rest.JsonResponse;
import com.weldetra.android.prime.community.ui.utils.BlacklistFilter;
import com.weldetra.android.prime.community.ui.utils.ReportDialogHelper;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.utils.HtmlUtil;
import com.weldetra.android.prime.utils.ResourceUtil;
import com.weldetra.android.prime.utils.TimeUtil;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.base.BaseFragment;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.di.Injection;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.utils.ImageHelper;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.log.Blaster;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GemCommentsAdapter extends RecyclerView.Adapter<BindingHolder> {

  /**
   * Full display list in row order, rebuilt from `replies` by buildItems; getItemCount and the
   * bind methods index into it by adapter position.
   */
  public List<CommentItem> items;
  /**
   * Only the COMMENT rows, in display order. They are the same CommentItem instances that `items`
   * holds, which lets remove(item) match by identity in hideComment and deleteComment.
   */
  public List<CommentItem> replies;
  /**
   * Paging cursor, where -1 means there is nothing more to load. While it is -1 the load-more row
   * shows no text and ignores clicks.
   */
  public long cursor = -1L;
  /**
   * Read only by buildItems. With no comments it picks a LOADING row over NO_COMMENT, and it takes
   * effect at the next refreshItems.
   */
  public boolean loading;
  public ActionEventListener actionListener;
  public Topic topic;
  public Context context;

  public GroupService groupService;
  public GroupPrefs groupPrefs;
  public UserManager userManager;

  public BlacklistFilter<TopicReply> blacklistFilter;

  public BaseFragment fragment;
  public AccountMissingHandler accountMissingHandler;
  public GemReplies.CommentSortBy commentSortBy;

  public View gemContentView;
  public boolean adsVisible = false;

  /**
   * Held weakly, so get() may return null once the list is gone; bindAdsViewHolder skips loading
   * an ad in that case.
   */
  public WeakReference<RecyclerView> recyclerViewRef;
  public EveNativoAdsManger nativoAdsManager;
  /**
   * Null means the ad row keeps its layout's own background.
   */
  public Integer adBackgroundColor = null;

  /**
   * Shown only as the third part of the header's counts line.
   */
  public int shareCount;

  public GemCommentsAdapter(BaseFragment fragment, View gemContentView,
      List<TopicReply> replies, RecyclerView recyclerView) {
    // Passed to the ad manager when an ad row binds.
    recyclerViewRef = new WeakReference<>(recyclerView);
    this.fragment = fragment;
    context = gemContentView.getContext();
    // fills the injected service fields of this adapter
    Injection.Companion.inject(context, this);
    // Must be assigned before buildItems runs below, otherwise the first list would leave out the
    // GEM_CONTENT row.
    this.gemContentView = gemContentView;
    // The initial replies are wrapped as given. Only appendReplies runs replies through the
    // blacklist filter.
    this.replies = wrapReplies(replies);
    // At this point adsVisible and loading are both false. With replies present the list is
    // [GEM_CONTENT, HEADER, comments…, MORE], and with none it is [GEM_CONTENT, HEADER,
    // NO_COMMENT, MORE].
    this.items = buildItems(this.replies);
    groupPrefs = new GroupPrefs(context);
    this.blacklistFilter = new BlacklistFilter<>(context);
  }

  public long getCursor() {
    return cursor;
  }

  public void setCursor(long cursor) {
    this.cursor = cursor;
  }

  /**
   * Does not rebuild the list; call refreshItems for the change to show.
   */
  public void setLoading(boolean loading) {
    this.loading = loading;
  }

  /**
   * Empties the comment rows and rebuilds, so the list falls back to a LOADING or NO_COMMENT row,
   * depending on `loading`.
   */
  public void clearComments() {
    this.replies.clear();
    refreshItems();
  }

  /**
   * No refresh here; the header picks up the topic the next time it binds.
   */
  public void setTopic(Topic topic) {
    this.topic = topic;
  }

  public void setShareCount(int shareCount) {
    this.shareCount = shareCount;
  }

  public void setActionEventListener(ActionEventListener listener) {
    this.actionListener = listener;
  }

  /**
   * Unlike clearComments, this leaves `items` and the screen unchanged until the next
   * refreshItems.
   */
  public void clearReplies() {
    replies.clear();
  }

  public void setCommentSortBy(GemReplies.CommentSortBy commentSortBy) {
    this.commentSortBy = commentSortBy;
  }

  /**
   * Callbacks to the host for actions the adapter does not handle itself: sharing, composing a
   * comment, opening replies, paging and changing the sort order.
   */
  public interface ActionEventListener {

    void onShareClick();

    void onCommentClick();

    void onReplyClick();

    void onLoadMore();

    void onTopSortSelected();

    void onNewSortSelected();
  }

  /**
   * Blacklisted replies are dropped first, then the rest are appended after the existing comments
   * and the whole list is rebuilt.
   */
  public void appendReplies(List<TopicReply> replies) {
    this.replies.addAll(wrapReplies(filterReplies(replies)));
    refreshItems();
  }

  /**
   * For premium users this returns without touching the flag. Once set, the flag is never cleared
   * by the code shown.
   */
  public void refreshAdsVisibility() {
    if (PremiumManager.INSTANCE.isPremium()) return;
    adsVisible = true;
    refreshItems();
  }

  /**
   * Builds the rows in this order: content, ads, header, then either the comments or a single
   * placeholder, and finally load-more. For example, with a content view, ads visible and 3
   * comments the result is [GEM_CONTENT, ADS, HEADER, COMMENT×3, MORE], which is 7 rows.
   */
  public final List<CommentItem> buildItems(List<CommentItem> comments) {
    List<CommentItem> items = new ArrayList<>();
    if (gemContentView != null) {
      items.add(new CommentItem(GemCommentType.GEM_CONTENT, null));
    }
    // Premium status is checked again here, so a user who became premium after
    // refreshAdsVisibility loses the ad row on the next rebuild.
    if (adsVisible && !PremiumManager.INSTANCE.isPremium()) {
      items.add(new CommentItem(GemCommentType.ADS, null));
    }
    items.add(new CommentItem(GemCommentType.HEADER, null));
    if (comments.size() > 0) {
      items.addAll(comments);
    } else if (loading) {
      items.add(new CommentItem(GemCommentType.LOADING, null));
    } else {
      items.add(new CommentItem(GemCommentType.NO_COMMENT, null));
    }
    // The MORE row is always present; bindLoadMoreViewHolder decides whether it shows anything.
    items.add(new CommentItem(GemCommentType.MORE, null));
    return items;
  }

  /**
   * Each reply becomes a COMMENT row holding that reply, so for these rows CommentItem.getReply is
   * non-null.
   */
  public final List<CommentItem> wrapReplies(List<TopicReply> replies) {
    List<CommentItem> list = new ArrayList<>();
    for (TopicReply r : replies) {
      list.add(new CommentItem(GemCommentType.COMMENT, r));
    }
    return list;
  }

  /**
   * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds,
   * including the header and the ad row.
   */
  public void refreshItems() {
    items = buildItems(replies);
    notifyDataSetChanged();
  }

  public void setAdBackgroundColor(int color) {
    adBackgroundColor = color;
  }

  /**
   * Maps each view-type int back through GemCommentType to a layout. Any unknown value decodes to
   * COMMENT, and the default branch also inflates the comment layout.
   */
  @Override public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewDataBinding viewDataBinding;
    switch (GemCommentType.valueToType(viewType)) {
      case HEADER:
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
            R.layout.gem_comments_header, parent, false);
        break;
      case COMMENT:
        viewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_comment_layout,
                parent, false);
        break;
      case MORE:
        viewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_comment_load_more,
                parent, false);
        break;
      case LOADING:
        viewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_comment_loading,
                parent, false);
        break;
      case NO_COMMENT:
        viewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_no_comments,
                parent, false);
        break;
      case ADS:
        viewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.gem_nativo_ads_container, parent, false);
        break;
      case GEM_CONTENT:
        viewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.home_nativo_ads_container, parent, false);
        break;
      default:
        viewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_comment_layout,
                parent, false);
    }
    return new BindingHolder(viewDataBinding);
  }

  @Override public int getItemViewType(int position) {
    // The enum's stored int is the RecyclerView view type, and valueToType reverses it in
    // onCreateViewHolder and onBindViewHolder.
    return GemCommentType.getTypeValue(items.get(position).getType());
  }

  @Override
  public void onBindViewHolder(BindingHolder holder, int position) {
    // LOADING and NO_COMMENT rows have no case because their layouts need no data.
    switch (GemCommentType.valueToType(getItemViewType(position))) {
      case COMMENT:
        bindCommentViewHolder(holder, position);
        break;
      case HEADER:
        bindHeaderViewHolder(holder);
        break;
      case MORE:
        bindLoadMoreViewHolder(holder);
        break;
      case ADS:
        bindAdsViewHolder(holder, position);
        break;
      case GEM_CONTENT:
        bindContentViewHolder(holder);
        break;
    }
  }

  public final void bindContentViewHolder(BindingHolder holder) {
    // An Android View can have only one parent, and addView throws if the child is still attached.
    // Detaching first lets the same content view move into whichever holder binds the GEM_CONTENT
    // row.
    if (gemContentView.getParent() != null) {
      ((ViewGroup) gemContentView.getParent()).removeView(gemContentView);
    }
    ((ViewGroup) holder.itemView).addView(gemContentView);
  }

  public final void bindAdsViewHolder(BindingHolder holder, int position) {
    if (adBackgroundColor != null) {
      holder.itemView.setBackgroundColor(adBackgroundColor);
    }
    RecyclerView recyclerView = recyclerViewRef.get();
    // The ad loads only when the list is still alive, the activity exists and is not finishing,
    // and the activity is a BaseActivity, which is the type loadAdInto takes.
    Activity activity = fragment.getActivity();
    if (recyclerView != null && activity != null
        && !activity.isFinishing()
        && activity instanceof BaseActivity) {
      nativoAdsManager.loadAdInto((BaseActivity) activity,
          EveNativoAdsManger.AdUnit.GEM_SPONSOR, "home-feed", (ViewGroup) holder.itemView,
          recyclerView, position);
    }
  }

  public final void bindHeaderViewHolder(BindingHolder holder) {
    GemCommentsHeaderBinding binding = (GemCommentsHeaderBinding) holder.getBinding();
    // The counts line and its companion view appear only when the topic has at least one reply.
    // Otherwise both are GONE, even if there are likes or shares.
    if (topic != null && topic.getReplyCnt() > 0) {
      binding.textViewSix.setVisibility(View.VISIBLE);
      binding.viewTwo.setVisibility(View.VISIBLE);
    } else {
      binding.textViewSix.setVisibility(View.GONE);
      binding.viewTwo.setVisibility(View.GONE);
    }
    binding.textViewOne.setOnClickListener(this::onCommentButtonClick);
    binding.textViewFour.setOnClickListener(this::onShareButtonClick);
    binding.textViewFive.setOnClickListener(v -> onTopSortClick(binding, v));
    binding.textViewThree.setOnClickListener(v -> onNewSortClick(binding, v));
    // Colours the active sort option black and the other gray. Switching on an enum throws
    // NullPointerException when commentSortBy is null, so setCommentSortBy must be called before
    // the header binds.
    switch (commentSortBy) {
      case TIME:
        binding.textViewFive.setTextColor(
            ContextCompat.getColor(binding.getRoot().getContext(), R.color.gray_80));
        binding.textViewThree.setTextColor(
            ContextCompat.getColor(binding.getRoot().getContext(), R.color.black));
        break;
      case UPVOTES:
        binding.textViewFive.setTextColor(
            ContextCompat.getColor(binding.getRoot().getContext(), R.color.black));
        binding.textViewThree.setTextColor(
            ContextCompat.getColor(binding.getRoot().getContext(), R.color.gray_80));
        break;
    }

    if (topic != null) {
      // Activated state marks the topic as liked; onGemLikeClick reads it back to decide between
      // like and unlike.
      binding.textViewTwo.setActivated(topic.getLiked());
      updateCountsText(binding.textViewSix,
          topic.getLikeCnt(), topic.getReplyCnt(), shareCount);
      // Registered only when a topic is set, so onGemLikeClick can use `topic` without a null
      // check.
      binding.textViewTwo.setOnClickListener(v -> onGemLikeClick(binding, v));
    }
  }

  /**
   * Logs the share event only when a topic is known; without a listener nothing happens at all.
   */
  private void onShareButtonClick(View v) {
    if (actionListener != null) {
      if (topic != null) {
        Blaster.logEvent("button_click_frm_topic_op_share", "topic_id",
            String.valueOf(topic.getId()));
      }
      actionListener.onShareClick();
    }
  }

  /**
   * Updates the sort colours right away, before the host reloads. The host must keep commentSortBy
   * in step, or the next header bind repaints from the old value.
   */
  private void onTopSortClick(GemCommentsHeaderBinding binding, View v) {
    binding.textViewFive.setTextColor(
        ContextCompat.getColor(binding.getRoot().getContext(), R.color.black));
    binding.textViewThree.setTextColor(
      ContextCompat.getColor(binding.getRoot().getContext(), R.color.gray_80));
    if (actionListener != null) {
      if (topic != null) {
        Blaster.logEvent("button_click_frm_comments_sortby", "topic_id",
            String.valueOf(topic.getId()), "button_text", "top");
      }

      actionListener.onTopSortSelected();
    }
  }

  private void onNewSortClick(GemCommentsHeaderBinding binding, View v) {
    binding.textViewFive.setTextColor(
      ContextCompat.getColor(binding.getRoot().getContext(), R.color.gray_80));
    binding.textViewThree.setTextColor(
      ContextCompat.getColor(binding.getRoot().getContext(), R.color.black));
    if (actionListener != null) {
      if (topic != null) {
        Blaster.logEvent("button_click_frm_comments_sortby", "topic_id",
            String.valueOf(topic.getId()), "button_text", "new");
      }
      actionListener.onNewSortSelected();
    }
  }

  /**
   * Users without an account are sent to the account handler and the comment action stops there.
   * The same guard opens every action that needs an account.
   */
  private void onCommentButtonClick(View v) {
    if (userManager.isAccountMissing()) {
      accountMissingHandler.onAccountMissing(context, 1001);
      return;
    }
    if (actionListener != null) {
      if (topic != null) {
        Blaster.logEvent("button_click_frm_topic_op_comment", "topic_id",
            String.valueOf(topic.getId()));
      }
      actionListener.onCommentClick();
    }
  }

  private void onGemLikeClick(GemCommentsHeaderBinding binding, View v) {
    if (userManager.isAccountMissing()) {
      accountMissingHandler.onAccountMissing(context, 1001);
      return;
    }
    // The request value comes from the view's state before the toggle: an activated (liked) view
    // sends 0 to unlike, and otherwise sends 1 to like.
    int like = binding.textViewTwo.isActivated() ? 0 : 1;
    // The topic model and the counts text change before the request is sent. A failed request is
    // only logged, and the local change stays.
    topic.updateLikeData(!topic.getLiked(), false);
    updateCountsText(binding.textViewSix, topic.getLikeCnt(), topic.getReplyCnt(), shareCount);
    binding.textViewTwo.setActivated(!binding.textViewTwo.isActivated());
    Blaster.logEvent("button_click_forum_topic_like_new", "topic_id",
        String.valueOf(topic.getId()), "like", String.valueOf(like), "group_id",
        String.valueOf(topic.getGroupId()));
    groupService.likeTopic(topic.getId(), like)
        .compose(fragment.bindUntilEvent(FragmentLifeCycleEvent.DESTORY))
        .compose(RXUtils.applySchedulers())
        .subscribe(GemCommentsAdapter::logLikeTopicResult, GemCommentsAdapter::logLikeTopicError);
  }

  public static void logLikeTopicResult(JsonResponse jsonResponse) {
    // An rc other than 0 counts as a failure, and its message is wrapped in a Throwable so Timber
    // records it as an error.
    if (jsonResponse.getRc() != 0) {
      Timber.e(new Throwable(jsonResponse.getMessage()), "gem like topic");
    }
  }

  public static void logLikeTopicError(Throwable e) {
    Timber.e(e, "Gem topic like");
  }

  /**
   * Joins the non-zero counts with " • " and skips zero counts entirely. For example, likes 3,
   * replies 0 and shares 2 give "<3> <likes word> • <2> <shares word>", where each number is
   * passed through ResourceUtil.formatCount. If all three are zero the text is empty.
   */
  public final void updateCountsText(TextView countsTextView, int likecnt, int replyCnt, int shareCount) {
    // getQuantityString chooses the plural form for each count, so the label agrees with its
    // number.
    String likes =
        context.getResources().getQuantityString(R.plurals.topic_like, likecnt);
    String comments =
        context.getResources().getQuantityString(R.plurals.topic_comments, replyCnt);
    String shares =
        context.getResources().getQuantityString(R.plurals.gem_share_count, shareCount);
    StringBuilder builder = new StringBuilder();
    if (likecnt > 0) {
      builder.append(String.format("%s %s", ResourceUtil.formatCount(likecnt),
          likes));
    }
    if (replyCnt > 0) {
      if (builder.length() > 0) {
        builder.append(" • ");
      }
      builder.append(String.format("%s %s", ResourceUtil.formatCount(replyCnt),
          comments));
    }
    if (shareCount > 0) {
      if (builder.length() > 0) {
        builder.append(" • ");
      }
      builder.append(String.format("%s %s", ResourceUtil.formatCount(shareCount), shares));
    }
    countsTextView.setText(builder);
  }

  /**
   * The progress bar and text are reset on every bind because a recycled or rebound row may still
   * show the spinner from an earlier click. appendReplies rebuilds the list, which rebinds this
   * row.
   */
  public final void bindLoadMoreViewHolder(BindingHolder holder) {
    ItemCommentLoadMoreBinding binding = (ItemCommentLoadMoreBinding) holder.getBinding();
    binding.progressBar.setVisibility(View.GONE);
    binding.loadMoreText.setVisibility(View.VISIBLE);
    // setOnClickListener makes a view clickable, so the setClickable(false) below must come after
    // it to take effect.
    binding.loadMoreText.setOnClickListener(v -> onLoadMoreClick(binding, v));
    if (cursor == -1L) {
      binding.loadMoreText.setText("");
      binding.loadMoreText.setClickable(false);
    } else {
      binding.loadMoreText.setText(R.string.view_more);
      binding.loadMoreText.setClickable(true);
    }
  }

  private void onLoadMoreClick(ItemCommentLoadMoreBinding binding, View v) {
    // Guards again on the cursor, besides setClickable(false), so a click can never request a page
    // after the last one.
    if (cursor == -1L) return;
    binding.progressBar.setVisibility(View.VISIBLE);
    binding.loadMoreText.setVisibility(View.GONE);

    if (actionListener != null) {
      actionListener.onLoadMore();
    }
  }

  /**
   * The dialog callback ignores its entity and position arguments and reports the captured item
   * together with the chosen reason and any typed text.
   */
  public final void showReportDialog(CommentItem item) {
    new ReportDialogHelper<>(CommentItem.getReply(item), context,
        R.string.community_report_reply_reason_title, R.array.community_report_comment_reason,
        R.string.community_input_report_reply_reason_title,
        (TopicReply entity, String reason, int position, String input) ->
            submitReport(item, reason, input)).show();
  }

  /**
   * Returns quietly for rows without a reply. Failures are left to WebFailAction; responses that
   * arrive go to onReportResponse.
   */
  public final void submitReport(CommentItem item, String reason, String reasonStr) {
    TopicReply reply = CommentItem.getReply(item);
    if (reply == null) {
      return;
    }
    long replyId = reply.getId();
    groupService.flagTopicReply(reply.getTopicId(), replyId, reason, reasonStr)
        .compose(fragment.bindUntilEvent(FragmentLifeCycleEvent.DESTORY))
        .compose(RXUtils.applySchedulers())
        .subscribe(response -> onReportResponse(item, response), new WebFailAction(context, true));
  }

  private void onReportResponse(CommentItem item, JsonResponse response) {
    // When the report succeeds, the user is also offered to hide the comment through the same
    // confirmation dialog the menu uses.
    if (response.getRc() == 0) {
      Toast.makeText(context, R.string.community_report_success, Toast.LENGTH_SHORT).show();
      confirmHide(item);
    } else if (!TextUtils.isEmpty(response.getMessage())) {
      Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Builds a menu that depends on ownership: hide and report appear for other users' comments,
   * delete only for the user's own, and ban never appears.
   */
  public final void showCommentMenu(View anchor, CommentItem item) {
    if (item == null || CommentItem.getReply(item) == null) {
      return;
    }
    final TopicReply reply = CommentItem.getReply(item);

    PopupMenu popupMenu = new PopupMenu(context, anchor);
    popupMenu.setOnMenuItemClickListener(
        menuItem -> onCommentMenuItemClick(item, menuItem));

    Author author = reply.getAuthor();
    // When the author is null this is false, so the menu shows hide and report and leaves out
    // delete.
    final boolean isAuthorEqualToLoggedInUser =
        author != null && userManager.getUser().getId() == author.getId();

    popupMenu.inflate(R.menu.community_comment);

    Menu popup = popupMenu.getMenu();
    for (int i = 0; i < popup.size(); i++) {
      MenuItem menu = popup.getItem(i);
      switch (menu.getItemId()) {
        case R.id.menu_hide:
          menu.setVisible(!isAuthorEqualToLoggedInUser);
          break;
        case R.id.menu_report:
          menu.setVisible(!isAuthorEqualToLoggedInUser);
          break;
        case R.id.menu_delete:
          menu.setVisible(isAuthorEqualToLoggedInUser);
          break;
        case R.id.menu_ban:
          menu.setVisible(false);
      }
    }
    popupMenu.show();
  }

  /**
   * Returns true for the three actions it handles, and false so that any other menu item is left
   * unconsumed.
   */
  private boolean onCommentMenuItemClick(CommentItem item,
      MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.menu_hide:
        confirmHide(item);
        return true;
      case R.id.menu_report:
        showReportDialog(item);
        return true;
      case R.id.menu_delete:
        confirmDelete(item);
        return true;
    }
    return false;
  }

  public final void confirmHide(final CommentItem item) {
    new AlertDialog.Builder(context)
        .setMessage(R.string.community_hide_reply_tips)
        .setNegativeButton(R.string.normal_cancel, null)
        .setPositiveButton(R.string.normal_ok, (dialog, which) -> onHideConfirmed(item, dialog, which))
        .create()
        .show();
  }

  private void onHideConfirmed(CommentItem item, DialogInterface dialog, int which) {
    hideComment(item);
  }

  /**
   * Saves the reply id to the reply blacklist in GroupPrefs before removing the item locally. No
   * server request is made, and a null reply throws.
   */
  public final void hideComment(CommentItem item) {
    Preconditions.checkNotNull(CommentItem.getReply(item));
    groupPrefs.addReplyToBlacklist(CommentItem.getReply(item).getId());
    // Removal matches this exact instance, since CommentItem does not override equals. That works
    // because `items` and `replies` share their instances.
    replies.remove(item);
    refreshItems();
  }

  public final void confirmDelete(final CommentItem item) {
    new AlertDialog.Builder(context)
        .setMessage(R.string.community_delete_comment_warning)
        .setNegativeButton(R.string.normal_cancel, null)
        .setPositiveButton(R.string.normal_ok, (dialog, which) -> onDeleteConfirmed(item, dialog, which))
        .create()
        .show();
  }

  private void onDeleteConfirmed(CommentItem item, DialogInterface dialog, int which) {
    deleteComment(item);
  }

  /**
   * The row stays until the server confirms; onDeleteCommentResponse removes it and rebuilds the
   * list.
   */
  public final void deleteComment(CommentItem item) {
    TopicReply reply = CommentItem.getReply(item);
    Preconditions.checkNotNull(reply);
    long replyId = reply.getId();
    groupService.deleteReply(replyId)
        .compose(fragment.bindUntilEvent(FragmentLifeCycleEvent.DESTORY))
        .compose(RXUtils.applySchedulers())
        .subscribe(response -> onDeleteCommentResponse(item, response), new WebFailAction(context, true));
  }

  /**
   * rc 0 means success. On any other rc a toast shows the server message, or nothing if the
   * message is empty.
   */
  private void onDeleteCommentResponse(CommentItem item, JsonResponse response) {
    if (response.getRc() == 0) {
      replies.remove(item);
      refreshItems();
      Toast.makeText(context, R.string.community_delete_comment_success, Toast.LENGTH_SHORT)
          .show();
    } else if (!TextUtils.isEmpty(response.getMessage())) {
      Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  @SuppressLint("DefaultLocale")
  public final void bindCommentViewHolder(BindingHolder holder, int position) {
    final ItemCommentLayoutBinding binding = (ItemCommentLayoutBinding) holder.getBinding();

    // COMMENT rows always come from wrapReplies, so checkNotNull only fails if the list and the
    // view type disagree.
    final CommentItem item = items.get(position);
    final TopicReply reply = Preconditions.checkNotNull(CommentItem.getReply(item));
    final Author author = reply.getAuthor();

    // A signature, meaning the sticker frame and the bio, is shown only for premium authors who
    // have switched it on.
    boolean showSignature =
        author != null && author.isPremiumUser() && author.isSignatureOn();

    if (showSignature) {
      binding.stickerFrame.setVisibility(View.VISIBLE);
    } else {
      binding.stickerFrame.setVisibility(View.GONE);
    }
    if (author != null) {
      binding.authorImage.setup(author);
      binding.replyAuthorImage.setup(author);
      if (!TextUtils.isEmpty(author.getBackgroundImage())) {
        ImageHelper.loadImageUrl(context, author.getBackgroundImage(), null, binding.replyIcon);
      } else {
        ImageHelper.loadResource(context, R.drawable.back_aqua, null, binding.replyIcon);
      }
      SpannableStringBuilder ssb = new SpannableStringBuilder();
      ssb.append(author.getFirstName());
      // The bold and black spans cover only the first name, because they are applied while the
      // builder holds nothing else; the bio and time are appended afterwards in normal style.
      ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, ssb.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ssb.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      if (showSignature && !TextUtils.isEmpty(author.getBio())) {
        ssb.append(" • ");
        ssb.append(author.getBio());
      }
      ssb.append(" • ");
      // Creation time is stored in seconds. Multiplying by 1000L gives milliseconds and keeps the
      // product in long arithmetic.
      ssb.append(TimeUtil.getRelativeTime(reply.getTimeCreatedSec() * 1000L).toString());
      binding.replyBodyText.setText(ssb);

      View.OnClickListener authorClick = view -> onAuthorClick(author, view);
      binding.authorImage.setOnClickListener(authorClick);
      binding.replyBodyText.setOnClickListener(authorClick);
    } else {
      binding.authorImage
          .showImageResource(R.drawable.ic_avatar_default, new ImageHelper.RoundTransformation());

      binding.replyAuthorImage
          .showImageResource(R.drawable.ic_avatar_default, new ImageHelper.RoundTransformation());
      binding.replyBodyText.setText("");
    }

    SpannableStringBuilder bodyText = HtmlUtil.htmlWithHttpImages(reply.getContent(), context,
        binding.bodyText);
    binding.bodyText.setText(bodyText);
    binding.bodyText.setMovementMethod(HtmlUtil.linkMovementMethod);

    // Hidden first on every bind because holders are reused; it turns visible only when the parsed
    // sticker has a non-empty icon.
    binding.stickerView.setVisibility(View.GONE);
    if (!TextUtils.isEmpty(reply.getContent())) {
      StickerInfo stickerInfo = HtmlUtil.parseSticker(reply.getContent());
      if (!TextUtils.isEmpty(stickerInfo.getIcon())) {
        binding.stickerView.setVisibility(View.VISIBLE);
        binding.stickerView.bindSticker(stickerInfo);
      }
    }

    // Same reset pattern: the reply preview shows only for replies that have sub-replies, and only
    // the first sub-reply is quoted.
    binding.replyContainer.setVisibility(View.GONE);
    if (reply.getSubReplyCnt() > 0) {
      binding.replyContainer.setVisibility(View.VISIBLE);
      List<TopicReply> subReplies = reply.getSubReplies();
      if (subReplies != null && subReplies.size() > 0) {
        final Author subAuthor = subReplies.get(0).getAuthor();
        if (subAuthor != null) {
          binding.quoteAuthorImage.setup(subAuthor);
          SpannableStringBuilder ssb = new SpannableStringBuilder();
          ssb.append(subAuthor.getFirstName());
          ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, ssb.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ssb.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          ssb.append(" • ");
          ssb.append(TimeUtil.getRelativeTime(subReplies.get(0).getTimeCreatedSec() * 1000L).toString());
          binding.quoteBodyText.setText(ssb);

          View.OnClickListener subAuthorClick = v -> onSubReplyAuthorClick(subAuthor, v);
          binding.quoteAuthorImage.setOnClickListener(subAuthorClick);
          binding.quoteBodyText.setOnClickListener(subAuthorClick);
        } else {
          binding.quoteAuthorImage
              .showImageResource(R.drawable.ic_avatar_default, new ImageHelper.RoundTransformation());
          binding.quoteBodyText.setText("");
        }
        binding.quoteNameText.setText(subReplies.get(0).getPureText());
      }
    }

    binding.replyNameText.setActivated(reply.getLiked());
    // shareIcon serves as the dislike control in this layout: its activated state mirrors
    // getDisLiked and its click runs onReplyDislikeClick.
    binding.shareIcon.setActivated(reply.getDisLiked());
    String likes =
        context.getResources().getQuantityString(R.plurals.topic_upvotes, reply.getLikesCnt());
    binding.replyNameText.setText(String.format("%s %s",
        ResourceUtil.formatCount(reply.getLikesCnt()), likes));
    // With zero upvotes, the counted label is replaced by the plain upvote label.
    if (reply.getLikesCnt() == 0) {
      binding.replyNameText.setText(R.string.upvote);
    }
    binding.replyNameText.setOnClickListener(v -> onReplyLikeClick(reply, binding, v));
    binding.shareIcon
        .setOnClickListener(v -> onReplyDislikeClick(reply, binding, v));

    // One handler serves two views; onReplyActionClick reads the clicked view's id to choose the
    // logged button text.
    View.OnClickListener onReplyClick = v -> onReplyActionClick(reply, v);
    binding.likeCountText.setOnClickListener(onReplyClick);
    binding.actionContainer.setOnClickListener(onReplyClick);

    binding.moreIcon.setOnClickListener(v -> onCommentMoreClick(item, v));
  }

  private void onCommentMoreClick(CommentItem item, View v) {
    if (userManager.isAccountMissing()) {
      accountMissingHandler.onAccountMissing(context, 1001);
      return;
    }
    showCommentMenu(v, item);
  }

  private void onSubReplyAuthorClick(Author subAuthor, View v) {
    if (userManager.isAccountMissing()) {
      accountMissingHandler.onAccountMissing(context, 1001);
      return;
    }

    FragmentActivity activity = fragment.getActivity();
    if (activity != null) {
      NativeNavigatorUtil.openUser(activity, subAuthor.getId());
    }
  }

  private void onAuthorClick(Author author, View v) {
    if (userManager.isAccountMissing()) {
      accountMissingHandler.onAccountMissing(context, 1001);
      return;
    }

    FragmentActivity activity = fragment.getActivity();
    if (activity != null) {
      NativeNavigatorUtil.openUser(activity, author.getId());
    }
  }

  /**
   * Liking a disliked reply sends two requests: first dislike=0 to clear the downvote, then the
   * like. For example, disliked and not liked gives dislikeReply(0), then like=1, local state
   * liked and not disliked, then likeReply(1).
   */
  private void onReplyLikeClick(TopicReply reply, ItemCommentLayoutBinding binding, View v) {
    if (userManager.isAccountMissing()) {
      accountMissingHandler.onAccountMissing(context, 1001);
      return;
    }
    if (reply.getDisLiked()) {
      dislikeReply(reply, 0);
    }

    // Computed before updateLikeData flips the state, so it is 0 when this click removes a like
    // and 1 when it adds one.
    int like = reply.getLiked() ? 0 : 1;

    if (topic != null) {
      Blaster
          .logEvent("button_click_forum_reply_like", "topic_id", String.valueOf(topic.getId()),
              "reply_id", String.valueOf(reply.getId()), "like",
              String.valueOf(like));
    }

    // The second argument clears any dislike locally, matching the dislike=0 request above, and
    // the like count is taken from the model after the change.
    reply.updateLikeData(!reply.getLiked(), false);
    String likes =
        context.getResources().getQuantityString(R.plurals.topic_upvotes, reply.getLikesCnt());
    binding.replyNameText.setText(String.format("%s %s",
        ResourceUtil.formatCount(reply.getLikesCnt()), likes));
    if (reply.getLikesCnt() == 0) {
      binding.replyNameText.setText(R.string.upvote);
    }
    binding.replyNameText.setActivated(reply.getLiked());
    binding.shareIcon.setActivated(reply.getDisLiked());

    likeReply(reply, like);
  }

  private void onReplyActionClick(TopicReply reply, View v) {
    // Views other than the two ids checked below log an empty button text.
    String buttonText = "";
    if (v.getId() == R.id.reply_container) {
      buttonText = "Reply";
    } else if (v.getId() == R.id.like_count_text){
      buttonText = "View all replies";
    }
    if (topic != null) {
      Blaster
          .logEvent("button_click_frm_comment_reply", "topic_id",
              String.valueOf(topic.getId()), "reply_id", String.valueOf(reply.getId()),
              "button_text", buttonText);
    }
    // Uses the adapter's topic id when one is set, and otherwise falls back to the reply's own
    // topic id.
    NativeNavigatorUtil.openCommentReply(context, reply.getId(), reply.getContent(),
        topic != null ? topic.getId() : reply.getTopicId());
    if (actionListener != null) {
      actionListener.onReplyClick();
    }
  }

  /**
   * Mirror of onReplyLikeClick: a liked reply first gets like=0, then the dislike is toggled, and
   * the like side is cleared locally.
   */
  private void onReplyDislikeClick(TopicReply reply, ItemCommentLayoutBinding binding, View v) {
    if (userManager.isAccountMissing()) {
      accountMissingHandler.onAccountMissing(context, 1001);
      return;
    }

    if (reply.getLiked()) {
      likeReply(reply, 0);
    }

    // Computed from the state before the toggle: 1 adds a dislike and 0 removes it.
    int dislike = !reply.getDisLiked() ? 1 : 0;

    if (topic != null) {
      Blaster
          .logEvent("button_click_forum_reply_dislike", "topic_id",
              String.valueOf(topic.getId()),
              "reply_id", String.valueOf(reply.getId()), "dislike", String.valueOf(dislike));
    }

    reply.updateLikeData(false, !reply.getDisLiked());
    String likes =
        context.getResources().getQuantityString(R.plurals.topic_upvotes, reply.getLikesCnt());
    binding.replyNameText.setText(String.format("%s %s",
        ResourceUtil.formatCount(reply.getLikesCnt()), likes));
    if (reply.getLikesCnt() == 0) {
      binding.replyNameText.setText(R.string.upvote);
    }
    binding.replyNameText.setActivated(reply.getLiked());
    binding.shareIcon.setActivated(reply.getDisLiked());
    dislikeReply(reply, dislike);
  }

  /**
   * Sends `like` as given (1 to like, 0 to unlike). The result is only logged; the UI was already
   * updated by the caller.
   */
  public final void likeReply(TopicReply reply, int like) {
    groupService.likeReply(reply.getTopicId(), reply.getId(), like)
        .compose(fragment.bindUntilEvent(FragmentLifeCycleEvent.DESTORY))
        .compose(RXUtils.applySchedulers())
        .subscribe(GemCommentsAdapter::logLikeReplyResult, GemCommentsAdapter::logLikeReplyError);
  }

  public static void logLikeReplyResult(JsonResponse jsonResponse) {
    if (jsonResponse.getRc() != 0) {
      Timber.e(new Throwable(jsonResponse.getMessage()), "gem like reply");
    }
  }

  public static void logLikeReplyError(Throwable e) {
    Timber.e(e, "Gem comment like");
  }

  /**
   * Sends `dislike` as given (1 to dislike, 0 to undo). As with likeReply, responses and errors
   * are only logged.
   */
  public final void dislikeReply(TopicReply reply, int dislike) {
    groupService.dislikeReply(reply.getTopicId(), reply.getId(), dislike)
        .compose(fragment.bindUntilEvent(FragmentLifeCycleEvent.DESTORY))
        .compose(RXUtils.applySchedulers())
        .subscribe(GemCommentsAdapter::logDislikeReplyResult, GemCommentsAdapter::logDislikeReplyError);
  }

  public static void logDislikeReplyResult(JsonResponse jsonResponse) {
    if (jsonResponse.getRc() != 0) {
      Timber.e(new Throwable(jsonResponse.getMessage()), "gem dislike reply");
    }
  }

  public static void logDislikeReplyError(Throwable e) {
    Timber.e(e, "Gem comment downVote");
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * Delegates to BlacklistFilter; appendReplies calls it before wrapping.
   */
  public final List<TopicReply> filterReplies(List<TopicReply> replies) {
    return blacklistFilter.filter(replies);
  }

  /**
   * Each row kind carries a fixed int that serves as the RecyclerView view type. getTypeValue
   * encodes it and valueToType decodes it.
   */
  public enum GemCommentType {
    HEADER(0), COMMENT(1), MORE(2), NO_COMMENT(3), LOADING(4), ADS(5),
    GEM_CONTENT(6);

    private int type;

    GemCommentType(int type) {
      this.type = type;
    }

    public static GemCommentType valueToType(int value) {
      switch (value) {
        case 0:
          return HEADER;
        case 1:
          return COMMENT;
        case 2:
          return MORE;
        case 3:
          return NO_COMMENT;
        case 4:
          return LOADING;
        case 5:
          return ADS;
        case 6:
          return GEM_CONTENT;
        default:
          // Any unknown value decodes to COMMENT, so an unexpected view type is handled as a
          // comment row instead of failing.
          return COMMENT;
      }
    }

    public static int getTypeValue(GemCommentType type) {
      return type.type;
    }
  }

  /**
   * One row of the display list. `reply` is set only for COMMENT rows and is null for every other
   * kind.
   */
  public class CommentItem {

    public GemCommentType type;
    public TopicReply reply;

    public CommentItem(GemCommentType type, TopicReply reply) {
      this.type = type;
      this.reply = reply;
    }

    public GemCommentType getType() {
      return type;
    }

    /**
     * Static accessor taking the item as an argument; a null item throws NullPointerException,
     * which is why showCommentMenu checks the item first.
     */
    public static TopicReply getReply(CommentItem commentItem) {
      return commentItem.reply;
    }
  }
}
