/*
 * Loads the followers of the user fixed at construction. Page zero fetches the whole list, so
 * later pages produce an empty response instead of another request, and filter returns authors
 * unchanged. The user id round-trips through the parcel as one long.
 */
package com.weldetra.android.prime.community.loader;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.UsersResponse;

import rx.Observable;

public class FollowerLoader implements ItemLoader<Author> {

  private final long userId;

  public static final Parcelable.Creator<FollowerLoader> CREATOR =
      new Parcelable.Creator<FollowerLoader>() {
        public FollowerLoader createFromParcel(Parcel source) {
          return new FollowerLoader(source.readLong());
        }

        public FollowerLoader[] newArray(int size) {
          return new FollowerLoader[size];
        }
      };

  public FollowerLoader(long userId) {
    this.userId = userId;
  }

  /**
   * this.userId is used and the argument ignored; for example, page 0 calls
   * getFollowers(this.userId), and page 3 yields zero authors.
   */
  @Override
  public Observable<UsersResponse> load(CommunityService communityService, long page, long userId) {
    // the whole list comes with the first page
    return page > 0 ? Observable.just(new UsersResponse(new Author[0]))
        : communityService.getFollowers(this.userId);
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
