/*
 * Binds a list of community Topic objects to topic card rows, one card per list entry. Each bind
 * fills the title, a stats line and the author avatar, then either a poll view or a content
 * preview with a thumbnail, and finally sets the badge. A tap on the card or on its thumbnail logs
 * the row position with the topic id and opens the topic detail screen tagged "related_topic".
 * Every branch sets visibility explicitly, because holders are reused across rows and would
 * otherwise keep the previous row's state.
 */
package com.weldetra.android.eve.ui.cycleday;

import android.content.res.Resources;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldetra.log.Blaster;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ItemTopicCardBinding;
import com.weldetra.android.eve.ui.widget.BindingHolder;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.ui.TopicDetailActivity;
import com.weldetra.android.prime.utils.HtmlUtil;
import com.weldetra.android.prime.utils.ResourceUtil;

import java.util.List;

class RelatedTopicsAdapter extends RecyclerView.Adapter<BindingHolder<ItemTopicCardBinding>> {
  /**
   * Held by reference and read on every bind and every count, so it must not be null.
   */
  private List<Topic> topics;

  RelatedTopicsAdapter(List<Topic> topics) {
    this.topics = topics;
  }

  @Override public BindingHolder<ItemTopicCardBinding> onCreateViewHolder(
      ViewGroup parent, int viewType) {
    ItemTopicCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        R.layout.item_topic_card, parent, false);
    return new BindingHolder<>(binding);
  }

  @Override public void onBindViewHolder(
      BindingHolder<ItemTopicCardBinding> holder, final int position) {
    ItemTopicCardBinding binding = holder.getBinding();
    final Topic topic = topics.get(position);
    binding.titleText.setText(topic.getTitle());

    Resources res = binding.getRoot().getContext().getResources();

    // getQuantityString chooses the plural form from each count, so 1 reply and 3 replies get
    // different words.
    String viewsTail = res.getQuantityString(R.plurals.text_views, topic.getViews());
    String likesTail = res.getQuantityString(R.plurals.text_likes, topic.getLikeCnt());
    String repliesTail = res.getQuantityString(R.plurals.text_replies, topic.getReplyCnt());

    // Builds "views • likes • replies", each number formatted by ResourceUtil.formatNumber and
    // followed by its plural word. For example, counts 12, 1 and 0 give the three formatted
    // numbers, each with its word, joined by bullets.
    String stats = ResourceUtil.formatNumber((long) topic.getViews()) + " " + viewsTail +
        " \u2022 " +
        ResourceUtil.formatNumber((long) topic.getLikeCnt()) + " " + likesTail +
        " \u2022 " +
        ResourceUtil.formatNumber((long) topic.getReplyCnt()) + " " + repliesTail;
    binding.statsText.setText(stats);

    // With no author, or with an empty profile image, this falls back to a res-scheme URI whose
    // path is the user_avatar drawable id. The same URI-based image call then shows the bundled
    // default.
    if (topic.getAuthor() != null
        && !TextUtils.isEmpty(topic.getAuthor().getProfileImage())) {
      binding.avatar.setImageURI(Uri.parse(topic.getAuthor().getProfileImage()));
    } else {
      binding.avatar.setImageURI(new Uri.Builder().scheme("res")
          .path(String.valueOf(R.drawable.user_avatar))
          .build());
    }

    // A poll card hides the text, the thumbnail and the badge and shows the poll view instead. The
    // isPhotoTmi check below runs afterwards, so it can show the badge again on a poll.
    if (topic.isPoll()) {
      binding.contentText.setVisibility(View.GONE);
      binding.tmiBadge.setVisibility(View.GONE);

      binding.thumbnail.setVisibility(View.GONE);
      binding.pollView.setVisibility(View.VISIBLE);
      binding.pollView.setTopic(topic);
    } else {
      binding.pollView.setVisibility(View.GONE);
      binding.thumbnail.setVisibility(View.VISIBLE);
      // With no thumbnail URL the card shows the HTML-rendered content and a placeholder image.
      // When the content is empty, HtmlUtil is skipped and the text is set to empty.
      if (TextUtils.isEmpty(topic.getThumbnail())) {
        binding.contentText.setVisibility(View.VISIBLE);
        SpannableStringBuilder adapted = TextUtils.isEmpty(topic.getContent()) ? new SpannableStringBuilder("") :
            HtmlUtil.fromHtml(topic.getContent(), binding.getRoot().getContext(), binding.contentText);
        binding.contentText.setText(adapted);
        binding.thumbnail.setImageURI(new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.placeholder_article))
            .build());
      } else {
        // With a thumbnail, the preview text is hidden and the image is loaded from the thumbnail
        // URL.
        binding.contentText.setVisibility(View.GONE);
        binding.thumbnail.setImageURI(Uri.parse(topic.getThumbnail()));
      }
    }

    if (topic.isPhotoTmi()) {
      binding.tmiBadge.setVisibility(View.VISIBLE);
    } else {
      binding.tmiBadge.setVisibility(View.GONE);
    }

    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // position is captured at bind time, so selected_index is the row index from the last bind
        // of this holder.
        Blaster.logEvent("button_click_health_log_view_topic",
            "selected_index", String.valueOf(position), "topic_id", String.valueOf(topic.getId()));
        v.getContext().startActivity(TopicDetailActivity
            .createIntent(v.getContext(), topic.getId(), "related_topic"));
      }
    });
    // The thumbnail gets its own listener that repeats the card's logging and navigation.
    binding.thumbnail.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Blaster.logEvent("button_click_health_log_view_topic",
            "selected_index", String.valueOf(position), "topic_id", String.valueOf(topic.getId()));
        v.getContext().startActivity(TopicDetailActivity
            .createIntent(v.getContext(), topic.getId(), "related_topic"));
      }
    });
  }

  @Override public int getItemCount() {
    return topics.size();
  }
}
