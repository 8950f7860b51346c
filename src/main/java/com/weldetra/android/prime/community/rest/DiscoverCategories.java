/*
 * Gson-mapped discover payload holding the current user, recommended people, four group lists and
 * the created and total group counts. Five fixed category indexes, 0 to 4, address this data:
 * getCategoryTitleByIndex maps an index to a string resource, getGroupsByIndex to a group list and
 * getCategoryTypeByIndex to a category type constant. The recommended-people index holds authors
 * rather than groups, so its list is read through getRecommendedPeoples instead.
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.bean.Group;
import com.weldetra.android.prime.community.data.CommunityConstants;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * discover category
 */
public class DiscoverCategories extends JsonResponse {
  /**
   * Equals the five index constants 0 to 4 below; getCategoryCount reports it no matter which
   * lists the JSON filled.
   */
  private static final int DISCOVER_CATEGORY_TYPE_COUNT = 5;

  public static final int DISCOVER_CATEGORY_RECOMMENDED_PEOPLE_INDEX = 0;
  public static final int DISCOVER_CATEGORY_FEATURED_INDEX = 1;
  public static final int DISCOVER_CATEGORY_POPULAR_INDEX = 2;
  public static final int DISCOVER_CATEGORY_HOT_INDEX = 3;
  public static final int DISCOVER_CATEGORY_MY_INDEX = 4;

  @SerializedName("user")
  private Author user;

  @SerializedName("my")
  private List<Group> myGroups;

  @SerializedName("featured")
  private List<Group> featuredGroups;

  @SerializedName("recommended_people")
  private List<Author> recommendedPeoples;

  @SerializedName("popular")
  private List<Group> popularGroups;

  @SerializedName("hot")
  private List<Group> hotGroups;

  @SerializedName("created_count")
  private int createdGroupCount;

  @SerializedName("total_count")
  private int totalGroupCount;


  /**
   * Static, so titles resolve without a response; indexes outside 0 to 4 fall back to the default
   * title resource.
   */
  public static int getCategoryTitleByIndex(int index) {
    switch (index) {
      case DISCOVER_CATEGORY_RECOMMENDED_PEOPLE_INDEX:
        return R.string.discover_category_recommended_people;
      case DISCOVER_CATEGORY_FEATURED_INDEX:
        return R.string.discover_category_featured;
      case DISCOVER_CATEGORY_POPULAR_INDEX:
        return R.string.discover_category_popular;
      case DISCOVER_CATEGORY_HOT_INDEX:
        return R.string.discover_category_hot;
      case DISCOVER_CATEGORY_MY_INDEX:
        return R.string.discover_category_my;
      default:
        return R.string.discover_category_default;
    }
  }

  public int getCategoryCount() {
    return DISCOVER_CATEGORY_TYPE_COUNT;
  }

  /**
   * get groups for discover
   */
  public List<Group> getGroupsByIndex(int index) {
    // Index 0 (recommended people) and any unknown index return a fresh empty list; a group
    // category returns the parsed field itself, which is null if its key was absent.
    switch (index) {
      case DISCOVER_CATEGORY_FEATURED_INDEX:
        return featuredGroups;
      case DISCOVER_CATEGORY_HOT_INDEX:
        return hotGroups;
      case DISCOVER_CATEGORY_MY_INDEX:
        return  myGroups;
      case DISCOVER_CATEGORY_POPULAR_INDEX:
        return popularGroups;
      default:
        return new ArrayList<Group>(); // empty list
    }

  }

  /**
   * get category type
   */
  public int getCategoryTypeByIndex(int index) {
    // Only featured, popular and hot have their own type; index 0, index 4 (my groups) and unknown
    // indexes get CATEGORY_TYPE_DEFAULT.
    switch (index) {
      case DISCOVER_CATEGORY_FEATURED_INDEX:
        return CommunityConstants.CATEGORY_TYPE_FEATURED;
      case DISCOVER_CATEGORY_POPULAR_INDEX:
        return CommunityConstants.CATEGORY_TYPE_POPULAR;
      case DISCOVER_CATEGORY_HOT_INDEX:
        return CommunityConstants.CATEGORY_TYPE_HOT;
      default:
        return CommunityConstants.CATEGORY_TYPE_DEFAULT;

    }
  }

  /**
   * Formats created over total, e.g. created 2 and total 5 give "2/5"; counts missing from the
   * JSON read as 0.
   */
  public String getMyGroupCreatCountRadio() {
    return String.valueOf(createdGroupCount) + "/" + String.valueOf(totalGroupCount);
  }

  public Author getUser() {
    return user;
  }

  public List<Author> getRecommendedPeoples() {
    return recommendedPeoples;
  }
}
