/*
 * Loads recommended groups for a category page by page via getRecommendedGroups, and filter
 * returns them unchanged. The category id is an int, written with writeInt and read with readInt,
 * so the parcel round-trip matches.
 */
package com.weldetra.android.prime.community.loader;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.weldetra.android.prime.community.bean.Group;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.GroupsResponse;

import rx.Observable;

public class RecommendedGroupLoader implements ItemLoader<Group> {

  /**
   * The only state, fixed at construction and sent with every page request.
   */
  private final int categoryId;

  public static final Parcelable.Creator<RecommendedGroupLoader> CREATOR =
      new Parcelable.Creator<RecommendedGroupLoader>() {
        public RecommendedGroupLoader createFromParcel(Parcel source) {
          return new RecommendedGroupLoader(source.readInt());
        }

        public RecommendedGroupLoader[] newArray(int size) {
          return new RecommendedGroupLoader[size];
        }
      };

  public RecommendedGroupLoader(int id) {
    categoryId = id;
  }

  /**
   * userId is ignored; for example, category 3 with page 1 calls getRecommendedGroups(3, 1).
   */
  @Override
  public Observable<GroupsResponse> load(CommunityService communityService, long page, long userId) {
    return communityService.getRecommendedGroups(categoryId, page);
  }

  @Override
  public Group[] filter(Group[] groups, Context context) {
    return groups;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(categoryId);
  }
}
