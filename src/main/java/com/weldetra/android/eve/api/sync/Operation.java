/*
 * Each constant carries the key getAction returns for grouping changes in the sync payload. name()
 * is uppercase, so building the JSON needs getAction rather than name().
 */
package com.weldetra.android.eve.api.sync;

/**
 * What a change does to a row; the action is its key in the sync JSON ({table: {create: [...]}}).
 */
public enum Operation {
  CREATE("create"), UPDATE("update"), DELETE("delete");

  private final String action;

  Operation(String action) {
    this.action = action;
  }

  public String getAction() {
    return action;
  }
}
