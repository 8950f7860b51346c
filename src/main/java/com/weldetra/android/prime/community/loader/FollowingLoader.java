/*
 * Loads the users followed by the user fixed at construction. The first page carries the entire
 * list, so any page above zero is answered locally with an empty UsersResponse, and filter passes
 * authors through. Parcelling stores just the user id as a long.
 */
package com.weldetra.android.prime.community.loader;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.UsersResponse;

import rx.Observable;

public class FollowingLoader implements ItemLoader<Author> {

  private final long userId;

  public static final Parcelable.Creator<FollowingLoader> CREATOR =
      new Parcelable.Creator<FollowingLoader>() {
        public FollowingLoader createFromParcel(Parcel source) {
          return new FollowingLoader(source.readLong());
        }

        public FollowingLoader[] newArray(int size) {
          return new FollowingLoader[size];
        }
      };

  public FollowingLoader(long userId) {
    this.userId = userId;
  }

  /**
   * The userId parameter is shadowed and unused; for example, page 0 calls
   * getFollowings(this.userId), and page 2 returns an empty author array.
   */
  @Override
  public Observable<UsersResponse> load(CommunityService communityService, long page, long userId) {
    // the whole list comes with the first page
    return page > 0 ? Observable.just(new UsersResponse(new Author[0]))
        : communityService.getFollowings(this.userId);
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
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(userId);
  }
}
