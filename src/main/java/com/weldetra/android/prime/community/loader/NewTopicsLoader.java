/*
 * Loads topics from getNewTopics page by page and passes each page through AgeFilter.filterTopics
 * using the supplied context. It keeps no fields, so writeToParcel writes nothing and the creator
 * simply builds a new instance.
 */
package com.weldetra.android.prime.community.loader;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.TopicsResponse;
import com.weldetra.android.prime.community.ui.utils.AgeFilter;

import rx.Observable;

public class NewTopicsLoader implements ItemLoader<Topic> {

  public static final Parcelable.Creator<NewTopicsLoader> CREATOR =
      new Parcelable.Creator<NewTopicsLoader>() {
        public NewTopicsLoader createFromParcel(Parcel source) {
          return new NewTopicsLoader();
        }

        public NewTopicsLoader[] newArray(int size) {
          return new NewTopicsLoader[size];
        }
      };

  /**
   * Neither userId nor any stored value reaches the service; the page number alone selects the
   * results.
   */
  @Override
  public Observable<TopicsResponse> load(CommunityService communityService,
      long page, long userId) {
    return communityService.getNewTopics(page);
  }

  @Override
  public Topic[] filter(Topic[] topics, Context context) {
    return AgeFilter.filterTopics(topics, context);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

}
