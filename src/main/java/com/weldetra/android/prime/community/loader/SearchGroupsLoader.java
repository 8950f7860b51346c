/*
 * Searches groups by text query, one page at a time; the query can be changed through setQuery and
 * is the only value parcelled. An empty or null query gives an empty response without a service
 * call.
 */
package com.weldetra.android.prime.community.loader;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.weldetra.android.prime.community.bean.Group;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.GroupsResponse;

import rx.Observable;

public class SearchGroupsLoader implements ItemLoader<Group> {

  private String query;

  public static final Parcelable.Creator<SearchGroupsLoader> CREATOR =
      new Parcelable.Creator<SearchGroupsLoader>() {
        public SearchGroupsLoader createFromParcel(Parcel source) {
          return new SearchGroupsLoader(source);
        }

        public SearchGroupsLoader[] newArray(int size) {
          return new SearchGroupsLoader[size];
        }
      };

  public SearchGroupsLoader(String string) {
    query = string;
  }

  /**
   * Mirrors writeToParcel, which writes only the query string.
   */
  public SearchGroupsLoader(Parcel source) {
    query = source.readString();
  }

  /**
   * userId is unused; for example, query "chess" with page 0 calls searchGroups("chess", 0).
   */
  @Override
  public Observable<GroupsResponse> load(CommunityService communityService,
      long page, long userId) {
    return TextUtils.isEmpty(query) ? Observable.just(new GroupsResponse(new Group[0]))
        : communityService.searchGroups(query, page);
  }

  public void setQuery(String query) {
    this.query = query;
  }

  /**
   * Null or empty input becomes a new empty array; a non-empty array comes back as the same
   * instance, unfiltered.
   */
  @Override
  public Group[] filter(Group[] groups, Context context) {
    return groups == null || groups.length == 0 ? new Group[0] : groups;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(query);
  }

}
