/*
 * Keeps only the topics or replies whose author's age falls in an age band the user has switched
 * on in GroupPrefs. Both public methods push the input through an RxJava Observable that drops
 * null entries, then tests each author's age with matchesAgeFilter, and collects what passes into
 * a list as the stream runs. The bands are 13–18, 19–25 and 26 and up. An age outside every
 * enabled band is dropped, so with all three filters off nothing passes.
 */
package com.weldetra.android.prime.community.ui.utils;

import android.content.Context;

import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.bean.TopicReply;
import com.weldetra.android.prime.community.prefs.GroupPrefs;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class AgeFilter {
  public static Topic[] filterTopics(Topic[] topics, final Context context) {
    // A null or empty array is returned as it is, so this method can return null, unlike
    // filterReplies.
    if (topics == null || topics.length == 0) {
      return topics;
    }

    final GroupPrefs prefs = new GroupPrefs(context);

    final List<Topic> list = new ArrayList<>();
    Observable.from(topics)
        .filter(new Func1<Topic, Boolean>() {
          @Override
          public Boolean call(Topic topic) {
            return topic != null;
          }
        })
        .filter(new Func1<Topic, Boolean>() {
          @Override
          public Boolean call(Topic topic) {
            // The preferences are read again for every topic. If a filter throws, the stream ends
            // through the no-op error handler, and only the topics collected before that point are
            // returned.
            return matchesAgeFilter(topic.getAuthor().getAge(), prefs.isTeenFilterEnabled(),
                prefs.isYoungAdultFilterEnabled(), prefs.isAdultFilterEnabled());
          }
        })
        .subscribe(new Action1<Topic>() {
          @Override
          public void call(Topic topic) {
            list.add(topic);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // no op
          }
        });

    // The result is always a new array, even when every topic passes.
    return list.toArray(new Topic[0]);
  }

  public static List<TopicReply> filterReplies(List<TopicReply> replies, final Context context) {
    List<TopicReply> filtered = new ArrayList<>();

    // Null or empty input gives a new empty list, never null.
    if (replies == null || replies.size() == 0) {
      return filtered;
    }

    // Final alias so that the anonymous subscriber can add to the result list.
    final List<TopicReply> list = filtered;
    final GroupPrefs prefs = new GroupPrefs(context);

    Observable.from(replies)
        .filter(new Func1<TopicReply, Boolean>() {
          @Override
          public Boolean call(TopicReply reply) {
            return reply != null;
          }
        })
        .filter(new Func1<TopicReply, Boolean>() {
          @Override
          public Boolean call(TopicReply reply) {
            return matchesAgeFilter(reply.getAuthor().getAge(), prefs.isTeenFilterEnabled(),
                prefs.isYoungAdultFilterEnabled(), prefs.isAdultFilterEnabled());
          }
        })
        .subscribe(new Subscriber<TopicReply>() {
          @Override
          public void onCompleted() { }

          @Override
          public void onError(Throwable e) { }

          @Override
          public void onNext(TopicReply topicReply) {
            list.add(topicReply);
          }
        });

    return filtered;
  }

  /**
   * True when the age lies in at least one enabled band. For example, age 20 with only the
   * young-adult filter on gives true, and with only the teen filter on gives false. Ages below 13
   * never match.
   */
  private static boolean matchesAgeFilter(int age, boolean filterTeen, boolean filterYoungAdult,
                                   boolean filterAdult) {
    if (filterTeen && isTeen(age) || filterYoungAdult && isYoungAdult(age) ||
        filterAdult && isAdult(age)) {
      return true;
    }

    return false;
  }

  private static boolean isTeen(int age) {
    if (age >= 13 && age <= 18) {
      return true;
    } else {
      return false;
    }
  }

  private static boolean isYoungAdult(int age) {
    if (age >= 19 && age <= 25) {
      return true;
    } else {
      return false;
    }
  }

  private static boolean isAdult(int age) {
    if (age >= 26) {
      return true;
    } else {
      return false;
    }
  }
}
