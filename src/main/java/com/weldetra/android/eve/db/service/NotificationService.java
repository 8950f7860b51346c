/*
 * Reads notifications from the local DBFlow table and turns reads and hides into UPDATE changes
 * handed to the injected LocalClient, rather than saving rows directly. Queries filter on the
 * hidden and unread columns and return the newest first. The observe methods wrap the blocking
 * calls in deferred RxJava observables on the io scheduler, so each subscription runs a fresh
 * query off the calling thread. markAllAsRead loads each unread row's JSON, sets unread to 0,
 * saves all the changes in one batch and then stores the read time in AppPrefs, so context and
 * syncClient must be injected before it runs.
 */
package com.weldetra.android.eve.db.service;

import android.content.Context;

import com.weldetra.android.eve.api.sync.Change;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.api.sync.Operation;
import com.weldetra.android.eve.db.dbflow.LexieJsonModel;
import com.weldetra.android.eve.db.model.Notification;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.pref.AppPrefs;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class NotificationService {

  /**
   * Set after construction by NotificationService_MembersInjector; only markAllAsRead reads it, to
   * build AppPrefs.
   */
  public Context context;
  /**
   * Every write in this class goes through this client as a Change, not as a direct DBFlow save.
   */
  public LocalClient syncClient;
  public UserManager userManager;

  /**
   * Counts only unread, non-hidden notifications whose isBadge() is true, so read or hidden ones
   * never add to the badge; three unread notifications with one badge flag give 1.
   */
  public static int getBadgeCount() {
    int count = 0;
    for (Notification notification : getUnreadNotifications()) {
      if (notification.isBadge()) {
        count++;
      }
    }
    return count;
  }

  public NotificationService() {}

  /**
   * The hidden test is built as raw SQL: each condition is rendered by its own
   * ConditionQueryBuilder, and the two are joined with OR inside parentheses. This keeps the
   * following AND on unread applied to the whole group, not just to the null branch.
   * orderBy(false, ...) sorts time_created descending.
   */
  public static List<Notification> getUnreadNotifications() {
    From from = new Select().from(Notification.class);
    // "hidden" may be either not 1 or null
    Object[] hiddenClauses = new Object[2];
    hiddenClauses[0] = new ConditionQueryBuilder<>(Notification.class, Condition.column("hidden").isNot(1)).getQuery();
    hiddenClauses[1] = new ConditionQueryBuilder<>(Notification.class, Condition.column("hidden").isNull()).getQuery();
    return from
        .where(String.format("(%s OR %s)", hiddenClauses))
        .and(Condition.column("unread").is(1))
        .orderBy(false, "time_created")
        .queryList();
  }

  /**
   * Unread notifications that are not hidden: one she hid unread is no longer in the list that
   * marks them read.
   */
  public final long countUnread() {
    return getUnreadNotifications().size();
  }

  /**
   * Deferred, so the count is taken fresh at each subscription, on the io scheduler rather than on
   * the subscriber's thread.
   */
  public Observable<Long> observeUnreadCount() {
    return Observable.defer(new Func0<Observable<Long>>() {
      @Override public Observable<Long> call() {
        return Observable.just(queryUnreadCount(NotificationService.this));
      }
    }).subscribeOn(Schedulers.io());
  }

  public static long queryUnreadCount(NotificationService notificationService) {
    return notificationService.countUnread();
  }

  /**
   * Sends the full row JSON back as an UPDATE with hidden set to 1, so the row's other fields
   * travel with the change. Any exception is logged and swallowed, so the caller gets no signal of
   * failure.
   */
  public void hideNotification(long notificationId) {
    try {
      LexieJsonModel model = new LexieJsonModel<>(Notification.class);
      model.load(notificationId);
      JSONObject json = (JSONObject) model.getData();
      json.put("hidden", 1);
      Change change = Change.builder()
          .dbKey(Change.DbKey.NOTIFICATION)
          .operation(Operation.UPDATE)
          .data(json)
          .build();
      syncClient.saveChanges(change);
    } catch (Exception e) {
      Timber.e(e, e.toString());
      e.printStackTrace();
    }
  }

  // return: marked as read count;
  public final int markAllAsRead() {
    List<Notification> notifications = getUnreadNotifications();
    if (notifications.size() == 0) {
      return 0;
    }

    List<Change> changes = new ArrayList<>();
    try {
      for (Notification notification : notifications) {
        LexieJsonModel model = new LexieJsonModel<>(Notification.class);
        model.load(notification.getId());
        JSONObject json = (JSONObject) model.getData();

        json.put("unread", 0);
        Change change = Change.builder().dbKey(Change.DbKey.NOTIFICATION).operation(Operation.UPDATE)
            .data(json).build();
        changes.add(change);
      }

      syncClient.saveChanges(changes.toArray(new Change[changes.size()]));
      new AppPrefs(context).setNotificationLastReadTime(System.currentTimeMillis() / 1000);
    } catch (JSONException e) {
      Timber.e(e, e.toString());
      e.printStackTrace();
      return 0;
    }

    return notifications.size();
  }

  /**
   * Runs markAllAsRead on the io scheduler at each subscription and emits its count.
   */
  public Observable<Integer> observeMarkAllAsRead() {
    return Observable.defer(new Func0<Observable<Integer>>() {
      @Override public Observable<Integer> call() {
        return Observable.just(markAllReadFor(NotificationService.this));
      }
    }).subscribeOn(Schedulers.io());
  }

  public static int markAllReadFor(NotificationService notificationService) {
    return notificationService.markAllAsRead();
  }

  /**
   * Unlike getUnreadNotifications, this also includes read notifications: rows whose hidden is not
   * 1 or is null, newest first.
   */
  public List<Notification> getVisibleNotifications() {
    return new Select()
        .from(Notification.class)
        .where(Condition.column("hidden").isNot(1))
        .or(Condition.column("hidden").isNull())
        .orderBy(false, "time_created")
        .queryList();
  }

  public Observable<List<Notification>> observeVisibleNotifications() {
    return Observable.defer(new Func0<Observable<List<Notification>>>() {
      @Override public Observable<List<Notification>> call() {
        return Observable.just(getVisibleNotifications());
      }
    }).subscribeOn(Schedulers.io());
  }

}
