/*
 * Contract the meditation code relies on for session control, current user credentials and today's
 * summary. Implementations are supplied from outside, and session state can be read once through
 * isSessionActive or followed over time through LiveData.
 */
package com.weldetra.android.meditation.di;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.weldetra.android.meditation.MeditationViewModel;

public interface MTInterface {
  boolean isSessionActive();

  void setSessionTime(long sessionTime);

  void startSession(Context context, String sessionUrl, String headers);

  String getAuthToken();

  String getUserId();

  LiveData<Boolean> observeSessionState();

  MeditationViewModel.MeditationTodayInfo getTodayInfo();
}
