/*
 * Carries a journal, its author and a message string as public fields, with getters that return
 * them unchanged, including null when a value is absent.
 */
package com.weldetra.android.eve.model.journal;

import com.weldetra.android.eve.db.model.Journal;
import com.weldetra.android.eve.db.model.User;
import com.weldetra.android.trion.data.UnStripable;

public class JournalResponse extends UnStripable {
  public Journal journal;
  public User author;
  public String msg;

  public User getAuthor() {
    return author;
  }

  public Journal getJournal() {
    return journal;
  }

  public String getMsg() {
    return msg;
  }
}
