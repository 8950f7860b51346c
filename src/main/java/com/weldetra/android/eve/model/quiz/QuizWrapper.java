/*
 * Serializable holder pairing a quiz with its citation, language, unread flag and record;
 * markAsCompleted and setUnread both drive the same unread flag.
 */
package com.weldetra.android.eve.model.quiz;

import java.io.Serializable;

public class QuizWrapper implements Serializable {

  String citation;
  String language;
  Quiz quiz;
  boolean unread;
  QuizRecord record;

  public String getCitation() {
    return citation;
  }

  public String getLanguage() {
    return language;
  }

  public Quiz getQuiz() {
    return quiz;
  }

  public void markAsCompleted() {
    this.unread = false;
  }

  public void setUnread(boolean unread) {
    this.unread = unread;
  }

  public boolean isUnread() {
    return unread;
  }

  public QuizRecord getRecord() {
    // Creates an empty record on first access, so callers never receive null, even after
    // setRecord(null).
    if (record == null) {
      record = new QuizRecord();
    }
    return record;
  }

  public void setQuiz(Quiz quiz) {
    this.quiz = quiz;
  }

  public void setRecord(QuizRecord record) {
    this.record = record;
  }
}
