/*
 * Built by callers through setters rather than parsed. A phone contact gets its name, avatar,
 * numbers and emails, while a searched user is attached with setUser; eveUser is a plain flag the
 * caller sets.
 */
package com.weldetra.android.eve.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A friend to add as best friend: either a phone contact (name, thumbnail, its numbers and
 * emails from the contacts provider) or an app user found by search.
 */
public class Contacts {
  private String id;
  private String name;
  private String avatar;
  /**
   * Both lists are created once and never replaced, so their getters never return null. The add
   * methods append without removing duplicates.
   */
  private final List<String> phoneNumbers = new ArrayList<>();
  private final List<String> emails = new ArrayList<>();
  private User user;
  private boolean eveUser;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public List<String> getPhoneNumbers() {
    return phoneNumbers;
  }

  public void addPhoneNumbers(List<String> numbers) {
    phoneNumbers.addAll(numbers);
  }

  public List<String> getEmails() {
    return emails;
  }

  public void addEmails(List<String> addresses) {
    emails.addAll(addresses);
  }

  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }

  public boolean isEveUser() {
    return eveUser;
  }

  public void setEveUser(boolean eveUser) {
    this.eveUser = eveUser;
  }

  /** What the row shows under a phone contact's name: its first number, else its first email. */
  public String getContactInfoText() {
    // Example: no numbers and emails ["x", "y"] gives "x". With both lists empty the result is "",
    // never null.
    if (!phoneNumbers.isEmpty()) {
      return phoneNumbers.get(0);
    }
    return emails.isEmpty() ? "" : emails.get(0);
  }
}
