package com.weldetra.android.eve.db.model;

import android.text.TextUtils;

import com.weldetra.android.trion.data.SimpleDate;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * Dates are kept as strings that SimpleDate can parse; uuid is the primary key.
 */
public class Period extends BaseModel implements Serializable {
  private String uuid;

  private String pb; // period begin date

  private String pbPrediction; // predicted period begin date

  private String pe; // period end date

  private String pePrediction; // predicted period end date.

  /**
   * Returns the actual period begin.
   */
  public String getPb() {
    return pb;
  }

  /**
   * Set the actual period begin.
   */
  public void setPb(String pb) {
    this.pb = pb;
  }

  /**
   * Returns the predicted period begin.
   */
  public String getPbPrediction() {
    return pbPrediction;
  }

  /**
   * Set the predicted period begin.
   */
  public void setPbPrediction(String pbPrediction) {
    this.pbPrediction = pbPrediction;
  }

  /**
   * Returns the actual period end.
   */
  public String getPe() {
    return pe;
  }

  /**
   * Sets the actual period end.
   */
  public void setPe(String pe) {
    this.pe = pe;
  }

  /**
   * Returns the predicted period end.
   */
  public String getPePrediction() {
    return pePrediction;
  }

  /**
   * Set the predicted period end.
   */
  public void setPePrediction(String pePrediction) {
    this.pePrediction = pePrediction;
  }

  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  /**
   * Returns the actual period end, else the predicted period end, else the date four days after
   * the period begin.
   */
  public String getPeOrPredicted() {
    // An empty string counts as missing here, not only null.
    if (!TextUtils.isEmpty(getPe())) {
      return getPe();
    } else if (!TextUtils.isEmpty(getPePrediction())) {
      return getPePrediction();
    } else {
      // With no end or prediction, the end is four days after the begin, e.g. begin 2 gives end 6.
      // This throws or fails if pb cannot be parsed.
      return SimpleDate.parse(getPb()).plusDays(4).toString();
    }
  }

  @Override public String toString() {
    return "Period{" +
        "uuid='" + uuid + '\'' +
        ", pb='" + pb + '\'' +
        ", pbPrediction='" + pbPrediction + '\'' +
        ", pe='" + pe + '\'' +
        ", pePrediction='" + pePrediction + '\'' +
        '}';
  }
}
