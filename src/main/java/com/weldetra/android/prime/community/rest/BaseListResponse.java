/*
 * Gson-mapped paged list with the items under the "data" key and the next page offset under
 * "next_offset".
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.utils.Identifiable;
import com.google.gson.annotations.SerializedName;

public class BaseListResponse<T extends Identifiable> extends JsonResponse implements BaseListInterface<T> {

  @SerializedName("data")
  private T[] data;

  /**
   * Gson builds this class through the no-arg constructor, so -1 stays when the JSON omits
   * next_offset; locally built responses also keep -1.
   */
  @SerializedName("next_offset")
  private long nextOffset = -1;

  public BaseListResponse() {}

  @Override
  public T[] getData() {
    return data;
  }

  @Override
  public long getNextOffset() {
    return nextOffset;
  }

  public BaseListResponse(T[] data) {
    this.data = data;
  }
}
