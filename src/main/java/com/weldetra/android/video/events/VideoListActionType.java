/*
 * Eight action kinds, whose ordinal() values follow this declaration order.
 */
package com.weldetra.android.video.events;

public enum VideoListActionType {
  MENU, VOTE, VIEW_COMMENTS, VIEW_PROFILE, FOLLOW, UNFOLLOW, SHARE, PLAY_NEXT
}
