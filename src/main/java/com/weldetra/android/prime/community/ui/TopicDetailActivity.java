/*
 * Opens one topic in TopicDetailFragment. Every createIntent overload ends in createReplyIntent,
 * which stores the topic id, reply id, replier id, page info and source as extras. onCreate reads
 * them back, using 0 for missing ids, and passes them into the fragment's arguments. The plain
 * overloads pass 0 for both reply and replier ids and null for page info and source.
 */
package com.weldetra.android.prime.community.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.ui.utils.PageInfo;

/**
 * Hosts {@link TopicDetailFragment} for one topic, optionally scrolled to a linked reply.
 */
public class TopicDetailActivity extends PrimeBaseActivity {
  /**
   * These keys are used by both the writer and the reader of the extras, which keeps the two in
   * step.
   */
  private static final String KEY_TOPIC_ID = "keyTopicId";
  private static final String KEY_REPLY_ID = "keyReplyId";
  private static final String KEY_REPLIER_ID = "keyReplierId";
  private static final String KEY_PAGE_INFO = "keySourcePageInfo";
  private static final String KEY_SOURCE = "keyWidgetSource";

  CommunityService topicApi;
  Context context;

  public static Intent createIntent(Context context, long topicId) {
    return createIntent(context, topicId, null, null);
  }

  public static Intent createIntent(Context context, Topic topic) {
    // Only the topic's id is sent, not the topic itself.
    return createIntent(context, topic.getId());
  }

  public static Intent createIntent(Context context, long topicId, PageInfo pageInfo,
      String source) {
    return createReplyIntent(context, topicId, 0L, 0L, pageInfo, source);
  }

  /**
   * Opens the topic at the reply with the given id, or at the given replier's latest reply.
   */
  public static Intent createReplyIntent(Context context, long topicId, long replyId,
      long replierId, PageInfo pageInfo, String source) {
    Intent intent = new Intent(context, TopicDetailActivity.class);
    intent.putExtra(KEY_TOPIC_ID, topicId);
    intent.putExtra(KEY_REPLY_ID, replyId);
    intent.putExtra(KEY_REPLIER_ID, replierId);
    // PageInfo is Parcelable, so it can ride in the intent directly; null is accepted and read
    // back as null.
    intent.putExtra(KEY_PAGE_INFO, pageInfo);
    intent.putExtra(KEY_SOURCE, source);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHomeAsUpEnabled(true);
    // This runs only on first creation; after a recreate the restored fragment keeps its
    // arguments.
    if (savedInstanceState == null) {
      Intent intent = getIntent();
      TopicDetailFragment fragment = new TopicDetailFragment();
      fragment.setArguments(TopicDetailFragment.newArguments(
          intent.getLongExtra(KEY_TOPIC_ID, 0), intent.getLongExtra(KEY_REPLY_ID, 0),
          intent.getLongExtra(KEY_REPLIER_ID, 0), intent.getParcelableExtra(KEY_PAGE_INFO), 0,
          intent.getStringExtra(KEY_SOURCE), null));
      getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, fragment)
          .commit();
    }
  }
}
