/* Stand-in for the Nativo SDK's NtvBaseInterface (short names kept): an ad template's views. */
package net.nativo.sdk.ntvadtype;

import android.view.View;

public interface NtvBaseInterface {
  /** bindViews */
  void P(View view);

  /** getView */
  View F();
}
