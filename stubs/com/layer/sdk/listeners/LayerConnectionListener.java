/* Stand-in for the Layer SDK's LayerConnectionListener (not served). */
package com.layer.sdk.listeners;

import com.layer.sdk.LayerClient;
import com.layer.sdk.exceptions.LayerException;

public interface LayerConnectionListener {
  void onConnectionConnected(LayerClient client);

  void onConnectionDisconnected(LayerClient client);

  void onConnectionError(LayerClient client, LayerException e);
}
