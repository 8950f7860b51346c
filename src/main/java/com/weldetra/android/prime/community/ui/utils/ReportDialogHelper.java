/*
 * Two-step report dialog for any entity type. show lists the reasons from a string-array resource.
 * Picking any reason but the last reports at once with empty input; the last opens askInput for
 * free text. Each report passes the entity, the reason text and its position.
 */
package com.weldetra.android.prime.community.ui.utils;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks why a topic or reply is reported: a list of reasons, and for the last one ("other") a
 * line of text, then hands the choice to the listener.
 */
public class ReportDialogHelper<T> {

  public interface OnReportListener<T> {
    void onReport(T entity, String reasonKey, int reasonPos, String input);
  }

  private final T entity;
  private final Context context;
  private final int titleRes;
  private final int reasonsRes;
  private final int inputTitleRes;
  private final OnReportListener<T> listener;

  public ReportDialogHelper(T entity, Context context, int titleRes, int reasonsRes,
      int inputTitleRes, OnReportListener<T> listener) {
    this.entity = entity;
    this.context = context;
    this.titleRes = titleRes;
    this.reasonsRes = reasonsRes;
    this.inputTitleRes = inputTitleRes;
    this.listener = listener;
  }

  public void show() {
    final String[] reasons = context.getResources().getStringArray(reasonsRes);
    new AlertDialog.Builder(context)
        .setTitle(titleRes)
        .setItems(reasons, (dialog, which) -> {
          // With four reasons, tapping position 3 asks for text while positions 0 to 2 report
          // straight away; with a one-item array, every pick goes to the input step.
          if (which == reasons.length - 1) {
            askInput(reasons[which], which);
          } else {
            listener.onReport(entity, reasons[which], which, "");
          }
        })
        .show();
  }

  /**
   * Cancel reports nothing; OK reports the text as typed, untrimmed and possibly empty.
   */
  private void askInput(final String reasonKey, final int reasonPos) {
    final EditText input = new EditText(context);
    new AlertDialog.Builder(context)
        .setTitle(inputTitleRes)
        .setView(input)
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok, (dialog, which) ->
            listener.onReport(entity, reasonKey, reasonPos, input.getText().toString()))
        .show();
  }
}
