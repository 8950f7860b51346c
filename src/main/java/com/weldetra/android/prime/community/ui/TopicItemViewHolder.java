/*
 * Binds one community topic row inside a RecyclerView. The constructor first injects dependencies
 * through the community component, then looks up every child view once. bindTopic refills those
 * views for a given Topic each time the holder is reused. It calls bindAuthorArea to pick the
 * avatar and premium background, or to cover the row with a low-rating mask. It then chooses among
 * the poll, photo, URL and plain layouts, builds the counts line and the last-action line through
 * buildAuthorLine, and wires one shared click listener before binding the group tag, pinned badge
 * and ad slot. PageInfo's page type numbers change the behaviour per screen, and most views are
 * shown or hidden on every bind so a recycled row does not keep an earlier topic's state.
 */
package com.weldetra.android.prime.community.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldetra.log.Blaster;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.ad.AdManager;
import com.weldetra.android.prime.ad.AdPrefs;
import com.weldetra.android.prime.ad.ui.BaseAdView;
import com.weldetra.android.prime.ad.ui.SponsorTypeOneAdView;
import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.bean.Group;
import com.weldetra.android.prime.community.bean.PackInfo;
import com.weldetra.android.prime.community.bean.StickerInfo;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.event.OnClickTopicItemEvent;
import com.weldetra.android.prime.community.ui.customizeview.AuthorWithBadgeImageView;
import com.weldetra.android.prime.community.ui.customizeview.LowRatingView;
import com.weldetra.android.prime.community.ui.profile.ProfileDispatchActivity;
import com.weldetra.android.prime.community.ui.profile.UserProfileActivity;
import com.weldetra.android.prime.community.ui.utils.PageInfo;
import com.weldetra.android.prime.sticker.PackManager;
import com.weldetra.android.prime.sticker.PurchaseStrategy;
import com.weldetra.android.prime.sticker.StickerWrapperView;
import com.weldetra.android.prime.ui.widget.UrlSummaryCard;
import com.weldetra.android.prime.utils.HtmlUtil;
import com.weldetra.android.prime.utils.ResourceUtil;
import com.weldetra.android.trion.base.BaseFragment;
import com.weldetra.android.trion.base.Train;
import com.weldetra.android.trion.utils.ImageHelper;
import com.weldetra.android.trion.utils.RXUtils;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.HashMap;

import rx.functions.Action1;

public class TopicItemViewHolder extends RecyclerView.ViewHolder {
  /**
   * Package-private so the members injector can assign them; the constructor fills them before any
   * bind runs.
   */
  UserInfo eventBus;
  AccountMissingHandler accountManager;
  PackManager packManager;
  AdManager adManager;
  AdPrefs adPrefs;
  UserProfileActivity.PlaceholderProvider profileBackgroundProvider;

  private final TextView titleView;
  private final View feedAdDivider;
  private final SponsorTypeOneAdView feedAdView;
  private final TextView contentView;
  private final TextView repliesView;
  private final View rootView;
  private final ViewGroup userDescInfoContainer;
  private final AuthorWithBadgeImageView userImageView;
  private final ImageView photoThumbnail;
  private final ImageView photoThumbnailTmiCover;
  private final UrlSummaryCard summaryCard;
  private final TextView lastActionView;
  private final View topicItemView;
  final StickerWrapperView stickerHolder;
  private final TextView groupInfoView;
  private final ImageView badgeImage;
  private final View premiumSignatureBackground;
  private final ImageView premiumAuthorProfileBg;
  private final PageInfo pageInfo;
  private final View topicInfoView;
  private final LowRatingView lowRatingMask;
  /**
   * Bus singleton, used only to post OnClickTopicItemEvent when the row is clicked.
   */
  private Train train = Train.getInstance();

  /**
   * pageInfo is fixed for the holder's lifetime, so one holder always renders with one screen's
   * page-type rules.
   */
  public TopicItemViewHolder(View itemView, final PageInfo pageInfo) {
    super(itemView);
    rootView = itemView;
    // Injection runs before any view lookup, so the injected fields are set by the time bindTopic
    // can be called.
    CommunityComponentGetter.getComponent(rootView.getContext()).inject(this);
    titleView = itemView.findViewById(R.id.title);
    userDescInfoContainer =
        ButterKnife.findById(itemView, R.id.user_desc_info_container);
    premiumSignatureBackground = itemView.findViewById(R.id.premium_user_signature_background);
    premiumAuthorProfileBg = itemView.findViewById(R.id.premium_author_profile_bg);
    lastActionView = itemView.findViewById(R.id.last_action);
    repliesView = itemView.findViewById(R.id.replies);
    userImageView = itemView.findViewById(R.id.user_image);
    summaryCard = itemView.findViewById(R.id.summary_card);
    badgeImage = itemView.findViewById(R.id.badge_image);
    photoThumbnail = itemView.findViewById(R.id.photo_topic_thumbnail);
    photoThumbnailTmiCover =
        itemView.findViewById(R.id.photo_topic_thumbnail_tmi_cover);
    contentView = itemView.findViewById(R.id.content);
    groupInfoView = itemView.findViewById(R.id.group_info);
    topicItemView = itemView.findViewById(R.id.topic_item);
    lowRatingMask = itemView.findViewById(R.id.low_ratting_mask);
    stickerHolder = itemView.findViewById(R.id.sticker_holder);
    feedAdDivider = itemView.findViewById(R.id.feed_ad_divider);
    feedAdView = itemView.findViewById(R.id.feed_ad);
    topicInfoView = itemView.findViewById(R.id.topic_info);
    this.pageInfo = pageInfo;
  }

  /**
   * Low-rated topics hide the topic body behind the mask and show a hidden-profile avatar.
   * Choosing "show content" clears the flag and reruns only this method, so the rest of the row
   * keeps what bindTopic already set. Otherwise the avatar's author is chosen as follows. With a
   * replier, page type 7 shows the original author (or nobody if anonymous) and other pages show
   * the replier. Without a replier, the author is shown unless anonymous. For example, a topic by
   * A answered by R shows A on page type 7 and R on page type 8.
   */
  private void bindAuthorArea(final Topic topic, final Activity activity) {
    if (topic.getLowRating()) {
      lowRatingMask.setOnLowRatingListener(new LowRatingView.OnLowRatingListener() {
        @Override public void onShowContentClick() {
          topic.setLowRating(false);
          bindAuthorArea(topic, activity);
        }

        @Override public void onViewRulesClick() {
        }
      });
      lowRatingMask.boldenTitle();
      lowRatingMask.setVisibility(View.VISIBLE);
      topicItemView.setVisibility(View.GONE);
      userImageView.setClickable(false);
      userImageView.showImageResource(R.drawable.ic_hidden_profile, new ImageHelper.RoundTransformation());
      bindPremiumBackground(false, activity, null);
    } else {
      lowRatingMask.setVisibility(View.GONE);
      topicItemView.setVisibility(View.VISIBLE);

      Author author;
      if (topic.getReplier() != null) {
        if (pageInfo.getPageType() == 7) {
          if (topic.getAuthor() != null && !topic.isAnonymous()) {
            author = topic.getAuthor();
          } else {
            author = null;
          }
        } else {
          author = topic.getReplier();
        }
      } else if (topic.getAuthor() != null && !topic.isAnonymous()) {
        author = topic.getAuthor();
      } else {
        author = null;
      }

      // The premium signature background needs a premium author with the signature switched on,
      // and is never used on page type 0.
      if (author != null && author.isPremiumUser() && author.isSignatureOn() &&
          pageInfo.getPageType() != 0) {
        // show premium signature style
        bindPremiumBackground(true, activity, author);
      } else {
        bindPremiumBackground(false, activity, null);
      }

      // With no author to show, the default avatar is used and any old click listener from a
      // recycled row is removed.
      if (author == null) {
        userImageView.showImageResource(R.drawable.drawer_default_user, new ImageHelper.RoundTransformation());
        userImageView.setOnClickListener(null);
        userImageView.setClickable(false);
      } else {
        if (pageInfo.getPageType() == 0) {
          userImageView.loadAuthor(author, new ImageHelper.RoundTransformation());
        } else {
          userImageView.loadAuthor(author, new ImageHelper.RoundTransformation());
        }
        // The tapped avatar view is passed along as the view for the profile screen transition.
        userImageView.setOnClickListener(v -> openAuthorProfile(activity, author, v));
      }
    }
  }

  private void openAuthorProfile(Activity activity, Author profileOwner, View transiView) {
    // The source tag "forum_topic" is passed with every profile opened from this row.
    ProfileDispatchActivity.openProfile(eventBus, accountManager, activity, profileOwner,
        transiView, "forum_topic");
  }

  /**
   * Without an ad placeholder, both the divider and the ad are hidden. With one, their visibility
   * is set only by the ad view's callback, so the two always appear or disappear together.
   */
  private void bindAdPlaceholder(Topic topic) {
    if (topic.getAdPlaceholder() == null) {
      feedAdDivider.setVisibility(View.GONE);
      feedAdView.setVisibility(View.GONE);
    } else {
      feedAdView.loadAd(topic.getAdPlaceholder().getPlacementId(),
          new BaseAdView.AdVisibilityListener() {
            @Override public void onVisibilityChanged(boolean shown) {
              feedAdDivider.setVisibility(shown ? View.VISIBLE : View.GONE);
              feedAdView.setVisibility(shown ? View.VISIBLE : View.GONE);
            }
          });
    }
  }

  /**
   * When off, the background is hidden and the user info container gets a 16dp top margin. When
   * on, the author's background image URL is loaded, or the injected placeholder resource if the
   * URL is empty, and the margin drops to 0. The author argument is dereferenced only when show is
   * true, so callers pass null only with false.
   */
  private void bindPremiumBackground(boolean show, Activity activity, Author replier) {
    if (!show) {
      premiumSignatureBackground.setVisibility(View.GONE);
      ((RelativeLayout.LayoutParams) userDescInfoContainer.getLayoutParams()).topMargin =
          new ResourceUtil(activity).dpToPx(16);
    } else {
      premiumSignatureBackground.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(replier.getBackgroundImage())) {
        ImageHelper.loadImageUrl(activity, replier.getBackgroundImage(), null, premiumAuthorProfileBg);
      } else {
        ImageHelper.loadResource(activity, profileBackgroundProvider.getPlaceholderRes(), null,
            premiumAuthorProfileBg);
      }
      ((RelativeLayout.LayoutParams) userDescInfoContainer.getLayoutParams()).topMargin = 0;
    }
  }

  /**
   * previousTopic is the row above; it is used only to avoid repeating the same group tag. When
   * fragment is non-null, it receives the detail-screen result instead of the activity.
   */
  public void bindTopic(final int position, final Topic topic, Resources resources,
      final Activity activity, Topic previousTopic, final BaseFragment fragment) {
    titleView.setText(topic.getTitle());
    // Hidden by default; only the URL branch below shows the summary card again.
    summaryCard.setVisibility(View.GONE);

    bindAuthorArea(topic, activity);

    // The poll icon is set as the title's left compound drawable, and every other branch clears it
    // so a recycled row does not keep it.
    if (topic.isPoll()) {
      photoThumbnail.setVisibility(View.GONE);
      photoThumbnailTmiCover.setVisibility(View.GONE);
      Drawable pollDrawable = resources.getDrawable(R.drawable.ic_community_poll_grey);
      titleView.setCompoundDrawablesWithIntrinsicBounds(pollDrawable, null, null, null);
    } else if (topic.isPhotoTopic()) {
      Context context = photoThumbnail.getContext();
      photoThumbnail.setVisibility(View.VISIBLE);
      stickerHolder.setVisibility(View.GONE);
      // Photos marked TMI are blurred and covered with an overlay; both kinds of photo are cropped
      // to fit and rounded with radius 10.
      if (topic.isPhotoTmi()) {
        photoThumbnailTmiCover.setVisibility(View.VISIBLE);
        Picasso.with(context)
            .load(topic.getThumbnail())
            .fit()
            .transform(new ImageHelper.BlurTransformation(context.getApplicationContext()))
            .transform(new ImageHelper.RoundTransformationWithRadius(10))
            .into(photoThumbnail);
      } else {
        photoThumbnailTmiCover.setVisibility(View.GONE);
        Picasso.with(context)
            .load(topic.getThumbnail())
            .fit()
            .transform(new ImageHelper.RoundTransformationWithRadius(10))
            .into(photoThumbnail);
      }
      titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    } else if (topic.isUrl()) {
      photoThumbnail.setVisibility(View.GONE);
      photoThumbnailTmiCover.setVisibility(View.GONE);
      titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      summaryCard.setVisibility(View.VISIBLE);
      summaryCard.setData(topic.getUrlPath(), topic.getUrlTitle(),
          topic.getUrlAbstract(), topic.getThumbnail());
      summaryCard.show();
    } else {
      // Missing thumbnail, hide it.
      photoThumbnail.setVisibility(View.GONE);
      photoThumbnailTmiCover.setVisibility(View.GONE);
      titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    final int replyCnt = topic.getReplyCnt();
    final int totalVoteCount = topic.getTotalVoteCount();
    final int likeCnt = topic.getLikeCnt();
    // The counts line is hidden when votes, likes and replies are all zero or negative. Otherwise
    // the positive counts are joined in the order votes, likes, replies, with " · " between them.
    // For example, 0 votes, 3 likes and 12 replies give "<3 likes> · <12 responses>" from the
    // plural resources.
    if (replyCnt <= 0
        && totalVoteCount <= 0
        && likeCnt <= 0) {
      repliesView.setVisibility(View.GONE);
    } else {
      repliesView.setVisibility(View.VISIBLE);
      StringBuilder repliesString = new StringBuilder();
      if (totalVoteCount > 0) {
        repliesString.append(resources.getQuantityString(R.plurals.community_topic_votes,
            totalVoteCount, totalVoteCount));
      }
      if (likeCnt > 0) {
        // A separator is added only when something precedes it, so the line never starts with " ·
        // ".
        if (repliesString.length() > 0) repliesString.append(" · ");
        repliesString.append(resources.getQuantityString(R.plurals.community_topic_likes, likeCnt,
            likeCnt));
      }
      if (replyCnt > 0) {
        if (repliesString.length() > 0) repliesString.append(" · ");
        repliesString.append(resources.getQuantityString(R.plurals.community_topic_responses,
            replyCnt, replyCnt));
      }
      repliesView.setText(repliesString.toString());
    }
    // This follows the same author choice as bindAuthorArea. Page type 7 describes the original
    // author with the creation time and the "shared" text, or the anonymous-shared string. Other
    // pages with a replier describe the replier with the last reply time. With no replier, the
    // author's "created" text or the anonymous-created string is used.
    if (topic.getReplier() != null) {
      if (pageInfo.getPageType() == 7) {
        if (topic.getAuthor() != null && !topic.isAnonymous()) {
          SpannableStringBuilder userInfo =
              buildAuthorLine(activity, topic.getAuthor(), topic.getTimeCreated());
          userInfo.append(resources.getString(R.string.community_topic_shared_text));
          lastActionView.setText(userInfo);
        } else {
          lastActionView.setText(R.string.community_topic_anonymous_shared);
        }
      } else {
        SpannableStringBuilder userInfo = buildAuthorLine(activity,
            topic.getReplier(), topic.getLastReplyTimeSec());
        userInfo.append(resources.getString(R.string.community_topic_responded_text));
        lastActionView.setText(userInfo);
      }
    } else {
      if (topic.getAuthor() != null && !topic.isAnonymous()) {
        SpannableStringBuilder userInfo =
            buildAuthorLine(activity, topic.getAuthor(), topic.getTimeCreated());
        userInfo.append(resources.getString(R.string.community_topic_created_text));
        lastActionView.setText(userInfo);
      } else {
        lastActionView.setText(R.string.community_topic_new_anonymous_created);
      }
    }
    String content = topic.getContent();
    // URL topics never show body text because the summary card stands in for it; other topics show
    // their HTML content converted to plain text.
    if (topic.isUrl() || TextUtils.isEmpty(content)) {
      contentView.setVisibility(View.GONE);
    } else {
      String plainContent = HtmlUtil.htmlToPlainText(content);
      contentView.setText(plainContent);
      contentView.setVisibility(View.VISIBLE);
    }
    // One listener serves both the topic info area and sticker taps. Low-rated topics ignore
    // clicks. Page types missing from the switch, such as 1 and 2, leave the source null. The
    // detail screen is opened with request code 701, then the click event is posted with the row
    // position and logged to analytics.
    final View.OnClickListener clickListener = new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (topic.getLowRating()) {
          return;
        }
        String source = null;
        switch (pageInfo.getPageType()) {
          case 7:
            source = "forum top";
            break;
          case 8:
            source = "forum new";
            break;
          case 6:
            source = "forum group";
            break;
          case 0:
            source = "profile";
            break;
          case 9:
            source = "search topic";
            break;
          case 10:
            source = "search reply";
            break;
        }
        Intent intent;
        // Opens the detail screen at the reply only when the page asks for it and a replier
        // exists; 0L is passed as the second id and the replier's id is used.
        if (pageInfo.shouldOpenReply() && topic.getReplier() != null) {
          intent = TopicDetailActivity.createReplyIntent(activity, topic.getId(), 0L,
              topic.getReplier().getId(), pageInfo, source);
        } else {
          intent = TopicDetailActivity.createIntent(activity, topic.getId(), null, source);
        }
        if (fragment != null) {
          fragment.startActivityForResult(intent, 701);
        } else {
          activity.startActivityForResult(intent, 701);
        }
        train.post(new OnClickTopicItemEvent(topic, position));
        // Page types 1 and 2 log the profile-feed event with post_type fixed at 1; every other
        // page logs the forum-topic event with the group id.
        if (pageInfo.getPageType() == 1
            || pageInfo.getPageType() == 2) {
          Blaster.logEvent("button_click_forum_profile_feed",
              new HashMap<String, String>() {{
                put("post_type", String.valueOf(1));
                put("post_id", String.valueOf(topic.getId()));
                put("row_index", String.valueOf(position));
                put("segment", String.valueOf(pageInfo.getTabName()));
              }}
          );
        } else {
          Blaster.logEvent("button_click_forum_topic",
              new HashMap<String, String>() {{
                put("topic_id", String.valueOf(topic.getId()));
                put("group_id", String.valueOf(topic.getGroupId()));
                put("row_index", String.valueOf(position));
                put("tab_name", String.valueOf(pageInfo.getTabName()));
              }}
          );
        }
      }
    };

    // Hidden first, so a sticker appears only when no photo thumbnail is visible and the content
    // parses to a sticker with a non-empty icon.
    stickerHolder.setVisibility(View.GONE);
    if (photoThumbnail.getVisibility() != View.VISIBLE && !TextUtils.isEmpty(content)) {
      StickerInfo stickerInfo = HtmlUtil.parseSticker(content);
      if (TextUtils.isEmpty(stickerInfo.getIcon())) {
        stickerHolder.setVisibility(View.GONE);
        // Resetting clears the sticker a recycled row may still hold.
        stickerHolder.reset();
      } else {
        stickerHolder.setVisibility(View.VISIBLE);
        // A new purchase strategy bound to this sticker view is created on each bind, tagged with
        // the source "view topic".
        final PurchaseStrategy strategy = new PurchaseStrategy(stickerHolder);
        strategy.setSource("view topic");
        stickerHolder.setHandleStrategy(strategy);
        stickerHolder.setSticker(stickerInfo);
        stickerHolder.setCallback(new StickerWrapperView.StickerCallback() {
          public void onStickerLoading() {
          }

          public void onStickerLoaded() {
          }

          public void onStickerLoadFailed() {

          }

          @Override public void onClick(StickerInfo info) {
            // A sticker tap looks up its pack. A null or enabled pack makes the tap act like a
            // topic click, which opens the detail screen. A disabled pack runs the purchase
            // strategy instead. Lookup errors go to ignoreError, so a failed lookup makes the tap
            // do nothing.
            packManager.getPack(info.getPackId())
                .compose(RXUtils.applySchedulers())
                .subscribe(new Action1<PackInfo>() {
                    @Override public void call(PackInfo packInfo) {
                        if (packInfo == null || packInfo.isEnable()) {
                          clickListener.onClick(stickerHolder);
                        } else {
                          strategy.performAction();
                        }
                    }
                }, TopicItemViewHolder::ignoreError);
          }
        });
      }
    }

    topicInfoView.setOnClickListener(clickListener);
    final Group group = topic.getGroup();
    final Group previousGroup = (previousTopic == null) ? null : previousTopic.getGroup();
    // The group tag is shown only when this topic's group differs (by equals) from the previous
    // row's group, so a run of topics from one group shows the tag once. When the tag is shown,
    // the pinned badge is hidden. When it is not, the badge is shown only for pinned topics.
    if (group != null && (previousGroup == null || !group.equals(previousGroup))) {
      groupInfoView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Intent intent = GroupDetailActivity.createIntent(activity, group.getId());
          activity.startActivity(intent);
        }
      });
      groupInfoView.setText(group.getName());
      int color;
      // An empty category color falls back to purple. Color.parseColor throws
      // IllegalArgumentException for a string it cannot parse.
      if (TextUtils.isEmpty(group.getCategoryColor())) {
        color = resources.getColor(R.color.purple);
      } else {
        color = Color.parseColor(group.getCategoryColor());
      }

      groupInfoView.setTextColor(color);
      // The tag background uses the same color at alpha 48 out of 255. For example, text color
      // #FF8800 gives argb(48, 255, 136, 0).
      int transparentColorCategory = Color.argb(48, Color.red(color), Color.green(color),
          Color.blue(color));
      // The existing background must be null or a ShapeDrawable. The first bind creates a rounded
      // rectangle with all eight corner radii set to 2 pixels, and later binds only recolor its
      // paint.
      ShapeDrawable drawable = (ShapeDrawable) groupInfoView.getBackground();
      if (drawable == null) {
        float[] outerR = new float[8];
        Arrays.fill(outerR, 2);
        RoundRectShape roundRect = new RoundRectShape(outerR, null, null);
        drawable = new ShapeDrawable(roundRect);
        drawable.getPaint().setColor(transparentColorCategory);
        // setBackground exists from API 16; older releases use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          groupInfoView.setBackground(drawable);
        } else {
          groupInfoView.setBackgroundDrawable(drawable);
        }
      } else {
        drawable.getPaint().setColor(transparentColorCategory);
      }
      groupInfoView.setVisibility(View.VISIBLE);
      badgeImage.setVisibility(View.GONE);
    } else {
      groupInfoView.setVisibility(View.GONE);
      if (topic.isPinned()) {
        badgeImage.setImageResource(R.drawable.ic_community_pinned);
        badgeImage.setVisibility(View.VISIBLE);
      } else {
        badgeImage.setVisibility(View.GONE);
      }
    }

    bindAdPlaceholder(topic);
  }

  /**
   * Errors from the pack lookup are dropped.
   */
  private static void ignoreError(Throwable throwable) {

  }

  /**
   * The author's first name is bolded, and the whole line is colored community_black. Visit count
   * and premium location are added only outside page type 0, while lastAction is added only on
   * page type 0. A trailing " · " is always appended so callers can add the action text. For
   * example, a premium author with 1200 visits on page type 8 yields "<name> · <formatted 1200>
   * <visits> · <location> · ".
   */
  private SpannableStringBuilder buildAuthorLine(Context context, Author author, String lastAction) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(author.getFirstName());
    // The bold span is set before anything else is appended, and being exclusive it covers only
    // the name.
    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    if (author.getProfileVisitCount() > 0
        && pageInfo.getPageType() != 0) {
      builder.append(" · ");
      builder.append(ResourceUtil.formatCount(author.getProfileVisitCount()));
      builder.append(" ");
      builder.append(context.getResources().getQuantityString(R.plurals.community_social_stats_visit,
          author.getProfileVisitCount(), author.getProfileVisitCount()));
    }
    if (pageInfo.getPageType() != 0 && author.isPremiumUser() && !TextUtils.isEmpty(author.getLocation())) {
      builder.append(" · ");
      builder.append(author.getLocation());
    }
    if (pageInfo.getPageType() == 0 && !TextUtils.isEmpty(lastAction)) {
      builder.append(" · ");
      builder.append(lastAction);
    }

    builder.append(" · ");
    builder.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(context, R.color.community_black)),
        0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return builder;
  }
}
