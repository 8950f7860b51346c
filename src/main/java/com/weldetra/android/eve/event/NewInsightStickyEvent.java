/*
 * Wraps a single DbTableOperationResult of Insight rows, handed to the constructor and returned
 * unchanged by getInsightResult.
 */
package com.weldetra.android.eve.event;

import com.weldetra.android.eve.api.sync.DbTableOperationResult;
import com.weldetra.android.eve.db.model.Insight;

/**
 * Wrapping results once Get insights API successes.
 */
public class NewInsightStickyEvent {

  /**
   * Public and not final, so other code may replace it after construction; the getter returns
   * whatever is stored at that moment.
   */
  public DbTableOperationResult<Insight> insightResult;

  public NewInsightStickyEvent(DbTableOperationResult<Insight> insightResult) {
    this.insightResult = insightResult;
  }

  public DbTableOperationResult<Insight> getInsightResult() {
    return insightResult;
  }
}
