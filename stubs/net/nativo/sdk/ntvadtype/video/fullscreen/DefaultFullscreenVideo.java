/* Stand-in for the Nativo SDK's DefaultFullscreenVideo (short names kept): the full-screen video player. */
package net.nativo.sdk.ntvadtype.video.fullscreen;

import android.content.Context;

public class DefaultFullscreenVideo {
  /** getLayout */
  public int m(Context context) {
    // 0 is never a valid resource id, whereas the SDK's player returns its own layout here.
    return 0;
  }
}
