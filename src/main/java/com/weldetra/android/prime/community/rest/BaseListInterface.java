/*
 * Common read contract for paged list responses: the items plus the offset of the next page.
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.utils.Identifiable;

public interface BaseListInterface<T extends Identifiable> {
  T[] getData();
  long getNextOffset();

}
