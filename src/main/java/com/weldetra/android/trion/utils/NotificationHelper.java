/*
 * addChecker skips any checker already present by equals, so repeated adds keep a single entry.
 * removeChecker drops it again.
 */
package com.weldetra.android.trion.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the registered notification checkers.
 */
public class NotificationHelper {

  public List<NotificationChecker> checkers = new ArrayList<>();

  public synchronized void addChecker(NotificationChecker checker) {
    if (!checkers.contains(checker)) {
      checkers.add(checker);
    }
  }

  public void removeChecker(NotificationChecker checker) {
    checkers.remove(checker);
  }

  public interface NotificationChecker {

  }
}
