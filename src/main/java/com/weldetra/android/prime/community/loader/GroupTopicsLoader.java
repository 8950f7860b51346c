/*
 * Loads one group's topics page by page via getGroupTopics and runs each page through
 * AgeFilter.filterTopics with the caller's context. The group id is the only state and is
 * parcelled as a single long, which the creator reads before constructing.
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

public class GroupTopicsLoader implements ItemLoader<Topic> {

  private final long groupId;

  public static final Parcelable.Creator<GroupTopicsLoader> CREATOR =
      new Parcelable.Creator<GroupTopicsLoader>() {
        public GroupTopicsLoader createFromParcel(Parcel source) {

          long groupId = source.readLong();
          return new GroupTopicsLoader(groupId);
        }

        public GroupTopicsLoader[] newArray(int size) {
          return new GroupTopicsLoader[size];
        }
      };

  public GroupTopicsLoader(long groupId) {
    this.groupId = groupId;
  }

  @Override
  public Observable<TopicsResponse> load(CommunityService communityService,
      long page, long userId) {
    return communityService.getGroupTopics(groupId, page);
  }

  /**
   * The result is whatever AgeFilter.filterTopics returns for these topics and this context,
   * including for null or empty input.
   */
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
    dest.writeLong(groupId);
  }
}
