package com.google.android.gms.appindexing;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Play Services App Indexing (play-services-appindexing, not served): the API that a
 * GoogleApiClient adds (its client binds the indexing service of Play Services, which is absent
 * here, so the connection fails as on a device without it) and AppIndexApi, which keeps the view
 * actions it is told, locally.
 */
public final class AppIndex {
  public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("AppIndex.API",
      new Api.AbstractClientBuilder<Client, Api.ApiOptions.NoOptions>() {
        @Override public Client buildClient(Context context, Looper looper, ClientSettings settings,
            Api.ApiOptions.NoOptions options, ConnectionCallbacks callbacks,
            OnConnectionFailedListener listener) {
          return new Client(context, looper, settings, callbacks, listener);
        }
      }, new Api.ClientKey<Client>());

  public static final AppIndexApi AppIndexApi = new AppIndexApi();

  /** Records the actions started and ended, in order. */
  public static final class AppIndexApi {
    public final List<Action> started = new ArrayList<>();
    public final List<Action> ended = new ArrayList<>();

    /**
     * Only appends to started; the library's start returns a PendingResult of its Status and sends
     * the action to the indexing service.
     */
    public synchronized void start(GoogleApiClient client, Action action) {
      started.add(action);
    }

    /**
     * Likewise only appends to ended and returns nothing.
     */
    public synchronized void end(GoogleApiClient client, Action action) {
      ended.add(action);
    }
  }

  static final class Client extends GmsClient<IInterface> {
    Client(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks,
        OnConnectionFailedListener listener) {
      super(context, looper, 113, settings, callbacks, listener);
    }

    @Override protected IInterface createServiceInterface(IBinder binder) {
      return null;
    }

    @Override protected String getServiceDescriptor() {
      return "com.google.android.gms.appindexing.internal.IAppIndexService";
    }

    @Override protected String getStartServiceAction() {
      return "com.google.android.gms.icing.INDEX_SERVICE";
    }
  }
}
