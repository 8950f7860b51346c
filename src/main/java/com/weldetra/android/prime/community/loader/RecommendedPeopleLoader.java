/*
 * Loads recommended people as a single page under the generic paginated loader contract. Only the
 * first page calls the service; later offsets get an empty response, so paging ends after one
 * request. The loader holds no state, so parceling writes nothing and unparceling builds a fresh
 * instance.
 */
package com.weldetra.android.prime.community.loader;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.UsersResponse;

import rx.Observable;

/**
 * fetch recommended people
 */
public class RecommendedPeopleLoader implements ItemLoader<Author> {

  @Override
  public Observable<UsersResponse> load(CommunityService service, long offset, long limit) {
    // The third argument is ignored; any offset past 0 yields an empty list whose next offset
    // keeps the default -1.
    if (offset > 0) return Observable.just(new UsersResponse(new Author[]{}));
    return service.getRecommendedPeople();
  }

  @Override
  public Author[] filter(Author[] items, Context context) {
    return items;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    //empty
  }

  public static final Parcelable.Creator<RecommendedPeopleLoader> CREATOR =
      new Parcelable.Creator<RecommendedPeopleLoader>() {
        @Override public RecommendedPeopleLoader createFromParcel(Parcel in) {
          return new RecommendedPeopleLoader();
        }

        @Override public RecommendedPeopleLoader[] newArray(int size) {
          return new RecommendedPeopleLoader[size];
        }
      };
}
