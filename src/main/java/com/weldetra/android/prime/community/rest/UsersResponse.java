/*
 * Paged author list read from the parent's "data" key.
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.community.bean.Author;

public class UsersResponse extends BaseListResponse<Author> {

  public UsersResponse(Author[] data) {
    super(data);
  }
}
