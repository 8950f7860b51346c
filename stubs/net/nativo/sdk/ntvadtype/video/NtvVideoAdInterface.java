/* Stand-in for the Nativo SDK's NtvVideoAdInterface (short names kept): a video ad template. */
package net.nativo.sdk.ntvadtype.video;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.nativo.sdk.ntvadtype.NtvBaseInterface;

import java.util.Date;

public interface NtvVideoAdInterface extends NtvBaseInterface {
  TextView a();

  TextView b();

  ImageView c();

  TextView d();

  String e(Date date);

  TextView f();

  void g(boolean sponsored);

  ImageView h();

  TextureView l();

  ImageView G();

  ProgressBar n();

  ImageView x();

  View z();

  ImageView M();

  ImageView K();

  void s();

  void y();

  void w(VideoPlaybackError error);

  void O();

  void H();

  void A();
}
