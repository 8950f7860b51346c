/* Stand-in for the Layer SDK's Query (not served): which objects to fetch (all of one type). */
package com.layer.sdk.query;

public class Query<T> {
  private final Class<T> type;

  public Query(Class<T> type) {
    this.type = type;
  }

  public Class<T> getType() {
    return type;
  }
}
