/*
 * Serves named config values from SyncableAttribute rows in DBFlow, such as the example journal,
 * the journal questions and other attributes looked up by name. When no row exists, it falls back
 * to the bundled asset default_syncable_attribute or to an asset named after the attribute. JSON
 * is parsed with Gson, and the example journal is wrapped in a BFFJournal whose read flag comes
 * from JournalPrefs. Asset and JSON errors are logged to Timber and become empty strings or null.
 * The Observable methods defer their query to subscription time but set no scheduler, so they run
 * on the subscriber's thread.
 */
package com.weldetra.android.eve.db.service;

import android.content.Context;
import android.text.TextUtils;

import com.weldetra.android.eve.db.model.SyncableAttribute;
import com.weldetra.android.eve.file.ConfigFile;
import com.weldetra.android.eve.model.journal.BFFJournal;
import com.weldetra.android.eve.model.journal.ExampleJournal;
import com.weldetra.android.eve.pref.JournalPrefs;
import com.weldetra.android.eve.util.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func0;

import timber.log.Timber;

public class SyncableAttributeService {

  public Context context;

  public SyncableAttributeService(Context context) {
    this.context = context;
  }

  /**
   * Returns an empty string when the asset can't be read, so a caller can't tell a missing file
   * from an empty one.
   */
  public final String readAssetFile(String fileName) {
    String content = "";
    try {
      content = ConfigFile.readAssetAsString(context, fileName);
    } catch (IOException e) {
      Timber.e(e, "Read Assert file %s failed", fileName);
    }
    return content;
  }

  /**
   * Copies the author into the bff field. It looks up the read state by journal uuid and sets it
   * on both the journal and the wrapper, so the two agree.
   */
  public final BFFJournal buildBffJournal(ExampleJournal exampleJournal) {
    BFFJournal bffJournal = new BFFJournal();
    bffJournal.setBff(exampleJournal.getAuthor());

    final JournalPrefs journalPrefs = new JournalPrefs(context);

    exampleJournal.setRead(journalPrefs.isRead(exampleJournal.getUuid()));

    bffJournal.setJournal(exampleJournal);
    bffJournal.setJournalRead(
        journalPrefs.isRead(exampleJournal.getUuid()));

    return bffJournal;
  }

  /**
   * Reads the example_journal key from the bundled default asset. If the asset read fails, the
   * input stays empty, the JSONObject parse then fails too, both errors are only logged, and the
   * result is null. A non-empty string goes to Gson, and a null parse also yields null.
   */
  public final BFFJournal getDefaultExampleJournal() {
    String defaultAttributeJson = "";
    try {
      defaultAttributeJson = ConfigFile.readAssetAsString(context, "default_syncable_attribute");
    } catch (IOException e) {
      Timber.e(e, "Read Assert file default_syncable_attribute failed");
    }

    String exampleJournalJson = "";
    try {
      exampleJournalJson = new JSONObject(defaultAttributeJson).getString("example_journal");
    } catch (JSONException e) {
      Timber.e(e, "exampleJournal convert failed");
    }

    if (TextUtils.isEmpty(exampleJournalJson)) {
      return null;
    }

    ExampleJournal exampleJournal = GsonUtil.createGson()
        .fromJson(exampleJournalJson, ExampleJournal.class);

    return exampleJournal == null ? null : buildBffJournal(exampleJournal);
  }

  /**
   * Follows the same asset and error path as getDefaultExampleJournal but parses journal_questions
   * into a list of strings. On empty input Gson returns null, so null is the failure result.
   */
  public final List<String> getDefaultJournalQuestions() {
    String defaultAttributeJson = "";
    try {
      defaultAttributeJson = ConfigFile.readAssetAsString(context, "default_syncable_attribute");
    } catch (IOException e) {
      Timber.e(e, "Read Assert file default_syncable_attribute failed");
    }

    String journalQuestionsJson = "";
    try {
      journalQuestionsJson = new JSONObject(defaultAttributeJson).getString("journal_questions");
    } catch (JSONException e) {
      Timber.e(e, "journalQuestion convert failed");
    }

    return GsonUtil.createGson().fromJson(journalQuestionsJson,
        new TypeToken<List<String>>() {}.getType());
  }

  /**
   * A stored row wins over the asset default. A row whose data Gson parses to null yields null,
   * without trying the default.
   */
  public BFFJournal getExampleJournal() {
    SyncableAttribute syncableAttribute = (SyncableAttribute) new Select()
        .from(SyncableAttribute.class)
        .where(Condition.column("name").is("example_journal"))
        .querySingle();

    if (syncableAttribute == null) {
      return getDefaultExampleJournal();
    }

    ExampleJournal
        exampleJournal =
        GsonUtil.createGson().fromJson(syncableAttribute.getData(), ExampleJournal.class);
    return exampleJournal == null ? null : buildBffJournal(exampleJournal);
  }

  /**
   * Falls back to the asset list when the stored list is null or empty, but a missing row emits
   * null instead of the default.
   */
  public Observable<List<String>> observeJournalQuestions() {
    return Observable.defer(new Func0<Observable<List<String>>>() {
      @Override public Observable<List<String>> call() {
        SyncableAttribute syncableAttribute = (SyncableAttribute) new Select()
            .from(SyncableAttribute.class)
            .where(Condition.column("name").is("journal_questions"))
            .querySingle();
        if (syncableAttribute == null) {
          return Observable.just(null);
        }
        List<String> questions = new Gson().fromJson(syncableAttribute.getData(),
            new TypeToken<List<String>>() {}.getType());
        return Observable.just(questions == null || questions.size() == 0
            ? getDefaultJournalQuestionsOf(
            SyncableAttributeService.this)  // also check if the questions is empty
            : questions);
      }
    });
  }

  /**
   * Emits the stored data when the row exists with non-empty data. Otherwise it reads the asset
   * whose file name is the attribute name, which gives an empty string if the asset can't be read.
   */
  public Observable<String> observeAttribute(final String name) {
    return Observable.defer(new Func0<Observable<String>>() {
      @Override public Observable<String> call() {
        SyncableAttribute attribute = (SyncableAttribute) new Select()
            .from(SyncableAttribute.class)
            .where(Condition.column("name").is(name))
            .querySingle();
        if (attribute != null && !TextUtils.isEmpty(attribute.getData())) {
          return Observable.just(attribute.getData());
        }
        return Observable.just(readAssetFileOf(SyncableAttributeService.this, name));
      }
    });
  }

  /**
   * Static forwarders used by the deferred observables.
   */
  public static String readAssetFileOf(SyncableAttributeService service, String name) {
    return service.readAssetFile(name);
  }

  public static List getDefaultJournalQuestionsOf(SyncableAttributeService service) {
    return service.getDefaultJournalQuestions();
  }

}
