package com.weldetra.android.eve.gems;

import com.weldetra.android.eve.db.model.DailyScope;
import com.weldetra.android.eve.model.gems.FactOrFiction;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.model.quiz.Quiz;
import com.weldetra.android.eve.model.quiz.QuizRecord;
import com.weldetra.android.eve.pref.DailyGemsBackupPref;

import java.util.List;

import javax.inject.Inject;

/**
 * Gives shortcuts to the various {@link Gems} and keeps the quiz record.
 */
public class GemsManager {

  /**
   * Created lazily by getQuizRecord; resetQuizRecord sets it back to null, so the next read starts
   * empty.
   */
  public QuizRecord quizRecord;

  @Inject public DailyGemsBackupPref dailyGemsBackupPref;

  @Inject public NewGemManager newGemManager;

  public void resetQuizRecord() {
    quizRecord = null;
  }

  /**
   * Retrieve a {@link Gems} instance of the given type, or null.
   */
  public Gems getGems(long gemsType) {
    // Looks the gems up by type value among newGemManager's gems; the result may be null.
    List<Gems> all = newGemManager.getGemsListLiveData().getValue();
    if (all != null) {
      for (Gems gems : all) {
        if (gems.rawType == gemsType) {
          return gems;
        }
      }
    }
    return null;
  }

  /**
   * A shortcut method of getting a cycle scope gem out of all gems.
   */
  public DailyScope getCycleScope() {
    // Returns null when no cycle scope gems exist, not an exception.
    Gems gems = getGems(GemType.CYCLE_SCOPE.value);
    if (gems == null) {
      return null;
    }
    return gems.getCycleScope();
  }

  /**
   * A shortcut for getting {@link FactOrFiction}.
   */
  public FactOrFiction getFactOrFiction() {
    Gems gems = getGems(GemType.FACT_OR_FICTION.value);
    if (gems == null) {
      return null;
    }
    return gems.getFactOrFiction();
  }

  /**
   * Returns the value of the given quizId user has recorded, or -1 if this quiz id is not found.
   */
  public long getRecordedValue(long quizId) {
    // The map is looked up twice, and -1 is returned for an unknown quiz id, so -1 cannot also be
    // a recorded value.
    if (getQuizRecord().getRecord().containsKey(quizId)) {
      return getQuizRecord().getRecord().get(quizId);
    } else {
      return -1;
    }
  }

  /**
   * A shortcut for getting {@link Quiz}.
   */
  public Quiz getQuiz() {
    Gems gems = getGems(GemType.QUIZ.value);
    if (gems == null) {
      return null;
    }
    return gems.getQuiz();
  }

  /**
   * Get the quiz record, creating an empty one if there is none
   */
  public QuizRecord getQuizRecord() {
    // Never returns null; an empty record is created on first use.
    if (quizRecord == null) {
      quizRecord = new QuizRecord();
    }

    return quizRecord;
  }

  /**
   * An exception to notify that target {@link Gems} is not found
   */
  public static class GemsNotFoundException extends Exception {
    public GemsNotFoundException() {
      super("Gems not found");
    }
  }
}
