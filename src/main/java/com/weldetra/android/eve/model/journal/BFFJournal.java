/*
 * Pairs an optional friend user with an optional journal, a type and a read flag, and defines the
 * order used when such entries are sorted.
 */
package com.weldetra.android.eve.model.journal;

import com.weldetra.android.eve.db.model.Journal;
import com.weldetra.android.eve.db.model.User;
import com.weldetra.android.trion.data.UnStripable;

public class BFFJournal extends UnStripable implements Comparable<BFFJournal> {
  public User bff;
  public Journal journal;
  public int type;
  public boolean journalRead;

  public User getBff() {
    return bff;
  }

  public Journal getJournal() {
    return journal;
  }

  public int getType() {
    return type;
  }

  public boolean isJournalRead() {
    return journalRead;
  }

  public void setBff(User bff) {
    this.bff = bff;
  }

  public void setJournal(Journal journal) {
    this.journal = journal;
  }

  public void setJournalRead(boolean journalRead) {
    this.journalRead = journalRead;
  }

  public void setType(int type) {
    this.type = type;
  }

  public boolean withBff() {
    return bff != null;
  }

  public boolean withJournal() {
    return journal != null;
  }

  public BFFJournal() {

  }

  public BFFJournal(int type) {
    this.type = type;
  }

  @Override
  public int compareTo(BFFJournal other) {
    // The order puts entries with a friend first. When both or neither have one, entries with a
    // journal come next. When both have journals, unread ones come before read ones, and ties go
    // to the older creation time. Journal presence is compared only when friend presence is equal.
    if (withBff() && !other.withBff()) {
      return -1;
    } else if (!withBff() && other.withBff()) {
      return 1;
    } else if (withJournal() && !other.withJournal()) {
      return -1;
    } else if (!withJournal() && other.withJournal()) {
      return 1;
    } else if (withJournal() && other.withJournal()) {
      if (journalRead && !other.journalRead) {
        return 1;
      } else if (!journalRead && other.journalRead) {
        return -1;
      } else {
        // Sorts by ascending creation time: times 100 and 250 give -150, so the entry created at
        // 100 sorts first.
        return (int) (journal.getTimeCreated() - other.journal.getTimeCreated());
      }
    } else {
      // Reached when neither entry has a journal and both have, or both lack, a friend, so such
      // entries compare as equal.
      return 0;
    }
  }
}
