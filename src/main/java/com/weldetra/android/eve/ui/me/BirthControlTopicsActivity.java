/*
 * onCreate attaches an empty adapter and then subscribes to the birth_control_topics attribute.
 * Each emission goes to showTopics, which parses it into the shared topics list that TopicAdapter
 * reads for its count and rows. A tap calls openTopic, which asks ForumClient for the forum topic
 * id of the article and starts TopicDetailActivity when one comes back. Errors in either stream
 * are only printed.
 */
package com.weldetra.android.eve.ui.me;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.ForumClient;
import com.weldetra.android.eve.databinding.ActivityBirthControlTopicsBinding;
import com.weldetra.android.eve.databinding.BirthControlTopicBinding;
import com.weldetra.android.eve.db.service.SyncableAttributeService;
import com.weldetra.android.eve.model.BirthControlTopic;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.prime.community.ui.TopicDetailActivity;
import com.weldetra.android.trion.utils.RXUtils;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The Me page's "birth control" row: articles about birth control, listed from the synced
 * attribute birth_control_topics; a tap opens the article's forum topic.
 */
public class BirthControlTopicsActivity extends LexieBaseActivity {
  public static final String ATTRIBUTE_NAME = "birth_control_topics";

  @Inject public ForumClient forumClient;
  @Inject public SyncableAttributeService syncableAttributeService;
  public ActivityBirthControlTopicsBinding binding;
  /**
   * Written only by showTopics and read only by TopicAdapter; it is final, so the adapter always
   * reads the same list object.
   */
  public final List<BirthControlTopic> topics = new ArrayList<>();

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate and the subscription, so both services are set when
    // observeAttribute is called.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_birth_control_topics);
    setTitle(R.string.birth_control_topics_title);
    enableHomeAsUp(true);
    binding.topicsList.setLayoutManager(new LinearLayoutManager(this));
    // The adapter is attached before any data arrives, so the list starts with a count of zero.
    binding.topicsList.setAdapter(new TopicAdapter());
    subscribe(syncableAttributeService.observeAttribute(ATTRIBUTE_NAME)
        .compose(RXUtils.<String>applySchedulers()), this::showTopics, Throwable::printStackTrace);
  }

  public void showTopics(String json) {
    // Each emission replaces the whole list. Clearing first keeps earlier topics from piling up,
    // and an empty string or a null parse result leaves the list empty.
    topics.clear();
    if (!TextUtils.isEmpty(json)) {
      // The anonymous TypeToken keeps the BirthControlTopic element type, which a plain List.class
      // would lose, so Gson builds typed objects from the JSON array.
      List<BirthControlTopic> parsed = new Gson().fromJson(json,
          new TypeToken<List<BirthControlTopic>>() {}.getType());
      if (parsed != null) {
        topics.addAll(parsed);
      }
    }
    // The whole list is redrawn, since rows may have been added, removed or changed.
    binding.topicsList.getAdapter().notifyDataSetChanged();
  }

  public void openTopic(BirthControlTopic topic) {
    // Every tap starts a new lookup. A response without topic_id opens nothing and shows no
    // message.
    subscribe(forumClient.getTopicId(topic.getArticleId())
        .compose(RXUtils.<JsonObject>applySchedulers()), (JsonObject response) -> {
          if (response.has("topic_id")) {
            startActivity(TopicDetailActivity.createIntent(this,
                response.get("topic_id").getAsLong()));
          }
        }, Throwable::printStackTrace);
  }

  public class TopicAdapter extends RecyclerView.Adapter<TopicHolder> {
    @Override public TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new TopicHolder(DataBindingUtil.<BirthControlTopicBinding>inflate(
          LayoutInflater.from(parent.getContext()), R.layout.birth_control_topic, parent, false));
    }

    @Override public void onBindViewHolder(TopicHolder holder, int position) {
      BirthControlTopic topic = topics.get(position);
      holder.binding.titleView.setText(topic.getTitle());
      if (!TextUtils.isEmpty(topic.getImageUri())) {
        holder.binding.imageView.setImageURI(Uri.parse(topic.getImageUri()));
      }
      // The listener captures this row's topic, so a recycled holder gets its new topic on every
      // bind.
      holder.itemView.setOnClickListener(v -> openTopic(topic));
    }

    @Override public int getItemCount() {
      return topics.size();
    }
  }

  public static class TopicHolder extends RecyclerView.ViewHolder {
    public final BirthControlTopicBinding binding;

    public TopicHolder(BirthControlTopicBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
