/*
 * Shows one community topic and its replies in a ListView, with a header for the title, content,
 * poll, likes and statistics, a footer loading row, and reply rows supplied by TopicReplyAdapter.
 * onResume fetches the topic through an Rx call when none is held, then loadData picks either a
 * single linked reply, when a reply or replier id is set, or the full reply list; reaching the
 * list end pages in more replies by nextOffset. The three reply AsyncTasks share nextOffset,
 * noMoreReplies, linkCommentShown and the adapter, and each new load cancels a running one so
 * results never mix. Results from the reply, edit, login and purchase screens come back through
 * onActivityResult, which resets the linking ids or clears topic so the next onResume refetches
 * it. The header menu and options menu bookmark, share, report, hide, edit or delete the topic.
 */
package com.weldetra.android.prime.community.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetra.log.Blaster;
import com.weldetra.android.prime.base.ActivityAsyncTask;
import com.weldetra.android.prime.base.BaseAsyncTask;
import com.weldetra.android.prime.base.SafeAsyncTask;
import com.weldetra.android.prime.community.adapter.SubReplyAdapter;
import com.weldetra.android.prime.community.adapter.TopicReplyAdapter;
import com.weldetra.android.prime.community.bean.PollOption;
import com.weldetra.android.prime.community.bean.StickerInfo;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.bean.TopicReply;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.prefs.GroupPrefs;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.JsonResponse;
import com.weldetra.android.prime.community.rest.LinkingReplyResponse;
import com.weldetra.android.prime.community.rest.RepliesResponse;
import com.weldetra.android.prime.community.rest.TopicResponse;
import com.weldetra.android.prime.community.ui.customizeview.LikeView;
import com.weldetra.android.prime.community.ui.customizeview.PremiumAuthorProfileView;
import com.weldetra.android.prime.community.ui.customizeview.VotesView;
import com.weldetra.android.prime.community.ui.utils.PageInfo;
import com.weldetra.android.prime.community.ui.utils.ReportDialogHelper;
import com.weldetra.android.prime.community.utils.GuestChecker;
import com.weldetra.android.prime.fab.FloatingActionButton;
import com.weldetra.android.prime.sticker.PackManager;
import com.weldetra.android.prime.sticker.PurchaseStrategy;
import com.weldetra.android.prime.sticker.StickerWrapperView;
import com.weldetra.android.prime.ui.widget.OnViewClickListener;
import com.weldetra.android.prime.ui.widget.UrlSummaryCard;
import com.weldetra.android.prime.utils.HtmlUtil;
import com.weldetra.android.prime.utils.ResourceUtil;
import com.weldetra.android.prime.utils.ViewUtil;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.community.indexing.AppIndexingService;
import com.weldetra.android.swerve.Constants;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.base.BaseFragment;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.rx.RetrofitException;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.utils.RXUtils;
import com.google.common.base.Preconditions;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import dagger.Lazy;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Subscriber;
import rx.functions.Action1;

import com.weldetra.android.prime.R;
import timber.log.Timber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import androidx.appcompat.app.AlertDialog;

/**
 * Registers itself as the list scroll listener, the adapter's filter and hide listener and the
 * VotesView vote listener, so all reply and poll callbacks land in this fragment.
 */
public class TopicDetailFragment extends BaseFragment
    implements AbsListView.OnScrollListener, SubReplyAdapter.FilterListener, ReplyViewHolder.ReplyHideListener,
               VotesView.OnVoteListener {
  /**
   * Request codes for startActivityForResult; onActivityResult acts on each one only when the
   * result is RESULT_OK.
   */
  private static final int REQUEST_CODE_LOGIN = 700;
  private static final int REQUEST_CODE_REPLY_CREATE = 705;
  private static final int REQUEST_CODE_TOPIC_EDIT = 707;
  private static final int REQUEST_CODE_REPLY_STICKER_CREATE = 708;
  private static final int REQUEST_CODE_UPGRADE_PREMIUM = 713;

  private BaseActivity activity;
  private long topicId;
  /**
   * Volatile because it is written on the main thread (onActivityResult, resetLinkingReply) and
   * read in LoadLinkCommentTask.doInBackground on a background thread.
   */
  private volatile long replyId;
  /**
   * A value above zero, alone or together with replyId, makes hasLinkingTarget true and selects
   * the single-linked-reply mode.
   */
  private volatile long replierId;
  private PageInfo sourcePageInfo;
  private int sourceType;
  private String widgetSource, lastPage;
  /**
   * 0 sorts replies by upvotes and 1 by time, as set from the statistics popup; the value is sent
   * unchanged to getReplies.
   */
  private int sortType = 0;

  private ListView replyList;
  private TopicReplyAdapter replyAdapter;
  private LoadLinkCommentTask linkCommentTask;
  private LoadRepliesTask repliesTask;
  private LoadMoreRepliesTask moreRepliesTask;
  private VoteOptionTask voteTask;

  View premiumContainer;
  View premiumButton;
  View loadingView;

  private GroupPrefs groupPrefs;
  /**
   * True while the list holds only the linked reply; updateStatistics then shows plain, disabled
   * text instead of the clickable sort control. It starts true so the statistics stay inert until
   * a full reply load finishes.
   */
  private boolean linkCommentShown = true;
  /**
   * Set when the server reports a negative next offset, or when a linked reply is shown; while
   * true, loadMoreReplies starts nothing.
   */
  private boolean noMoreReplies = false;
  /**
   * Paging cursor for getReplies; LoadRepliesTask resets it to 0 and each result replaces it with
   * the server's next offset.
   */
  private long nextOffset = 0;

  private StickerWrapperView stickerWrapperView;

  @Inject Lazy<AccountMissingHandler> accountLazy;
  @Inject CommunityService topicApi;
  @Inject AppIndexingService topicTracker;
  @Inject UserInfo userSession;
  @Inject Context context;
  @Inject PackManager stickerPackManager;

  /**
   * Reply and replier ids are stored only when positive, and the two strings only when non-empty,
   * so onCreate's defaults of 0 and null mean absent. Example: newArguments(42, 0, 7, info, 2,
   * null, null) stores the topic id, replier id 7, page info and source type, but no reply id, so
   * hasLinkingTarget is still true through the replier.
   */
  public static Bundle newArguments(long topicId, long replyId, long replierId,
                                    PageInfo sourcePageInfo, int sourceType,
                                    String widgetSource, String lastPage) {
    Bundle bundle = new Bundle(10);
    bundle.putLong("keyTopicId", topicId);
    if (replyId > 0) {
      bundle.putLong("keyReplyId", replyId);
    }
    if (replierId > 0) {
      bundle.putLong("keyReplierId", replierId);
    }
    bundle.putParcelable("keySourcePageInfo", sourcePageInfo);
    bundle.putInt("keySourceType", sourceType);

    if (!TextUtils.isEmpty(widgetSource)) {
      bundle.putString("keyWidgetSource", widgetSource);
    }

    if (!TextUtils.isEmpty(lastPage)) {
      bundle.putString("keyLastPage", lastPage);
    }

    return bundle;
  }

  // ================= Life Cycle ================================

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be a BaseActivity or this cast throws; the field is cleared in onDetach, which
    // showTopic checks before touching views.
    activity = (BaseActivity) context;
  }

  @Override public void onDetach() {
    activity = null;
    super.onDetach();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to run first because topicTracker and the other injected fields are used later
    // in this method and in every later callback.
    CommunityComponentGetter.getComponent(this).inject(this);
    groupPrefs = new GroupPrefs(activity);

    Bundle args = getArguments();
    topicId = args.getLong("keyTopicId", 0);
    // A missing topic id arrives as 0 and closes the host; finish only schedules closing, so the
    // rest of onCreate still runs.
    if (topicId == 0) {
      activity.finish();
    }
    setHasOptionsMenu(true);
    // Saved state is preferred for the linking ids, source and last page because onActivityResult
    // and resetLinkingReply change them after creation; widgetSource is not saved, so it is always
    // read from the arguments.
    if (null != savedInstanceState) {
      replyId = savedInstanceState.getLong("keyReplyId");
      replierId = savedInstanceState.getLong("keyReplierId");
      sourcePageInfo = savedInstanceState.getParcelable("keySourcePageInfo");
      sourceType = savedInstanceState.getInt("keySourceType");
      lastPage = savedInstanceState.getString("keyLastPage");
    } else {
      replyId = args.getLong("keyReplyId", 0);
      replierId = args.getLong("keyReplierId", 0);
      sourcePageInfo = args.getParcelable("keySourcePageInfo");
      sourceType = args.getInt("keySourceType", 0);
      lastPage = args.getString("keyLastPage");
    }
    widgetSource = args.getString("keyWidgetSource");
    topicTracker.buildClient(activity);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    return inflater.inflate(R.layout.community_topic_detail, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // replyList must be assigned before initHeaderView and initFooterView, which add their views
    // to it.
    replyList = view.findViewById(R.id.reply_list);
    loadingView = view.findViewById(R.id.loading_view);
    premiumContainer = view.findViewById(R.id.go_premium_container);
    premiumButton = premiumContainer.findViewById(R.id.go_premium_button);
    TextView premiumText = premiumContainer.findViewById(R.id.go_premium_text);
    addReplyButton = view.findViewById(R.id.add_reply_btn);
    FloatingActionButton addStickerReplyButton =
        view.findViewById(R.id.add_sticker_relpy_btn);
    // initHeaderView also assigns stickerWrapperView, which is configured further down, so this
    // call must come before that code; header and footer are added before setAdapter.
    initHeaderView();
    initFooterView();
    ViewUtil.disableTouch(premiumContainer);

    // The description string holds HTML; the link movement method makes its links clickable.
    premiumText.setText(Html.fromHtml(getString(R.string.community_topic_get_premium_desc)));
    premiumText.setMovementMethod(HtmlUtil.linkMovementMethod);

    // Opens the premium purchase flow; a successful result clears topic in onActivityResult so
    // onResume refetches it with the new access.
    premiumButton.setOnClickListener(new OnViewClickListener() {
      @Override public void onViewClick(View v) {
        Intent intent = Swerve.createPurchaseIntent(activity, Constants.Plans.PREMIUM,
            Constants.FeatureTag.ARTICLES, "topic");
        startActivityForResult(intent, REQUEST_CODE_UPGRADE_PREMIUM);
      }
    });

    ViewUtil.disableTouch(loadingView);
    addReplyButton.setOnClickListener(new OnViewClickListener() {
      @Override
      public void onViewClick(View v) {
        openReplyCreator();
      }
    });

    addStickerReplyButton.setOnClickListener(new OnViewClickListener() {
      @Override
      public void onViewClick(View v) {
        Blaster.logEvent("button_click_sticker_direct_comment",
            ImmutableMap.of("topic_id", "" + topicId));
        openStickerReply();
      }
    });

    // The fragment is passed for the adapter's callbacks, which arrive through onFilteredByAge and
    // onReplyHidden.
    replyAdapter = new TopicReplyAdapter(activity, topicId, this, this);
    replyList.setAdapter(replyAdapter);
    replyList.setOnScrollListener(this);

    // The strategy is captured by the callback below, so tapping a sticker in the header runs its
    // purchase action; the show, hide and cancel callbacks do nothing.
    PurchaseStrategy handleStrategy = new PurchaseStrategy(stickerWrapperView);
    handleStrategy.setSource("topic detail");
    stickerWrapperView.setHandleStrategy(handleStrategy);
    stickerWrapperView.setCallback(new StickerWrapperView.StickerCallback() {
      public void onShow() {

      }

      public void onHide() {

      }

      @Override
      public void onClick(StickerInfo sticker) {
        handleStrategy.performAction();
      }

      public void onCancel() {

      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    // Paired with disconnect in onStop so the indexing client is connected only while the fragment
    // is started.
    topicTracker.connect();
  }

  @Override
  public void onResume() {
    super.onResume();

    // topic is null on the first resume and after onActivityResult cleared it for an edit or
    // upgrade; otherwise only the reply data is reloaded.
    if (null == topic) {
      topicApi.getTopic(topicId)
          .compose(bindUntilEvent(FragmentLifeCycleEvent.PAUSE))
          .compose(RXUtils.applySchedulers())
          .subscribe(new Subscriber<TopicResponse>() {
            @Override public void onCompleted() {

            }

            // An HTTP 404 shows the topic-missing toast, other RetrofitException kinds show no
            // toast, and any other error shows the connection-failure toast; in every case the
            // host activity is finished.
            @Override public void onError(Throwable e) {
              if (e instanceof RetrofitException) {
                RetrofitException retrofitError = (RetrofitException) e;
                if (retrofitError.getKind() == RetrofitException.Kind.HTTP
                    && retrofitError.getResponse().code() == 404) {
                  showToastResourceOnUiThread(R.string.community_topic_not_exist, Toast.LENGTH_SHORT);
                }
              } else {
                showToastResourceOnUiThread(R.string.common_connect_server_failed, Toast.LENGTH_SHORT);
              }
              activity.finish();
            }

            @Override public void onNext(TopicResponse topicResponse) {
              onTopicLoaded(topicResponse);
            }

            public void onTopicLoaded(TopicResponse response) {
              // A non-zero rc leaves topic null and starts no reply load, so a later resume tries
              // the fetch again.
              if (response.getRc() == 0) {
                topic = response.getTopic();
                showTopic(topic);
                loadData();
              }
            }
          });
    } else {
      loadData();
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // Running tasks are cancelled so no results arrive while paused; loadData then sees
    // isCancelled and starts them again on the next resume.
    if (null != linkCommentTask && linkCommentTask.getStatus() == AsyncTask.Status.RUNNING) {
      linkCommentTask.cancel(true);
    }

    if (null != repliesTask && repliesTask.getStatus() == AsyncTask.Status.RUNNING) {
      repliesTask.cancel(true);
    }

    if (moreRepliesTask != null && moreRepliesTask.getStatus() == AsyncTask.Status.RUNNING) {
      moreRepliesTask.cancel(true);
    }

    // The vote task is cancelled whatever its status and dropped.
    if (null != voteTask) {
      voteTask.cancel(true);
      voteTask = null;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE_TOPIC_EDIT && resultCode == Activity.RESULT_OK) {
      // The topic was edited, so it is cleared and the onResume that follows the returning screen
      // refetches and rebinds it.
      topic = null;
    } else if ((requestCode == REQUEST_CODE_REPLY_CREATE || requestCode == REQUEST_CODE_REPLY_STICKER_CREATE)
        && resultCode == Activity.RESULT_OK) {
      // After posting a reply the view switches to the linked mode aimed at the current user's
      // reply: reply id 0 with the own user id as replier, then loadLinkComment fetches it.
      // parseLong throws if the session id is not numeric.
      replyId = 0;
      replierId = Long.parseLong(userSession.getId());
      sourceType = 1;
      sourcePageInfo = new PageInfo(15, null);
      loadLinkComment();

      // The reply count is bumped locally so the statistics update without refetching the topic.
      if (null != topic) {
        topic.increaseReplyCnt();
        bindTopicViews(false);
      }
    } else if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
      // After logging in, the load that was pending before the login screen is started again.
      if (hasLinkingTarget()) {
        loadLinkComment();
      } else {
        loadReplies();
      }
    } else if (requestCode == REQUEST_CODE_UPGRADE_PREMIUM && resultCode == Activity.RESULT_OK) {
      topic = null;    // reload topic
    }
  }

  @Override
  public void onStop() {
    // topic may still be null here if it never loaded.
    topicTracker.endViewAction(activity, topic);
    topicTracker.disconnect();
    super.onStop();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Only the state that can change after creation is saved; onCreate reads it back ahead of the
    // arguments.
    outState.putLong("keyReplyId", replyId);
    outState.putLong("keyReplierId", replierId);
    outState.putInt("keySourceType", sourceType);
    outState.putParcelable("keySourcePageInfo", sourcePageInfo);
    outState.putString("keyLastPage", lastPage);
    super.onSaveInstanceState(outState);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.community_topic, menu);
  }

  @Override public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    // The bookmark item is hidden until the topic is loaded, which also keeps toggleBookmark from
    // seeing a null topic; invalidateOptionsMenu in showTopic and bindTopicViews reruns this.
    MenuItem addBookmarkItem = menu.findItem(R.id.menu_item_add_bookmark);
    addBookmarkItem.setVisible(topic != null);
    setBookmarkIcon(addBookmarkItem, topic != null && topic.isBookmarked());
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    int id = item.getItemId();
    if (id == R.id.menu_item_add_bookmark) {
      // Guests get the login handling from GuestChecker, and the event still counts as handled.
      if (!GuestChecker.check(userSession, accountLazy.get(), activity)) {
        result = true;
      } else {
        toggleBookmark(item);
        result = true;
      }
    } else if (id == R.id.menu_item_share) {
      shareTopic();
      result = true;
    } else {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  /**
   * The local flag and icon flip before the request, and the request sends 1 to add or 0 to remove
   * based on the flipped flag; network failures go to WebFailAction.
   */
  private void toggleBookmark(MenuItem item) {
    topic.toggleBookmarked();
    setBookmarkIcon(item, topic.isBookmarked());
    topicApi.bookmarkTopic(topicId, topic.isBookmarked() ? 1 : 0)
        .compose(RXUtils.applySchedulers())
        .subscribe(response -> onBookmarkResponse(response), new WebFailAction(activity, true));
  }

  /**
   * Only adding a bookmark shows a toast; removing one is silent.
   */
  final void onBookmarkResponse(JsonResponse response) {
    if (topic.isBookmarked()) {
      showToastResourceOnUiThread(R.string.community_bookmark_added, Toast.LENGTH_SHORT);
    }
  }

  /**
   * Sends the title as subject and a text holding the title and web URL through a chooser, then
   * logs the share with topic and group ids.
   */
  private void shareTopic() {
    if (null == topic) {
      return;
    }

    Intent shareIntent = new Intent();
    shareIntent.setAction(android.content.Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, topic.getTitle());
    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
        getString(R.string.community_share_text, topic.getTitle(), topic.getWebUrl(true)));
    startActivity(Intent.createChooser(shareIntent,
        getString(R.string.share_to_friends_chooser_title)));
    Blaster.logEvent("button_click_forum_topic_share", "topic_id", String.valueOf(topic.getId()),
        "group_id", String.valueOf(topic.getGroupId()));
  }

  private void setBookmarkIcon(MenuItem item, boolean enabled) {
    if (enabled) {
      item.setIcon(R.drawable.ic_community_bookmarked);
    } else {
      item.setIcon(R.drawable.ic_community_bookmark);
    }
  }

  TextView titleView;
  TextView dateView;
  TextView contentView;
  PremiumAuthorProfileView authorProfileView;
  VotesView votesView;
  TextView statisticsView;
  LikeView likeView;
  View loadingMoreView;
  View loadingMoreSpace;
  View menuView;
  View entireCommentContainer;
  View ageFilterTip;
  FloatingActionButton addReplyButton;
  UrlSummaryCard urlSummaryCard;

  /**
   * Inflated without a parent so the ListView supplies header layout params when addHeaderView
   * runs at the end.
   */
  private void initHeaderView() {
    View headerView =
        LayoutInflater.from(activity).inflate(R.layout.community_topic_infor, null, false);
    titleView = headerView.findViewById(R.id.topic_title);
    dateView = headerView.findViewById(R.id.topic_date);
    contentView = headerView.findViewById(R.id.topic_content);
    authorProfileView = headerView.findViewById(R.id.premium_author_profile_card);
    votesView = headerView.findViewById(R.id.votes_view);
    statisticsView = headerView.findViewById(R.id.topic_statistics);
    entireCommentContainer = headerView.findViewById(R.id.show_entire_comment_container);
    ageFilterTip = headerView.findViewById(R.id.age_filter_tip);
    View showEntireView = headerView.findViewById(R.id.show_entire_comment);
    urlSummaryCard = headerView.findViewById(R.id.url_summary_card);
    menuView = headerView.findViewById(R.id.topic_menu);
    stickerWrapperView = headerView.findViewById(R.id.sticker_holder);

    // Switches from the linked reply to the full list: clearing the linking ids and noMoreReplies
    // lets the fresh load page again.
    showEntireView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        noMoreReplies = false;
        resetLinkingReply();
        loadReplies();

        Map<String, String> logData = new HashMap<>();
        logData.put("topic_id", String.valueOf(topicId));
        logData.put("linking_reply_id", String.valueOf(replyId));
        Blaster.logEvent("button_click_forum_topic_show_entire_reply", logData);
      }
    });

    likeView = headerView.findViewById(R.id.topic_like_view);
    // Each handler copies the LikeView's current like and dislike state into the topic first, so
    // the statistics change at once; the request's response and error callbacks do nothing, so
    // those local counts stay as set.
    likeView.setOnLikeListener(new LikeView.OnLikeListener() {
      @Override
      public void onLike(boolean like) {
        topic.updateLikeData(likeView.getLike(), likeView.getDisLike());
        updateStatistics();

        topicApi.likeTopic(topicId, like ? 1 : 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<JsonResponse>() {
              @Override public void call(JsonResponse jsonResponse) {
                onResponse(jsonResponse);
              }

              public void onResponse(JsonResponse response) {
              }

            }, new Action1<Throwable>() {
              @Override public void call(Throwable throwable) {
                onFailure(throwable);
              }

              public void onFailure(Throwable e) {
              }
            });
      }

      @Override
      public void onDislike(boolean like) {
        topic.updateLikeData(likeView.getLike(), likeView.getDisLike());
        updateStatistics();

        topicApi.dislikeTopic(topicId, like ? 1 : 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<JsonResponse>() {
              @Override public void call(JsonResponse jsonResponse) {
                onResponse(jsonResponse);
              }

              public void onResponse(JsonResponse response) {
              }

            }, new Action1<Throwable>() {
              @Override public void call(Throwable throwable) {
                onFailure(throwable);
              }

              public void onFailure(Throwable e) {
              }
            });
      }
    });
    replyList.addHeaderView(headerView);
  }

  /**
   * The footer is inflated with replyList as parent only for layout params and is attached by
   * addFooterView; LoadMoreRepliesTask shows and hides loadingMoreView while the spacer stays
   * visible.
   */
  private void initFooterView() {
    View footerView =
        LayoutInflater.from(activity).inflate(R.layout.community_load_more, replyList, false);
    loadingMoreView = footerView.findViewById(R.id.loading_more);
    loadingMoreSpace = footerView.findViewById(R.id.loading_more_space);
    loadingMoreSpace.setVisibility(View.VISIBLE);
    replyList.addFooterView(footerView);
  }

  /**
   * After this hasLinkingTarget is false, so loadData and the next loads fetch the full reply
   * list.
   */
  private void resetLinkingReply() {
    replyId = 0;
    replierId = 0;
  }

  /**
   * Builds two versions of the statistics line: a plain string for the linked-reply mode and a
   * spannable one where the reply count is purple and followed by a sort icon. Each part appears
   * only for a positive count and parts are joined by " · "; for example, likes 3, replies 0,
   * views 10, votes 0 yields the likes text, a separator and the views text, with no reply part
   * and no icon.
   */
  private void updateStatistics() {
    if (null == topic) {
      return;
    }

    Resources res = getResources();
    int likeCnt = topic.getLikeCnt();
    int replyCnt = topic.getReplyCnt();
    int viewCnt = topic.getViews();
    int voteCnt = topic.getTotalVoteCount();

    StringBuilder builder = new StringBuilder();
    SpannableStringBuilder clickBuilder = new SpannableStringBuilder();
    if (likeCnt > 0) {
      builder.append(res.getQuantityString(R.plurals.community_topic_likes, likeCnt, likeCnt));
      clickBuilder.append(res.getQuantityString(R.plurals.community_topic_likes, likeCnt, likeCnt));
    }

    if (replyCnt > 0) {
      if (builder.length() > 0) {
        builder.append(" · ");
        clickBuilder.append(" · ");
      }
      builder.append(res.getQuantityString(R.plurals.community_topic_reviews, topic.getReplyCnt(),
          topic.getReplyCnt()));

      int clickStart = clickBuilder.length();
      clickBuilder.append(
          res.getQuantityString(R.plurals.community_topic_reviews, topic.getReplyCnt(),
              topic.getReplyCnt()));
      int clickEnd = clickBuilder.length();
      clickBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.purple)),
          clickStart, clickEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The ImageSpan covers indices 1 to 3, so both dollar signs are drawn as the icon and the
      // leading space separates it from the count.
      SpannableString spannableString = new SpannableString(" $$");
      ShapeDrawable arrowIcon = createVoteIcon();
      spannableString.setSpan(new ImageSpan(arrowIcon, ImageSpan.ALIGN_BASELINE), 1, 3,
          Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      clickBuilder.append(spannableString);
    }

    if (viewCnt > 0) {
      if (builder.length() > 0) {
        builder.append(" · ");
        clickBuilder.append(" · ");
      }
      builder.append(res.getQuantityString(R.plurals.community_topic_views, topic.getViews(),
          topic.getViews()));
      clickBuilder.append(res.getQuantityString(R.plurals.community_topic_views, topic.getViews(),
          topic.getViews()));
    }

    if (voteCnt > 0) {
      if (builder.length() > 0) {
        builder.append(" · ");
        clickBuilder.append(" · ");
      }
      builder.append(res.getQuantityString(R.plurals.community_topic_votes, voteCnt, voteCnt));
      clickBuilder.append(res.getQuantityString(R.plurals.community_topic_votes, voteCnt, voteCnt));
    }
    // The sort popup is wired only when the full list is shown, since sorting a single linked
    // reply has no effect.
    if (linkCommentShown) {
      statisticsView.setText(builder.toString());
      statisticsView.setEnabled(false);
    } else {
      statisticsView.setText(clickBuilder);
      statisticsView.setEnabled(true);
      statisticsView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          PopupMenu popupMenu = new PopupMenu(activity, statisticsView);
          popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
              boolean result = false;
              // Picking the current order does nothing; a new order reloads from offset 0 through
              // loadReplies.
              if (menuItem.getItemId() == R.id.comment_sortby_upvotes) {
                if (sortType != 0) {
                  sortType = 0;
                  loadReplies();
                }
                result = true;
              } else if (menuItem.getItemId() == R.id.comment_sortby_time) {
                if (sortType != 1) {
                  sortType = 1;
                  loadReplies();
                }
                result = true;
              }
              return result;
            }
          });
          popupMenu.inflate(R.menu.community_menu_comment_sortby);

          Menu menu = popupMenu.getMenu();
          // Prefixes a check mark to the title of the order currently in use.
          for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getItemId() == R.id.comment_sortby_upvotes) {
              menuItem.setTitle(
                  (sortType == 0 ? "✓" : "")
                      + getResources().getText(
                      R.string.community_comment_sortby_upvotes));
            } else if (menuItem.getItemId() == R.id.comment_sortby_time) {
              menuItem.setTitle(
                  (sortType == 1 ? "✓" : "")
                      + getResources().getText(
                      R.string.community_comment_sortby_time));
            }
          }
          popupMenu.show();
        }
      });
    }
  }

  // ======= Data
  private Topic topic;

  /**
   * Both reply screens open only once the topic is loaded and the user passes the guest check;
   * their results return to onActivityResult.
   */
  private void openReplyCreator() {
    if (topic != null && GuestChecker.check(userSession, accountLazy.get(), activity)) {
      Intent intent = ReplyCreatorActivity.createIntent(activity, topicId, topic.getTitle());
      startActivityForResult(intent, REQUEST_CODE_REPLY_CREATE);
    }
  }

  private void openStickerReply() {
    if (topic != null && GuestChecker.check(userSession, accountLazy.get(), activity)) {
      Intent intent = StickerReplyActivity.createIntent(activity, topicId);
      startActivityForResult(intent, REQUEST_CODE_REPLY_STICKER_CREATE);
    }
  }

  /**
   * The activity check covers the Rx result arriving after detach. The impression event always
   * carries topic and group ids and adds category, widget source and page source only when
   * non-empty.
   */
  private void showTopic(Topic topic) {
    if (null == activity) {
      return;
    }
    loadingView.setVisibility(View.GONE);
    if (null != topic) {
      activity.invalidateOptionsMenu();
      bindTopicViews(false);
      topicTracker.startViewAction(activity, topic);

      Map<String, String> logData = new HashMap<>();
      logData.put("topic_id", String.valueOf(topicId));
      logData.put("group_id", String.valueOf(topic.getGroupId()));
      if (!TextUtils.isEmpty(topic.getCateId())) logData.put("category_id", topic.getCateId());
      if (!TextUtils.isEmpty(widgetSource)) logData.put("widget_source", widgetSource);
      if (!TextUtils.isEmpty(lastPage)) logData.put("page_source", lastPage);
      Blaster.logEvent("page_impression_forum_topic", logData);
    }
  }

  /**
   * A task is restarted only if it was never created or was cancelled in onPause; a finished load
   * is not repeated, so resuming from a screen that returned no result keeps the current list.
   */
  private void loadData() {
    if (hasLinkingTarget()) {
      if (null == linkCommentTask || linkCommentTask.isCancelled()) {
        loadLinkComment();
      }
    } else {
      if (null == repliesTask || repliesTask.isCancelled()) {
        loadReplies();
      }
    }
  }

  /**
   * Does nothing without a linking target; any running linked-reply request is cancelled before
   * the new one starts.
   */
  private void loadLinkComment() {
    if (hasLinkingTarget()) {
      if (null != linkCommentTask && linkCommentTask.getStatus() == AsyncTask.Status.RUNNING) {
        linkCommentTask.cancel(true);
      }
      linkCommentTask = new LoadLinkCommentTask();
      linkCommentTask.execute();
    }
  }

  private void loadReplies() {
    if (repliesTask != null && repliesTask.getStatus() == AsyncTask.Status.RUNNING) {
      repliesTask.cancel(true);
    }
    repliesTask = new LoadRepliesTask();
    repliesTask.execute();
  }

  /**
   * Paging needs a finished full load (repliesTask set and not running), no running page request
   * and more data; the linked mode sets noMoreReplies, so it never pages.
   */
  private void loadMoreReplies() {
    if (!noMoreReplies
        && (repliesTask != null && repliesTask.getStatus() != AsyncTask.Status.RUNNING)
        && (moreRepliesTask == null || moreRepliesTask.getStatus() != AsyncTask.Status.RUNNING)) {
      moreRepliesTask = new LoadMoreRepliesTask();
      moreRepliesTask.execute();
    }
  }

  /**
   * Appends the next page at nextOffset; the blocking Retrofit execute runs in doInBackground, off
   * the main thread.
   */
  private class LoadMoreRepliesTask extends ActivityAsyncTask<Void, Void, RepliesResponse> {

    public LoadMoreRepliesTask() {
      super(TopicDetailFragment.this.activity);
    }

    @Override
    protected RepliesResponse doInBackground(Void... params) {
      RepliesResponse result = null;
      try {
        Response<RepliesResponse> response =
            topicApi.getReplies(topicId, nextOffset, sortType).execute();
        // A failed HTTP status or a non-zero rc yields null, which onResult turns into the
        // network-error toast.
        if (response.isSuccessful() && response.body().getRc() == 0) {
          result = response.body();
        }
      } catch (IOException e) {
        Timber.e("LoadRepliesTask IOException", e);
      }
      return result;
    }

    @Override
    protected void onPrepare() {
      loadingMoreView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResult(RepliesResponse response) {
      loadingMoreView.setVisibility(View.GONE);
      if (response != null) {
        TopicReply[] replies = response.getData();
        nextOffset = response.getNextOffset();
        // A negative next offset from the server marks the last page.
        noMoreReplies = nextOffset < 0;
        replyAdapter.addItems(Lists.newArrayList(replies));
      } else {
        showToastResourceOnUiThread(R.string.common_network_error, Toast.LENGTH_SHORT);
      }
    }
  }

  private void resetNextOffset() {
    nextOffset = 0;
  }

  /**
   * Replaces the whole list with the first page in the current sort order.
   */
  private class LoadRepliesTask extends ActivityAsyncTask<Void, Void, RepliesResponse> {
    public LoadRepliesTask() {
      super(TopicDetailFragment.this.activity);
    }

    @Override
    protected RepliesResponse doInBackground(Void... params) {
      RepliesResponse result = null;
      // The offset is reset before the request so a reload after paging starts from the first
      // page.
      resetNextOffset();
      try {
        Response<RepliesResponse> response =
            topicApi.getReplies(topicId, nextOffset, sortType).execute();
        if (response.isSuccessful() && response.body().getRc() == 0) {
          result = response.body();
        }
      } catch (IOException e) {
        Timber.e("LoadRepliesTask IOException", e);
      }
      return result;
    }

    @Override
    protected void onPrepare() {
      super.onPrepare();
      loadingView.setVisibility(View.VISIBLE);
      // Running linked-reply and paging requests are cancelled so their results cannot land on top
      // of the fresh list.
      if (linkCommentTask != null && linkCommentTask.getStatus() == AsyncTask.Status.RUNNING) {
        linkCommentTask.cancel(true);
      }

      if (moreRepliesTask != null && moreRepliesTask.getStatus() == AsyncTask.Status.RUNNING) {
        moreRepliesTask.cancel(true);
      }
    }

    @Override
    protected void onResult(RepliesResponse response) {
      loadingView.setVisibility(View.GONE);
      if (response != null) {
        TopicReply[] replies = response.getData();
        nextOffset = response.getNextOffset();
        noMoreReplies = nextOffset < 0;
        // Hides the show-all control and switches the statistics to the clickable sort form, since
        // the full list is now shown.
        entireCommentContainer.setVisibility(View.GONE);
        replyAdapter.replaceItems(Lists.newArrayList(replies));
        linkCommentShown = false;
        updateStatistics();
      } else {
        showToastResourceOnUiThread(R.string.common_network_error, Toast.LENGTH_SHORT);
      }
    }
  }

  /**
   * Fetches the single reply chosen by replyId and replierId, along with flags for whether linking
   * is enabled and whether other replies exist.
   */
  private class LoadLinkCommentTask extends ActivityAsyncTask<Void, Void, LinkingReplyResponse> {
    public LoadLinkCommentTask() {
      super(TopicDetailFragment.this.activity);
    }

    @Override
    protected LinkingReplyResponse doInBackground(Void... params) {
      LinkingReplyResponse result = null;
      try {
        // sourcePageInfo must be non-null here; its getSourcePage result for sourceType is sent
        // with the ids.
        Response<LinkingReplyResponse> response = topicApi.getLinkingReply(replyId, replierId,
            sourcePageInfo.getSourcePage(sourceType), topicId).execute();
        if (response.isSuccessful() && response.body().getRc() == 0) {
          result = response.body();
        }
      } catch (IOException e) {
        Timber.e("LoadRepliesTask IOException", e);
      }
      return result;
    }

    @Override
    protected void onPrepare() {
      loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResult(LinkingReplyResponse response) {
      loadingView.setVisibility(View.GONE);
      if (response == null || response.getRc() != 0) {
        showToastResourceOnUiThread(R.string.common_network_error, Toast.LENGTH_SHORT);
      } else {
        TopicReply commentCard = response.getReply();
        boolean noOtherReply = response.isNoOtherReply();
        // When the server disables linking, the linking ids are cleared and the full list loads
        // instead.
        if (!response.isEnableLinkingComment()) {
          // not enable linking comment, fall back to load regular replies
          entireCommentContainer.setVisibility(View.GONE);
          resetLinkingReply();
          loadReplies();
        } else if (commentCard != null) {
          // With no other replies there is nothing more to show, so the show-all control is hidden
          // and the linking ids are cleared so later loads fetch the full list.
          entireCommentContainer.setVisibility((noOtherReply ? View.GONE : View.VISIBLE));
          if (noOtherReply) resetLinkingReply();
          replyAdapter.replaceItems(Lists.newArrayList(new TopicReply[] { commentCard }));
          linkCommentShown = true;
          updateStatistics();
          // Blocks paging while only the linked reply is listed.
          noMoreReplies = true;
        } else {
          // linking comment is enabled, but not found
          entireCommentContainer.setVisibility(View.VISIBLE);
          linkCommentShown = true;
          updateStatistics();
          showToastResourceOnUiThread(R.string.topic_link_comment_no_found, Toast.LENGTH_SHORT);
        }
      }
    }
  }

  /**
   * True when either id is positive; both are 0 when absent from the arguments or after
   * resetLinkingReply.
   */
  private boolean hasLinkingTarget() {
    return replyId > 0 || replierId > 0;
  }

  // ============= Age Filter ================
  @Override
  public void onFilteredByAge() {
    // The adapter reports that a reply was filtered by age, and the header tip is shown in
    // response.
    ageFilterTip.setVisibility(View.VISIBLE);
  }

  @Override
  public void onReplyHidden(final View view, final TopicReply reply) {
    // Fades the row out over 500 ms, then marks its holder highlighted and removes the reply from
    // the adapter; the row's tag must be a ReplyViewHolder.
    if (!SafeAsyncTask.isActivityUsable(activity) || null == replyAdapter) return;
    view.animate()
        .alpha(0)
        .setDuration(500)
        .setListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animator) {
          }

          @Override public void onAnimationEnd(Animator animator) {
            ((ReplyViewHolder) view.getTag()).setHighlighted(true);
            replyAdapter.removeReply(reply);
          }

          @Override
          public void onAnimationCancel(Animator animator) {
          }

          @Override
          public void onAnimationRepeat(Animator animator) {
          }
        })
        .start();
  }

  @Override
  public void onScrollStateChanged(AbsListView absListView, int scrollState) {
  }

  @Override
  public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                       int totalItemCount) {
    // Fires when the last row, counting header and footer, is visible; for example, first 5,
    // visible 6, total 11 gives 11 and triggers. The positive-total check skips an empty list, and
    // loadMoreReplies ignores the many repeat calls this causes.
    if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount > 0) {
      loadMoreReplies();
    }
  }

  // ================ Polling Vote =============
  @Override
  public void vote(PollOption option) {
    // On success the local topic records the vote and the header rebinds with animation; a null
    // response shows the network-error toast.
    voteTask = new VoteOptionTask(activity, topicApi, topic, option) {
      @Override
      protected void onResult(JsonResponse response) {
        super.onResult(response);
        if (response != null) {
          TopicDetailFragment.this.topic.vote(option);
          bindTopicViews(true);

          showToastResourceOnUiThread(R.string.vote_success_toast, Toast.LENGTH_SHORT);
        } else {
          showToastResourceOnUiThread(R.string.common_network_error, Toast.LENGTH_SHORT);
        }
      }
    };
    voteTask.execute();
  }

  /**
   * Sends one poll vote and returns the body only when the HTTP call succeeds with rc 0, otherwise
   * null.
   */
  public static class VoteOptionTask extends BaseAsyncTask<Void, Void, JsonResponse> {
    private CommunityService restApi;
    private final Topic topic;
    private final PollOption option;

    public VoteOptionTask(FragmentActivity activity, CommunityService restApi, Topic topic,
                          PollOption option) {
      super(activity);
      this.restApi = restApi;
      this.topic = topic;
      this.option = option;
    }

    @Override
    protected JsonResponse doInBackground(Void... params) {
      try {
        Response<JsonResponse> response = restApi.vote(topic.getId(), option.getId()).execute();
        if (response.isSuccessful() && response.body().getRc() == 0) {
          return response.body();
        }
      } catch (IOException e) {
        Timber.e("LoadRepliesTask IOException", e);
      }
      return null;
    }

    @Override
    protected void onResult(JsonResponse response) {
      super.onResult(response);
    }
  }

  /**
   * Draws two filled triangles in a 50 by 100 path space: one from y 40 up to an apex at 0, one
   * from y 60 down to an apex at 100, leaving a gap of 20. Bounds are size/2 by size with size =
   * 12 dp; at density 2 that is 12 by 24 px.
   */
  private ShapeDrawable createVoteIcon() {
    Path path = new Path();
    float baseSize = 50;
    float arrowSize = 20, arrowHeight = baseSize, arrowWidth = baseSize;
    path.moveTo(0, arrowHeight - arrowSize / 2);
    path.lineTo(arrowWidth, arrowHeight - arrowSize / 2);
    path.lineTo(arrowWidth / 2, 0);
    path.close();

    path.moveTo(0, arrowHeight + arrowSize / 2);
    path.lineTo(arrowWidth, arrowHeight + arrowSize / 2);
    path.lineTo(arrowWidth / 2, arrowHeight * 2);
    path.close();

    ShapeDrawable bitmapDrawable = new ShapeDrawable(new PathShape(path, arrowWidth, arrowHeight * 2));
    int color = ContextCompat.getColor(activity, R.color.purple);

    bitmapDrawable.getPaint().setColor(color);
    bitmapDrawable.getPaint().setStyle(Paint.Style.FILL);
    int size = (int) (12 * getResources().getDisplayMetrics().density);
    bitmapDrawable.setBounds(0, 0, size / 2, size);

    return bitmapDrawable;
  }

  /**
   * Needs a loaded topic. The action bar title is set only when hosted by TopicDetailActivity, and
   * checkNotNull throws if that host has no action bar.
   */
  private void bindTopicViews(boolean animate) {
    if (activity instanceof TopicDetailActivity) {
      Preconditions.checkNotNull(activity.getSupportActionBar()).setTitle(topic.getTitle());
      activity.invalidateOptionsMenu();
    }
    // The add-reply button is hidden for topics that do not accept comments.
    addReplyButton.setVisibility(topic.isNoComment() ? View.GONE : View.VISIBLE);

    Resources res = getResources();
    titleView.setText(topic.getTitle());
    dateView.setText(topic.getTimeCreated());

    SpannableStringBuilder builder;
    final String source = topic.getContent();
    // Empty content gives an empty builder so the poll text below can still be appended.
    if (TextUtils.isEmpty(source)) {
      builder = new SpannableStringBuilder("");
    } else {
      builder = HtmlUtil.htmlWithHttpImages(source, activity, contentView);
    }
    if (!TextUtils.isEmpty(source)) {
      StickerInfo sticker = HtmlUtil.parseSticker(source);
      // The sticker view is shown only when a sticker with a non-empty icon is parsed from the
      // content.
      if (sticker != null && !TextUtils.isEmpty(sticker.getIcon())) {
        stickerWrapperView.setVisibility(View.VISIBLE);
        stickerWrapperView.setSticker(sticker);
      }
    }
    if (topic.isPoll()) {
      // A blank line separates the poll tip from content only when there is content before it.
      if (builder.length() != 0) {
        builder.append("\n\n");
      }
      int pos = builder.length();

      ResourceUtil resourceUtil = new ResourceUtil(activity);

      builder.append(getString(topic.isVoted() ? R.string.voted_tip : R.string.vote_tip));

      ColorStateList colorStateList =
          ColorStateList.valueOf(res.getColor(R.color.community_grey));
      int textSize = resourceUtil.dpToPx(14);
      // Styles just the appended tip, from pos to the end, in grey at 14 dp, leaving the earlier
      // content untouched.
      TextAppearanceSpan tas = new TextAppearanceSpan(null, android.graphics.Typeface.NORMAL, textSize, colorStateList,
          null);
      builder.setSpan(tas, pos, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else if (topic.isUrl()) {
      // URL topics show the summary card and hide the text content view.
      urlSummaryCard.setData(topic.getUrlPath(), topic.getUrlTitle(), topic.getUrlAbstract(),
          topic.getThumbnail());
      urlSummaryCard.show();
      contentView.setVisibility(View.GONE);
    }
    contentView.setText(builder);
    contentView.setMovementMethod(HtmlUtil.linkMovementMethod);
    votesView.bindVotes(topic, this, animate);

    likeView.setLikeState(topic.getLiked(), topic.getDisLiked());
    updateStatistics();

    if (!topic.isAnonymous() && topic.getAuthor() != null) {
      authorProfileView.setVisibility(View.VISIBLE);

      authorProfileView.bindAuthor(topic.getAuthor(), activity, "forum_topic|tid:" + topic.getId());
    } else {
      authorProfileView.setVisibility(View.GONE);
    }

    // Without access, the premium overlay is shown and the reply list is disabled.
    if (topic.hasAccessPermission()) {
      premiumContainer.setVisibility(View.GONE);
      replyList.setEnabled(true);
    } else {
      premiumContainer.setVisibility(View.VISIBLE);
      replyList.setEnabled(false);
    }

    // The current user's id string must equal the author id as a string; authors see edit and
    // delete, others see report and hide.
    final boolean hasPostPermission = topic != null && topic.getAuthor() != null
        && Objects.equal(userSession.getId(), String.valueOf(topic.getAuthor().getId()));
    menuView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Guests get the login handling and no menu.
        boolean loggedIn = GuestChecker.check(userSession, accountLazy.get(), activity);
        if (!loggedIn) {
          return;
        }
        final Context wrapper = v.getContext();
        final PopupMenu popupMenu = new PopupMenu(wrapper, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem menuItem) {
            boolean result;
            final int itemId = menuItem.getItemId();
            if (itemId == R.id.menu_item_report_post) {
              showReportDialog();
            } else if (itemId == R.id.menu_item_hide_post) {
              showHideDialog();
            } else if (itemId == R.id.menu_item_edit_post) {
              // A poll that already has votes cannot be edited; a long toast explains this.
              if (topic.isPoll() && topic.getTotalVoteCount() > 0) {
                showToastResourceOnUiThread(R.string.community_poll_voted_cannot_edit_msg, Toast.LENGTH_LONG);
              } else {
                Intent intent = TopicCreatorActivity.createIntent(activity, topic);
                startActivityForResult(intent, REQUEST_CODE_TOPIC_EDIT);
              }
            } else if (itemId == R.id.menu_item_delete_post) {
              showDeleteDialog();
            } else {
              // Items not listed here are not consumed.
              result = false;
              return result;
            }
            result = true;
            return result;
          }
        });
        popupMenu.inflate(R.menu.community_report_topic);

        Menu menu = popupMenu.getMenu();
        for (int i = 0; i < menu.size(); i++) {
          MenuItem item = menu.getItem(i);
          final int itemId = item.getItemId();
          if (itemId == R.id.menu_item_report_post) {
            item.setVisible(!hasPostPermission);
          } else if (itemId == R.id.menu_item_edit_post) {
            item.setVisible(hasPostPermission);
          } else if (itemId == R.id.menu_item_hide_post) {
            item.setVisible(!hasPostPermission);
          } else if (itemId == R.id.menu_item_delete_post) {
            item.setVisible(hasPostPermission);
          }
        }
        popupMenu.show();
      }
    });
  }

  /**
   * Deletion runs only after the user confirms the warning dialog.
   */
  private void showDeleteDialog() {
    DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        deleteTopic();
      }
    };

    new AlertDialog.Builder(activity).setMessage(R.string.community_delete_post_warning)
        .setNegativeButton(R.string.normal_cancel, null)
        .setPositiveButton(R.string.normal_ok, deleteListener)
        .create()
        .show();
  }

  private void deleteTopic() {
    // Bound until STOP so a late response is dropped once the fragment stops; failures go to
    // WebFailAction.
    topicApi.deleteTopic(topicId)
        .compose(bindUntilEvent(FragmentLifeCycleEvent.STOP))
        .compose(RXUtils.applySchedulers())
        .subscribe(response -> onDeleteResult(response), new WebFailAction(activity, true));
  }

  private void onDeleteResult(JsonResponse response) {
    if (!SafeAsyncTask.isActivityUsable(activity)) return;

    // Success closes the host with RESULT_OK; any other rc shows the server message when one is
    // present.
    if (response.getRc() == 0) {
      Toast.makeText(activity,
          R.string.community_delete_post_success, Toast.LENGTH_SHORT).show();
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    } else if (!TextUtils.isEmpty(response.getMessage())) {
      Toast.makeText(activity,
          response.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  private void showReportDialog() {
    // The helper shows the reason list and optional text input, then calls back with the chosen
    // reason key, position and input.
    if (null == topic) return;

    new ReportDialogHelper<Topic>(topic, activity, R.string.community_report_topic_reason_title,
        R.array.community_report_topic_reason, R.string.community_input_report_topic_reason_title,
        new ReportDialogHelper.OnReportListener<Topic>() {
          @Override
          public void onReport(Topic topic, String reasonKey, int reasonPos, String input) {
            reportTopic(topic, reasonKey, reasonPos, input);
          }
        }).show();
  }

  private void reportTopic(Topic topic, String reasonKey, int reasonPos, String input) {
    // A negative reason position sends no report.
    if (null != topic && reasonPos >= 0) {
      topicApi.reportTopic(topicId, reasonKey, input)
          .compose(bindUntilEvent(FragmentLifeCycleEvent.STOP))
          .compose(RXUtils.applySchedulers())
          .subscribe(response -> onReportResult(reasonPos, response), new WebFailAction(activity, true));
    }
  }

  private void onReportResult(int reasonPos, JsonResponse response) {
    if (!SafeAsyncTask.isActivityUsable(activity)) return;

    if (response.getRc() == 0) {
      showToastResourceOnUiThread(R.string.community_report_success, Toast.LENGTH_SHORT);
      // A reason position above 0 also offers to hide the topic; position 0 only shows the success
      // toast.
      if (reasonPos > 0) {
        showHideDialog();
      }
    } else if (!TextUtils.isEmpty(response.getMessage())){
      showToastTextOnUiThread(response.getMessage(), Toast.LENGTH_SHORT);
    }
  }

  /**
   * Hiding runs only after the user confirms the tip dialog.
   */
  private void showHideDialog() {
    DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        hideTopic();
      }
    };

    new AlertDialog.Builder(activity).setMessage(
        R.string.community_hide_post_tips)
        .setNegativeButton(R.string.normal_cancel, null)
        .setPositiveButton(R.string.normal_ok, clickListener)
        .create()
        .show();
  }

  private void hideTopic() {
    // Hiding is local: the topic id is stored in GroupPrefs and the host closes with RESULT_OK,
    // with no server request here.
    groupPrefs.addHiddenTopic(topicId);
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  // ================END Hide=====================
}
