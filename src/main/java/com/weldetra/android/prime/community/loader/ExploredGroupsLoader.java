/*
 * Loads a paged group list keyed by a group id and a sort type, both forwarded to
 * getExploredGroups. A group id of zero or below gives an empty response without touching the
 * service, and filter returns the groups unchanged.
 */
package com.weldetra.android.prime.community.loader;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.weldetra.android.prime.community.bean.Group;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.GroupsResponse;

import rx.Observable;

public class ExploredGroupsLoader implements ItemLoader<Group> {

  /**
   * Must be positive for any request to be made; see load.
   */
  private long groupId;
  private int sortType;

  public static final Parcelable.Creator<ExploredGroupsLoader> CREATOR =
      new Parcelable.Creator<ExploredGroupsLoader>() {
        public ExploredGroupsLoader createFromParcel(Parcel in) {
          return new ExploredGroupsLoader(in.readLong(), in.readByte());
        }

        public ExploredGroupsLoader[] newArray(int size) {
          return new ExploredGroupsLoader[size];
        }
      };

  public ExploredGroupsLoader(long groupId, int sortType) {
    this.groupId = groupId;
    this.sortType = sortType;
  }

  /**
   * For example, groupId 0 gives a new GroupsResponse with zero groups for every page, while
   * groupId 7 with page 2 calls getExploredGroups(7, 2, sortType); userId is unused.
   */
  @Override
  public Observable<GroupsResponse> load(CommunityService communityService,
      long page, long userId) {
    return groupId <= 0 ? Observable.just(new GroupsResponse(new Group[0]))
        : communityService.getExploredGroups(groupId, page, sortType);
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
  public void writeToParcel(Parcel out, int flags) {
    out.writeLong(groupId);
    out.writeInt(sortType);
  }
}
