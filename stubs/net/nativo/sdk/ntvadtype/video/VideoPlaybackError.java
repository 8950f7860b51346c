/* Stand-in for the Nativo SDK's VideoPlaybackError. */
package net.nativo.sdk.ntvadtype.video;

public enum VideoPlaybackError {
  PLAYBACK_ERROR,
}
