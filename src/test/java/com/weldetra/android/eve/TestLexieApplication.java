package com.weldetra.android.eve;

import com.facebook.soloader.SoLoader;

/**
 * The manifest's LexieApplication as Robolectric runs it (Robolectric takes Test&lt;name&gt; when it
 * exists): the JVM has no native libraries, so SoLoader, which Fresco and React Native start in
 * onCreate, is put in its test mode first. Everything else is the app's own onCreate.
 */
public class TestLexieApplication extends LexieApplication {
  @Override
  public void onCreate() {
    SoLoader.setInTestMode();
    super.onCreate();
  }
}
