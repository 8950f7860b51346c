/* Stand-in for the Nativo SDK's NtvStandardDisplayInterface (short names kept): a web-rendered ad template. */
package net.nativo.sdk.ntvadtype.display;

import android.webkit.WebView;

import net.nativo.sdk.ntvadtype.NtvBaseInterface;

public interface NtvStandardDisplayInterface extends NtvBaseInterface {
  WebView o();
}
