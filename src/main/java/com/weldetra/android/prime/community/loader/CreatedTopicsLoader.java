/*
 * Loads topics created by a given user, page by page, and filter returns them unchanged. The user
 * id is set at construction and survives parcelling as a single long.
 */
package com.weldetra.android.prime.community.loader;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.TopicsResponse;

import rx.Observable;

public class CreatedTopicsLoader implements ItemLoader<Topic> {

  /**
   * Owner of the topics; load's parameter of the same name shadows it.
   */
  private final long userId;

  public static final Parcelable.Creator<CreatedTopicsLoader> CREATOR =
      new Parcelable.Creator<CreatedTopicsLoader>() {
        public CreatedTopicsLoader createFromParcel(Parcel in) {
          return new CreatedTopicsLoader(in.readLong());
        }

        public CreatedTopicsLoader[] newArray(int size) {
          return new CreatedTopicsLoader[size];
        }
      };

  public CreatedTopicsLoader(long uid) {
    userId = uid;
  }

  /**
   * Uses this.userId, not the userId argument; for example, new CreatedTopicsLoader(42) asks for
   * user 42's topics whatever id is passed in.
   */
  @Override
  public Observable<TopicsResponse> load(CommunityService communityService,
      long page, long userId) {
    return communityService.getCreatedTopics(this.userId, page);
  }

  @Override
  public Topic[] filter(Topic[] topics, Context context) {
    return topics;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(userId);
  }
}
