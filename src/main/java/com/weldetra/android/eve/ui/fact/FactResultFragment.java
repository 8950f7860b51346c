/*
 * Shows the outcome of a fact-or-fiction answer along with the comment thread below it.
 * onCreateView reads the item, a share file path and the user's choice from the arguments, then
 * fills a separate header binding with the link, the image and the right or wrong text.
 * onViewCreated hands that header to a GemCommentsAdapter and loads the first page of replies.
 * Every fetch goes through loadReplies: offset 0 clears and reloads, while a nonzero offset
 * appends the page at the adapter's cursor. Sort changes, activity results and coming back after
 * writing a reply all reload through it, and needsRefresh carries that last case over to onResume.
 */
package com.weldetra.android.eve.ui.fact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.FragmentFactResultBinding;
import com.weldetra.android.eve.databinding.LayoutFofResultBinding;
import com.weldetra.android.eve.gems.GemType;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.gems.FactOrFiction;
import com.weldetra.android.eve.model.gems.GemReplies;
import com.weldetra.android.eve.model.quiz.QuizShare;
import com.weldetra.android.eve.ui.ads.GemAdsFragment;
import com.weldetra.android.eve.ui.gems.GemCommentsAdapter;
import com.weldetra.android.eve.util.IntentUtils;
import com.weldetra.android.eve.util.ShareUtil;
import com.weldetra.android.freeway.pubsub.event.ReplyCreatedEvent;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.freeway.util.RnMapUtil;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.bean.TopicReply;
import com.weldetra.android.prime.user.AccountMissingHandler;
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

import timber.log.Timber;

public class FactResultFragment extends GemAdsFragment implements GemCommentsAdapter.ActionEventListener {
  public UserManager userManager;
  public UserClient userClient;
  public NewGemManager gemManager;
  public AccountMissingHandler accountMissingHandler;

  public GemCommentsAdapter commentsAdapter;
  public FactOrFiction factOrFiction;
  public Topic topic;
  public FragmentFactResultBinding binding;
  public LayoutFofResultBinding fofBinding;
  public int scrollPosition;
  public int imageWidth = 0;
  public String sharePath;
  public List<TopicReply> replies = new ArrayList<>();
  public GemReplies.CommentSortBy sortBy = GemReplies.CommentSortBy.UPVOTES;

  // If true, when a user create a new reply, we want to update UI on return to the app
  public boolean needsRefresh = false;

  @Override
  public void onAttach(Context context) {
    // Fills the injected fields before the superclass attach step and any later lifecycle code use
    // them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public void onNewSortSelected() {
    // Clears and reloads from offset 0 so that pages in the old order are not mixed with pages in
    // the new one.
    sortBy = GemReplies.CommentSortBy.TIME;
    commentsAdapter.setCommentSortBy(sortBy);
    commentsAdapter.clearComments();
    loadReplies(0);
  }

  @Override
  public void onCommentClick() {
    // topic is only set by a successful loadReplies, so until the first page arrives this does
    // nothing.
    if (topic == null) {
      return;
    }
    WritableMap writableMap = Arguments.createMap();
    writableMap.putMap("topic", RnMapUtil.convertObjectToWritableMap(topic));
    writableMap.putBoolean("gem_topic", true);

    NativeNavigatorUtil.openReplyCreate(getActivity(), writableMap);
    // Tells onResume to reload when the user comes back, provided a reply was actually created.
    needsRefresh = true;
  }

  @Override
  public void onLoadMore() {
    // The cursor holds the next offset saved from the last successful response.
    loadReplies(commentsAdapter.getCursor());
  }

  @Override
  public void onReplyClick() {
    needsRefresh = true;
  }

  @Override
  public void onShareClick() {
    // sharePath comes from the fragment arguments; without it a toast is shown and nothing is
    // shared.
    if (TextUtils.isEmpty(sharePath)) {
      showToastResourceOnUiThread(R.string.cycle_scope_share_fail, Toast.LENGTH_SHORT);
      return;
    }
    ShareUtil.shareQuiz(getActivity(),
        userClient, ShareUtil.ShareType.GENERAL_GEM, "0", new ShareUtil.ShareCallback() {
      @Override
      public void onShared(QuizShare item) {
        // The callback can arrive after the fragment has left its activity, so the share is
        // skipped when there is no activity.
        if (getActivity() != null) {
          File file = new File(sharePath);
          IntentUtils.shareItemWithFile(getActivity(), item.getItem(), file);
        }
      }
    });
  }

  @Override
  public void onTopSortSelected() {
    sortBy = GemReplies.CommentSortBy.UPVOTES;
    commentsAdapter.setCommentSortBy(sortBy);
    commentsAdapter.clearComments();
    loadReplies(0);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for these two request codes reloads the first page of replies.
    if (resultCode == Activity.RESULT_OK && (requestCode == 705 ||
        requestCode == 700)) {
      loadReplies(0);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater,
        R.layout.fragment_fact_result, container, false);
    // Inflated without a parent; its root becomes the header handed to the comments adapter in
    // onViewCreated.
    fofBinding = DataBindingUtil.inflate(inflater,
        R.layout.layout_fof_result, null, false);

    factOrFiction = (FactOrFiction) getArguments().get("fact or fiction");
    sharePath = getArguments().getString("share path");
    boolean choice = getArguments().getBoolean("choice");
    // With no item, the header root is returned as the view; loadReplies later returns at once
    // because factOrFiction stays null.
    if (factOrFiction == null) {
      showToastTextOnUiThread(getString(R.string.no_fof_found), Toast.LENGTH_SHORT);
      return fofBinding.getRoot();
    }

    fofBinding.contentText.setText(factOrFiction.getLink());
    // A statement that comes with no link has nothing to open: its link line stays hidden.
    fofBinding.contentText.setVisibility(TextUtils.isEmpty(factOrFiction.getLink()) ? View.GONE : View.VISIBLE);
    fofBinding.contentText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(factOrFiction.getLink()));
        startActivity(intent);
      }
    });

    DraweeController draweeController = Fresco.newDraweeControllerBuilder()
        .setUri(factOrFiction.getImage())
        .setAutoPlayAnimations(true)
        .setControllerListener(new BaseControllerListener<ImageInfo>(){

          @Override
          public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
            if (imageInfo != null) {
              // Keeps the last nonzero width, since the view may not be laid out yet; for example,
              // an 800x600 image in a 400-wide view gives a minimum height of 300.
              if (fofBinding.imageView.getWidth() > 0) {
                imageWidth = fofBinding.imageView.getWidth();
              }
              fofBinding.imageView.setMinimumHeight(
                  (int) (imageInfo.getHeight() * imageWidth / (float)imageInfo.getWidth()));
            }
            // The spinner is hidden even when no image info arrives.
            fofBinding.progressBar.setVisibility(View.GONE);
          }

        })
        .build();
    fofBinding.imageView.setController(draweeController);


    // choice picks which answer text and title are shown: the correct-answer pair when true, the
    // wrong-answer pair otherwise.
    if (choice) {
      fofBinding.titleText.setText(factOrFiction.getAnswerRight());
      fofBinding.actionText.setText(R.string.fact_correct_title);
    } else {
      fofBinding.titleText.setText(factOrFiction.getAnswerWrong());
      fofBinding.actionText.setText(R.string.fact_wrong_title);
    }

    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads only when both the flag and a sticky ReplyCreatedEvent are present; the flag is
    // cleared either way so a later resume does not reload again.
    if (needsRefresh && EventBus.getDefault().getStickyEvent(ReplyCreatedEvent.class) != null) {
      Timber.d("replyCreated");
      loadReplies(0);
    }
    needsRefresh = false;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    commentsAdapter =
        new GemCommentsAdapter(this, fofBinding.getRoot(),
            replies, binding.recyclerView);
    commentsAdapter.setCommentSortBy(sortBy);
    commentsAdapter.setActionEventListener(this);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerView.setAdapter(commentsAdapter);
    loadReplies(0);

    binding.fab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Temporary users are sent to the account handler with request code 1001 instead of the
        // comment screen.
        if (userManager.isTemporary()) {
          accountMissingHandler.onAccountMissing(getContext(), 1001);
        } else {
          if (topic != null) {
            Blaster.logEvent("button_click_frm_add_comment", "topic_id", String.valueOf(topic.getId()));
          }
          onCommentClick();
        }
      }
    });
  }

  public final void loadReplies(final long offset) {
    if (factOrFiction == null) {
      return;
    }
    // The loading state is set and shown before the request goes out; onSuccess turns it off.
    commentsAdapter.setLoading(true);
    commentsAdapter.refreshItems();
    userClient.getGemReplies(GemType.FACT_OR_FICTION.value,
        factOrFiction.getId(),
        offset,
        sortBy.value)
        .compose(bindUntilEvent(FragmentLifeCycleEvent.DESTORY))
        .compose(RXUtils.applySchedulers())
        .subscribe(new WebSuccessAction<JsonDataResponse<GemReplies>>() {
          @Override
          public void onSuccess(JsonDataResponse<GemReplies> response) {
              // Stored first so the next onLoadMore asks for the page after this one.
              commentsAdapter.setCursor(response.getData().getNextOffset());
              if (offset == 0) {
                // A fresh load replaces the existing replies instead of appending duplicates.
                commentsAdapter.clearReplies();
              }
              topic = response.getData().getTopic();
              commentsAdapter.setTopic(topic);
              commentsAdapter.setShareCount(scrollPosition);
              commentsAdapter.setLoading(false);
              commentsAdapter.appendReplies(response.getData().getReplies());
              Blaster.logEvent("page_impression_forum_topic",
                  "topic_id", String.valueOf(topic.getId()),
                  "group_id", String.valueOf(topic.getGroupId()),
                  "page_source", "gem_page");
          }
        }, new WebFailAction(getContext()));
  }

  @Override
  public boolean onPremiumLost() {
    if (commentsAdapter != null) {
      commentsAdapter.refreshAdsVisibility();
      return true;
    }
    return false;
  }
}
