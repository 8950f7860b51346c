/*
 * Loads the groups of one category page by page: the category id fixed at construction goes with
 * each page number to getCategoryGroups, and filter returns the groups unchanged. The id is the
 * only state, so it is the one long written to the parcel and read back from it.
 */
package com.weldetra.android.prime.community.loader;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.weldetra.android.prime.community.bean.Group;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.GroupsResponse;

import rx.Observable;

public class CategoryGroupLoader implements ItemLoader<Group> {

  /**
   * Fixed per instance; load uses this and ignores its userId argument.
   */
  private final long categoryId;

  public static final Parcelable.Creator<CategoryGroupLoader> CREATOR =
      new Parcelable.Creator<CategoryGroupLoader>() {
        public CategoryGroupLoader createFromParcel(Parcel source) {
          return new CategoryGroupLoader(source.readLong());
        }

        public CategoryGroupLoader[] newArray(int size) {
          return new CategoryGroupLoader[size];
        }
      };

  public CategoryGroupLoader(long id) {
    categoryId = id;
  }

  @Override
  public Observable<GroupsResponse> load(CommunityService communityService,
      long page, long userId) {
    return communityService.getCategoryGroups(categoryId, page);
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
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeLong(categoryId);
  }
}
