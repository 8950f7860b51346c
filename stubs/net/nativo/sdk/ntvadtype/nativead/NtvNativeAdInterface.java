/* Stand-in for the Nativo SDK's NtvNativeAdInterface (short names kept): a native ad template. */
package net.nativo.sdk.ntvadtype.nativead;

import android.widget.ImageView;
import android.widget.TextView;

import net.nativo.sdk.ntvadtype.NtvBaseInterface;

import java.util.Date;

public interface NtvNativeAdInterface extends NtvBaseInterface {
  TextView a();

  TextView b();

  ImageView c();

  TextView d();

  String e(Date date);

  TextView f();

  void g(boolean sponsored);

  ImageView h();

  ImageView k();
}
