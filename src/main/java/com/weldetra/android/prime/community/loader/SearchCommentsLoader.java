/*
 * Searches topic replies for a text query, page by page, and drops low-rated replies from each
 * page. The query can be changed through setQuery and is the only value parcelled. An empty or
 * null query yields an empty response without calling the service.
 */
package com.weldetra.android.prime.community.loader;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.weldetra.android.prime.community.bean.TopicReply;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.RepliesResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SearchCommentsLoader implements ItemLoader<TopicReply> {

  private String query;

  public static final Parcelable.Creator<SearchCommentsLoader> CREATOR =
      new Parcelable.Creator<SearchCommentsLoader>() {
        public SearchCommentsLoader createFromParcel(Parcel source) {
          return new SearchCommentsLoader(source);
        }

        public SearchCommentsLoader[] newArray(int size) {
          return new SearchCommentsLoader[size];
        }
      };

  public SearchCommentsLoader(String q) {
    query = q;
  }

  /**
   * Reads exactly the one string that writeToParcel writes, so the two must change together.
   */
  public SearchCommentsLoader(Parcel source) {
    query = source.readString();
  }

  /**
   * TextUtils.isEmpty covers both null and zero length; for example, query "" returns a
   * RepliesResponse with no replies for every page, while "rain" with page 2 calls
   * searchComments("rain", 2).
   */
  @Override
  public Observable<RepliesResponse> load(CommunityService communityService,
      long page, long userId) {
    return TextUtils.isEmpty(query) ? Observable.just(new RepliesResponse(new TopicReply[0]))
        : communityService.searchComments(query, page);
  }

  public String getQuery() {
    return query;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  /**
   * No age filtering happens here; null or empty input gives a new empty array, and otherwise the
   * replies that are not low-rated are kept in order.
   */
  @Override
  public TopicReply[] filter(TopicReply[] replies, Context context) {
    if (replies == null || replies.length == 0) {
      return new TopicReply[0];
    } else {
      List<TopicReply> list = new ArrayList<>();
      for (int i = 0; i < replies.length; i++) {
        if (!replies[i].getLowRating()) {
          list.add(replies[i]);
        }
      }

      return list.toArray(new TopicReply[list.size()]);
    }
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
