/*
 * Loader for the blocked-user list: page zero fetches every blocked author from CommunityService
 * at once, higher pages return an empty response, and filter returns authors unchanged. It holds
 * no state, so writeToParcel writes nothing and the creator builds a fresh instance.
 */
package com.weldetra.android.prime.community.loader;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.UsersResponse;

import rx.Observable;

public class BlockedUserLoader implements ItemLoader<Author> {
  public static final Parcelable.Creator<BlockedUserLoader> CREATOR =
      new Parcelable.Creator<BlockedUserLoader>() {
        public BlockedUserLoader createFromParcel(Parcel source) {
          return new BlockedUserLoader();
        }

        public BlockedUserLoader[] newArray(int size) {
          return new BlockedUserLoader[size];
        }
      };

  /**
   * The userId argument is unused; for example, page 1 yields a new UsersResponse with zero
   * authors instead of a second request.
   */
  @Override
  public Observable<UsersResponse> load(CommunityService communityService, long page, long userId) {
    // the whole list comes with the first page
    return page > 0 ? Observable.just(new UsersResponse(new Author[0]))
        : communityService.getBlockedUsers();
  }

  @Override
  public Author[] filter(Author[] authors, Context context) {
    return authors;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {

  }

}
