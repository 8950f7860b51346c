/*
 * Shows one quiz result as a card above a paged list of comments on the quiz's topic, and lets the
 * user share the card as an image. The result comes from saved state or the fragment arguments.
 * onCreateView must inflate both bindings before onViewCreated fills the card, builds the
 * GemCommentsAdapter and requests the first page. Paging uses a server cursor: cursor 0 replaces
 * the list, and any other value appends to it. The two flags needsRefresh and the shared-quiz
 * preference are set in callbacks and acted on in the next onResume, which reloads comments or
 * shows a thank-you toast.
 */
package com.weldetra.android.eve.ui.gems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.FragmentQuizResultBinding;
import com.weldetra.android.eve.databinding.LayoutQuizResultBinding;
import com.weldetra.android.eve.gems.GemType;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.gems.GemReplies;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.model.quiz.QuizShare;
import com.weldetra.android.eve.model.quiz.Result;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.ui.ads.GemAdsFragment;
import com.weldetra.android.eve.util.ImageUtil;
import com.weldetra.android.eve.util.IntentUtils;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.eve.util.ShareUtil;
import com.weldetra.android.eve.util.ShortcutUtil;
import com.weldetra.android.freeway.pubsub.event.ReplyCreatedEvent;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.freeway.util.RnMapUtil;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.bean.TopicReply;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.log.Blaster;

import dagger.android.support.AndroidSupportInjection;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * Show Quiz result.
 */
public class QuizResultFragment extends GemAdsFragment implements GemCommentsAdapter.ActionEventListener {

  /**
   * Static and mutable, so every instance shares one file name, and each share overwrites the
   * previous capture in the cache directory.
   */
  public static String shareImageName = "quiz_result.jpg";

  /**
   * Null until bindResult runs; shareResult and onSaveInstanceState check it before use.
   */
  public Result result;
  public String title;
  /**
   * Read from the quiz gems in onViewCreated and passed to the adapter on every loaded page; it
   * stays 0 when the gems lookup returns null.
   */
  public int shareCount;
  /**
   * Starts in upvote order; the two sort callbacks switch it and reload from cursor 0.
   */
  public GemReplies.CommentSortBy commentSortBy = GemReplies.CommentSortBy.UPVOTES;
  /**
   * Set only by a successful comment load; until then onCommentClick returns without doing
   * anything, and the fab logs no event.
   */
  public Topic topic;
  /**
   * Stays 0 unless the arguments carry "quiz_id".
   */
  public long quizId;
  public List<TopicReply> comments = new ArrayList<>();
  /**
   * Cast in onAttach and cleared in onDetach, so the asynchronous share callbacks check it for
   * null before touching the activity.
   */
  public BaseActivity activity;
  public GemCommentsAdapter commentsAdapter;

  public FragmentQuizResultBinding fragmentBinding;
  public LayoutQuizResultBinding resultLayoutBinding;
  /**
   * Set when the reply composer is opened or a reply is tapped; onResume reloads only if it is set
   * and a sticky ReplyCreatedEvent exists, then clears it.
   */
  public boolean needsRefresh = false;

  /**
   * Uses the keys "result", "title" and "quiz_id", which onViewCreated reads back; the result must
   * be Serializable to go into the bundle.
   */
  public static QuizResultFragment createWithResult(Result result, String title, long quizId) {
    QuizResultFragment fragment = new QuizResultFragment();
    Bundle args = new Bundle();
    args.putSerializable("result", result);
    args.putString("title", title);
    args.putLong("quiz_id", quizId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Returns true after refreshing ad visibility, and false before onViewCreated has created the
   * adapter.
   */
  @Override public boolean onPremiumLost() {
    if (commentsAdapter != null) {
      commentsAdapter.refreshAdsVisibility();
      return true;
    }
    return false;
  }

  /**
   * Needs resultLayoutBinding, so it only works after onCreateView. The impression is logged only
   * when the manager holds a quiz, because the event needs that quiz's id.
   */
  public void bindResult(Result result, String title) {
    this.result = result;
    this.title = title;
    resultLayoutBinding.subtitleText.setText(title);
    resultLayoutBinding.actionText.setText(result.getTitle());
    resultLayoutBinding.scoreText.setText(result.getContent());
    resultLayoutBinding.imageView.setImageURI(ImageUtil.parseUri(result.getImage()));
    if (gemsManager.getQuiz() != null) {
      Blaster.logEvent("page_impression_quiz_result", LoggingUtil.buildParams("quiz_id",
          String.valueOf(gemsManager.getQuiz().getId()),
          "result_id", String.valueOf(result.getId())));
    }
  }

  /**
   * Loads one page of comments starting at cursor, where 0 means the first page. The adapter is
   * put into its loading state before the request is sent. The request is bound to the DESTORY
   * lifecycle event, so the success callback never runs after the fragment is destroyed, and
   * failures go to WebFailAction.
   */
  public final void loadComments(final long cursor) {
    commentsAdapter.setLoading(true);
    commentsAdapter.refreshItems();

    userClient.getGemReplies(GemType.QUIZ.value, quizId,
        cursor, commentSortBy.value)
        .compose(bindUntilEvent(FragmentLifeCycleEvent.DESTORY)).compose(RXUtils.applySchedulers())
        .subscribe(new WebSuccessAction<JsonDataResponse<GemReplies>>() {
          @Override public void onSuccess(JsonDataResponse<GemReplies> response) {
            // Saves the next offset so that onLoadMore continues where this page ended.
            commentsAdapter.setCursor(response.getData().getNextOffset());
            // A cursor of 0 is a fresh load (first view, sort change or new reply), so the old
            // replies are dropped before appending. Any other cursor adds the page to the end of
            // the list.
            if (cursor == 0) {
              commentsAdapter.clearReplies();
            }
            // Refreshed on every page, which gives onCommentClick a topic to open the composer
            // with.
            topic = response.getData().getTopic();
            commentsAdapter.setTopic(topic);
            commentsAdapter.setShareCount(shareCount);

            commentsAdapter.setLoading(false);
            commentsAdapter.appendReplies(response.getData().getReplies());
            Blaster.logEvent("page_impression_forum_topic", "topic_id",
                String.valueOf(topic.getId()), "group_id",
                String.valueOf(topic.getGroupId()), "page_source", "gem_page");
          }
        }, new WebFailAction(getContext()));
  }

  /**
   * Takes the answer token from the current quiz record and asks ShareUtil for a QuizShare. It
   * then saves the card view to a JPEG in the external cache and shares that file with the share
   * item. For example, a cache directory ending in /cache gives the path /cache/quiz_result.jpg.
   */
  public void shareResult() {
    final String hash = gemsManager.getQuizRecord().getAnswerToken();
    if (gemsManager.getQuiz() != null && result != null) {
      Blaster.logEvent("button_click_android_quiz_share",
          LoggingUtil.buildParams("quiz_id", String.valueOf(gemsManager.getQuiz().getId()),
              "result_id", String.valueOf(result == null? -1L : result.getId()), "my_token", hash));
    }
    ShareUtil.shareQuiz(activity, userClient, ShareUtil.ShareType.QUIZ_RESULT, hash,
        new ShareUtil.ShareCallback() {
      @Override public void onShared(final QuizShare quizShare) {
        if (activity == null) {
          return;
        }

        final String path = activity.getExternalCacheDir()
            + "/" + getShareImageName();
        // card background while the view is captured
        resultLayoutBinding.resultLayout.setBackgroundResource(R.drawable.quiz_result_card_background);
        ShortcutUtil.saveViewToFile(resultLayoutBinding.resultLayout, path,
            0, null).subscribe(new Action1<Boolean>() {
          @Override public void call(Boolean success) {
            // Restored before the success check, so the card goes back to transparent whether or
            // not the save worked.
            resultLayoutBinding.resultLayout.setBackgroundResource(R.color.transparent);
            if (activity == null) {
              return;
            }
            if (success) {
              // The flag makes the next onResume show a thank-you toast once, after the user comes
              // back from the share target.
              new AppPrefs(activity).setSexQuizShared(true);
              File imageFile = new File(path);
              IntentUtils.shareImage(activity, quizShare.getItem(), imageFile);
            } else {
              showToastResourceOnUiThread(R.string.cycle_scope_share_fail, Toast.LENGTH_SHORT);
            }
          }
        });
      }
    });
  }

  /**
   * Switches to time order, updates the adapter's sort state and reloads from cursor 0 so that
   * pages from two orders are never mixed.
   */
  @Override public void onNewSortSelected() {
    commentSortBy = GemReplies.CommentSortBy.TIME;
    commentsAdapter.setCommentSortBy(commentSortBy);
    commentsAdapter.refreshItems();
    loadComments(0);
  }

  /**
   * Passes the topic to the reply composer as a React Native map with a gem_topic flag.
   * needsRefresh lets onResume reload the list if a reply was created.
   */
  @Override public void onCommentClick() {
    if (topic == null) {
      return;
    }
    WritableMap options = Arguments.createMap();
    options.putMap("topic", RnMapUtil.convertObjectToWritableMap(topic));
    options.putBoolean("gem_topic", true);
    NativeNavigatorUtil.openReplyCreate(activity, options);
    needsRefresh = true;
  }

  /**
   * Continues from the cursor stored by the last successful load.
   */
  @Override public void onLoadMore() {
    loadComments(commentsAdapter.getCursor());
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads from the first page only when one of these two request codes returns RESULT_OK.
    if (resultCode == Activity.RESULT_OK && (requestCode == 705
        || requestCode == 700)) {
      loadComments(0);
    }
  }

  /**
   * Injects before super.onAttach so that the managers and client are set before any later
   * lifecycle step uses them.
   */
  @Override public void onAttach(Context context) {
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  /**
   * The cast requires the host to be a BaseActivity, or it throws ClassCastException.
   * setHasOptionsMenu makes the share menu appear.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = (BaseActivity) activity;
    setHasOptionsMenu(true);
  }

  /**
   * SRC_IN repaints the share icon solid black and keeps its shape.
   */
  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.share_menu, menu);
    MenuItem share = menu.findItem(R.id.action_share);
    share.getIcon().setColorFilter(ContextCompat.getColor(activity,
        R.color.black),
        PorterDuff.Mode.SRC_IN);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_result,
        container, false);
    // Inflated with no parent because it is not attached here; onViewCreated passes its root to
    // the comments adapter.
    resultLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.layout_quiz_result,
        null, false);
    return fragmentBinding.getRoot();
  }

  @Override public void onDetach() {
    super.onDetach();
    activity = null;
  }

  /**
   * Up navigation finishes the host activity. The share item runs the same flow as the adapter's
   * share button.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        activity.finish();
        return true;
      case R.id.action_share:
        shareResult();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * The thank-you toast shows once, because the flag is cleared right away. needsRefresh is always
   * cleared, so only the first resume after opening the composer checks for a new reply.
   */
  @Override public void onResume() {
    super.onResume();
    AppPrefs prefs = new AppPrefs(activity);

    if (prefs.getSexQuizShared()) {
      showToastResourceOnUiThread(R.string.thanks_for_share, Toast.LENGTH_SHORT);
      prefs.setSexQuizShared(false);
    }
    if (needsRefresh && EventBus.getDefault().getStickyEvent(ReplyCreatedEvent.class) != null) {
      Timber.d("replyCreated");
      loadComments(0);
    }
    needsRefresh = false;
  }

  /**
   * Saves only once a result is bound; onViewCreated prefers this state over the arguments, so a
   * restored result wins.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (result != null) {
      outState.putSerializable("result", result);
      outState.putSerializable("title", title);
    }
  }

  /**
   * The order matters: bind the result, read the quiz id, read the share count, build the adapter,
   * then load. loadComments uses both quizId and the adapter, so it must come last.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (savedInstanceState != null && savedInstanceState.containsKey("result")) {
      bindResult((Result) savedInstanceState.getSerializable("result"), savedInstanceState
          .getString("title"));
    } else if (getArguments().containsKey("result")) {
      bindResult((Result) getArguments().getSerializable("result"), getArguments().getString
          ("title"));
    }
    if (getArguments().containsKey("quiz_id")) {
      quizId = getArguments().getLong("quiz_id", 0);
    }
    Gems gems = gemsManager.getGems(GemType.QUIZ.value);
    if (gems != null) {
      shareCount = gems.getShareCount();
    }

    // The result card's root and the shared comments list go to the adapter together, with this
    // fragment as its owner.
    commentsAdapter = new GemCommentsAdapter(QuizResultFragment.this,
        resultLayoutBinding.getRoot(), comments, fragmentBinding.recyclerView);
    commentsAdapter.setCommentSortBy(commentSortBy);
    commentsAdapter.setActionEventListener(this);

    fragmentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    fragmentBinding.recyclerView.setAdapter(commentsAdapter);
    loadComments(0);

    // Temporary users get the account-missing flow with request code 1001 instead of the composer.
    // Other users get a logged click, when a topic is loaded, and then the composer.
    fragmentBinding.fab.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (userManager.isTemporary()) {
          accountMissingHandler.onAccountMissing(activity, 1001);
        } else {
          if (topic != null) {
            Blaster.logEvent("button_click_frm_add_comment", "topic_id", String.valueOf(topic.getId()));
          }
          onCommentClick();
        }
      }
    });
  }

  /**
   * Only marks that a refresh may be needed; the reload happens in onResume if a sticky
   * ReplyCreatedEvent is present.
   */
  @Override public void onReplyClick() {
    needsRefresh = true;
  }

  @Override public void onShareClick() {
    shareResult();
  }

  /**
   * Returns to upvote order and reloads from cursor 0.
   */
  @Override public void onTopSortSelected() {
    commentSortBy = GemReplies.CommentSortBy.UPVOTES;
    commentsAdapter.setCommentSortBy(commentSortBy);
    commentsAdapter.refreshItems();
    loadComments(0);
  }

  public static String getShareImageName() {
    return shareImageName;
  }

  /**
   * These are assigned by the static methods of QuizResultFragment_MembersInjector and are used
   * from onViewCreated onward.
   */
  public GemsManager gemsManager;
  public AccountMissingHandler accountMissingHandler;
  public UserManager userManager;
  public UserClient userClient;
}
