/*
 * Lists fragment lifecycle stages; BaseDialogFragment emits these through lifeCycleSubject.
 */
package com.weldetra.android.trion.base;

public enum FragmentLifeCycleEvent {
  ATTACH, INFLATE, CREATE, VIEW_CREATED, START, RESUME, PAUSE, STOP, DESTORY_VIEW, DESTORY,
  DETACH, ACTIVITY_CREATED, LOW_MEMORY

}
