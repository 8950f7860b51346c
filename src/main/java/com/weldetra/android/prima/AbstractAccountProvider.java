/*
 * Read-only content provider that turns the accounts held by a subclass-supplied AppAccountManager
 * into a cursor for other apps. query fetches all accounts of the manager's type, skips flagged
 * ones, and fills one row per account with only the requested columns; insert, update, delete and
 * getType do nothing and return null or zero.
 */
package com.weldetra.android.prima;

import android.accounts.Account;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * Content provider that exposes this app's accounts to other apps.
 */
public abstract class AbstractAccountProvider extends ContentProvider {

  /**
   * Default column order; AppAccountManager.queryAccountInfos reads cursors by position, so this
   * order, appId first and version last, must stay in step with it.
   */
  public static String[] PROJECTION =
      new String[]{"appId", "email", "accountName", "userName", "authToken",
          "version"};

  @Override public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues contentValues) {
    return null;
  }

  @Override public int delete(Uri uri, String selection,
      String[] selectionArgs) {
    return 0;
  }

  @Override public int update(Uri uri, ContentValues contentValues,
      String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public Cursor query(Uri uri, String[] projection,
      String selection, String[] selectionArgs,
      String sortOrder) {
    AppAccountManager am = getAppAccountManager();

    Account[] accounts = am.getAccounts();
    // A null projection means all columns, in PROJECTION order.
    if (projection == null) {
      projection = this.PROJECTION;
    }
    // The row count is only a capacity hint; flagged accounts are skipped, so the cursor may hold
    // fewer rows than accounts.length.
    MatrixCursor cursor = new MatrixCursor(projection, accounts.length);

    for (Account account : accounts) {
      // accounts with the flag bit set are not exposed
      if (am.isFlagSet(account)) continue;

      Object[] rowData = new Object[projection.length];
      for (int i = 0; i < projection.length; i++) {
        String column = projection[i];
        // Columns are filled by name, so a caller may ask for any subset in any order; for example
        // {"email","version"} yields rows of [email, 1].
        switch (column) {
          case "appId":
            rowData[i] = am.getApp().getId();
            break;

          case "email":
            rowData[i] = am.getEmail(account);
            break;

          case "accountName":
            rowData[i] = account.name;
            break;

          case "authToken":
            rowData[i] = am.getAuthToken(account);
            break;

          case "userName":
            rowData[i] = am.getFullName(account);
            break;
          case "version":
            rowData[i] = 1;
            break;

          default:
            // Unknown column names give null instead of an error, keeping every row as wide as the
            // projection.
            rowData[i] = null;
            break;
        }
      }
      cursor.addRow(rowData);
    }
    return cursor;
  }

  /**
   * Supplies the manager whose accounts query exposes; it is called once per query.
   */
  public abstract AppAccountManager getAppAccountManager();
}
