/*
 * Callbacks from RangeSeekBarView. All four share the same arguments (the view, an int index and a
 * float value), so which method is called is what tells the events apart.
 */
package com.weldetra.android.video.videoeditor.trimmer.interfaces;

import com.weldetra.android.video.videoeditor.trimmer.views.RangeSeekBarView;

public interface OnRangeChangedListener {

  void onRangeTouch(RangeSeekBarView rangeSeekBarView, int index, float value);

  void onRangeStart(RangeSeekBarView rangeSeekBarView, int index, float value);

  void onRangeChanged(RangeSeekBarView rangeSeekBarView, int index, float value);

  void onRangeEnd(RangeSeekBarView rangeSeekBarView, int index, float value);
}
