/* Stand-in for the Nativo SDK's NtvLandingPageInterface (short names kept): a landing page template. */
package net.nativo.sdk.ntvadtype.landing;

import android.content.Context;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import net.nativo.sdk.ntvadtype.NtvBaseInterface;

import java.util.Date;

public interface NtvLandingPageInterface extends NtvBaseInterface {
  int m(Context context);

  void i(String s);

  WebView o();

  TextView a();

  TextView b();

  ImageView k();

  TextView u();

  ImageView c();

  TextView d();

  String e(Date date);

  boolean L();

  void E(String tag, String message);

  void j();
}
