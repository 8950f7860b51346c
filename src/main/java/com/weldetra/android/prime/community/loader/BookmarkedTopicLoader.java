/*
 * Loads bookmarked topics page by page, passing the page number straight to getBookmarkedTopics.
 * It ignores the userId argument, and filter returns the topics unchanged.
 */
package com.weldetra.android.prime.community.loader;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.TopicsResponse;

import rx.Observable;

public class BookmarkedTopicLoader implements ItemLoader<Topic> {

  /**
   * There are no fields, so the creator ignores the parcel and writeToParcel writes nothing; the
   * two stay in step.
   */
  public static final Parcelable.Creator<BookmarkedTopicLoader> CREATOR =
      new Parcelable.Creator<BookmarkedTopicLoader>() {
        public BookmarkedTopicLoader createFromParcel(Parcel source) {
          return new BookmarkedTopicLoader();
        }

        public BookmarkedTopicLoader[] newArray(int size) {
          return new BookmarkedTopicLoader[size];
        }
      };

  @Override
  public Observable<TopicsResponse> load(CommunityService communityService,
      long page, long userId) {
    return communityService.getBookmarkedTopics(page);
  }

  @Override
  public Topic[] filter(Topic[] topics, Context context) {
    return topics;
  }

  /**
   * Zero means the parcelled form holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {

  }
}
