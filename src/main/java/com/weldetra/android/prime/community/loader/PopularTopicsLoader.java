/*
 * Fetches pages from getPopularTopics and filters them in two passes: AgeFilter.filterTopics
 * first, then removal of every topic flagged low-rated. The loader is stateless, so nothing is
 * parcelled.
 */
package com.weldetra.android.prime.community.loader;

import android.content.Context;
import android.os.Parcel;

import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.TopicsResponse;
import com.weldetra.android.prime.community.ui.utils.AgeFilter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PopularTopicsLoader implements ItemLoader<Topic> {

  public static final Creator<PopularTopicsLoader> CREATOR = new Creator<PopularTopicsLoader>() {
    public PopularTopicsLoader createFromParcel(Parcel source) {
      return new PopularTopicsLoader();
    }

    public PopularTopicsLoader[] newArray(int size) {
      return new PopularTopicsLoader[size];
    }
  };

  /**
   * Only the page number goes to the service; userId is unused.
   */
  @Override
  public Observable<TopicsResponse> load(CommunityService communityService,
      long page, long userId) {
    return communityService.getPopularTopics(page);
  }

  /**
   * Null or empty age-filter output becomes a new empty array, so this never returns null.
   * Otherwise order is kept; for example, topics A, B, C with only B low-rated return [A, C].
   */
  @Override
  public Topic[] filter(Topic[] topics, Context context) {
    Topic[] filteredTopics = AgeFilter.filterTopics(topics, context);
    if (filteredTopics == null || filteredTopics.length == 0) {
      return new Topic[0];
    } else {
      List<Topic> list = new ArrayList<>();
      for (int i = 0; i < filteredTopics.length; i++) {
        if (!filteredTopics[i].getLowRating()) {
          list.add(filteredTopics[i]);
        }
      }

      return list.toArray(new Topic[list.size()]);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

  }
}
