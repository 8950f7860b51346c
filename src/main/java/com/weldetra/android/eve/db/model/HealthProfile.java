/*
 * Holds one user's health profile row as public fields with matching accessors, stored through the
 * DBFlow adapters for the HealthProfile table. Boxed fields may be null and are stored as SQL
 * NULL, while the primitive userId and tag always hold a number.
 */
package com.weldetra.android.eve.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class HealthProfile extends BaseModel {
  /**
   * Primary key and cache key of the table; it is 0 if never set.
   */
  public long userId;

  public Integer periodCycle;

  public Integer periodLength;

  public Integer cycleRegularity;

  public Integer birthControl;

  /**
   * Stored in an INTEGER column and read and written as a long, unlike the Integer fields.
   */
  public Long birthControlStart;

  /**
   * Float here, but the table column is REAL, and statement binds widen the value to double.
   */
  public Float weight;

  public Float height;

  public Integer relationshipStatus;

  /**
   * A primitive, so it can't be null; when a container has no tag value, toModel leaves it at 0.
   */
  public int tag;

  public long getUserId() {
    return userId;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }

  public Integer getPeriodCycle() {
    return periodCycle;
  }

  public void setPeriodCycle(Integer periodCycle) {
    this.periodCycle = periodCycle;
  }

  public Integer getPeriodLength() {
    return periodLength;
  }

  public void setPeriodLength(Integer periodLength) {
    this.periodLength = periodLength;
  }

  public Integer getCycleRegularity() {
    return cycleRegularity;
  }

  public void setCycleRegularity(Integer cycleRegularity) {
    this.cycleRegularity = cycleRegularity;
  }

  public Integer getBirthControl() {
    return birthControl;
  }

  public void setBirthControl(Integer birthControl) {
    this.birthControl = birthControl;
  }

  public Long getBirthControlStart() {
    return birthControlStart;
  }

  public void setBirthControlStart(Long birthControlStart) {
    this.birthControlStart = birthControlStart;
  }

  public Float getWeight() {
    return weight;
  }

  public void setWeight(Float weight) {
    this.weight = weight;
  }

  public Float getHeight() {
    return height;
  }

  public void setHeight(Float height) {
    this.height = height;
  }

  public Integer getRelationshipStatus() {
    return relationshipStatus;
  }

  public void setRelationshipStatus(Integer relationshipStatus) {
    this.relationshipStatus = relationshipStatus;
  }

  public int getTag() {
    return tag;
  }

  public void setTag(int tag) {
    this.tag = tag;
  }
}
