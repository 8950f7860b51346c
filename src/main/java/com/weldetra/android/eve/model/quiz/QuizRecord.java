/*
 * Keyed by question id, so picking another option for the same question replaces the earlier pick.
 * getRecord hands out the live map, which callers change directly. Being Serializable lets a
 * record be put into a Bundle.
 */
package com.weldetra.android.eve.model.quiz;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The answers a user picked in a quiz (question id to option id) and the token the server gives
 * back when they are submitted.
 */
public class QuizRecord implements Serializable {
  private final HashMap<Long, Long> record = new HashMap<>();
  private String answerToken;

  public Map<Long, Long> getRecord() {
    return record;
  }

  public String getAnswerToken() {
    return answerToken;
  }

  public void setAnswerToken(String answerToken) {
    this.answerToken = answerToken;
  }
}
