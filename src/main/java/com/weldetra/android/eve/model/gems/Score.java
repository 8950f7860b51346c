/*
 * Carries five integer scores (love, sex, health, energy and overall) under matching JSON keys.
 * The class is Serializable so it can pass through Java serialization, and it is final with final
 * accessors so no subclass can change their behavior.
 */
package com.weldetra.android.eve.model.gems;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Score implements Serializable {
  @SerializedName("love") private int love;
  @SerializedName("sex") private int sex;
  @SerializedName("health") private int health;
  @SerializedName("energy") private int energy;
  /**
   * Overall is stored as given, and nothing here derives it from the other four; every score is 0
   * when its key is absent.
   */
  @SerializedName("overall") private int overall;

  public final int getEnergy() {
    return energy;
  }

  public final int getHealth() {
    return health;
  }

  public final int getLove() {
    return love;
  }

  public final int getOverall() {
    return overall;
  }

  public final int getSex() {
    return sex;
  }

  public final void setEnergy(int energy) {
    this.energy = energy;
  }

  public final void setHealth(int health) {
    this.health = health;
  }

  public final void setLove(int love) {
    this.love = love;
  }

  public final void setOverall(int overall) {
    this.overall = overall;
  }

  public final void setSex(int sex) {
    this.sex = sex;
  }
}
