/*
 * Filters a list against the hidden ids kept in GroupPrefs, checking topics and replies each
 * against their own blacklist.
 */
package com.weldetra.android.prime.community.ui.utils;

import android.content.Context;

import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.bean.TopicReply;
import com.weldetra.android.prime.community.prefs.GroupPrefs;
import com.weldetra.android.prime.utils.Identifiable;

import java.util.ArrayList;
import java.util.List;

/**
 * Drops the topics and replies the user chose to hide (kept in GroupPrefs) from a list.
 */
public class BlacklistFilter<T extends Identifiable> {

  private final GroupPrefs groupPrefs;

  public BlacklistFilter(Context context) {
    groupPrefs = new GroupPrefs(context);
  }

  /**
   * Returns a new list in the original order and leaves the input untouched. Items that are
   * neither Topic nor TopicReply always stay, and a null list throws.
   */
  public List<T> filter(List<T> items) {
    List<T> kept = new ArrayList<>();
    for (T item : items) {
      if (item instanceof Topic && groupPrefs.isTopicBlacklisted(item.getId())) continue;
      if (item instanceof TopicReply && groupPrefs.isReplyBlacklisted(item.getId())) continue;
      kept.add(item);
    }
    return kept;
  }
}
