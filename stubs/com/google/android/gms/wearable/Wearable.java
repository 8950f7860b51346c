// Stands in for com.google.android.gms.wearable.Wearable of play-services-wearable 17.1.0, whose other
// classes are used as served (DataMap, PutDataMapRequest, DataMapItem, WearableListenerService...). The
// served API connects to the wearable service of Google Play services, which no JVM has; here its client
// connects at once, and DataApi, MessageApi, NodeApi and CapabilityApi work on WearableDataLayer, the
// data layer of this process (see there).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

/**
 * The entry points of the wearable data layer, as the GoogleApiClient-based code calls them.
 */
public class Wearable {
  public static final Api<Api.ApiOptions.NoOptions> API =
      new Api<>("Wearable.API", new WearableDataLayer.ClientBuilder(), new Api.ClientKey<WearableDataLayer.Client>());

  public static final WearableDataLayer.Data DataApi = new WearableDataLayer.Data();

  public static final WearableDataLayer.Messages MessageApi = new WearableDataLayer.Messages();

  public static final WearableDataLayer.Nodes NodeApi = new WearableDataLayer.Nodes();

  public static final WearableDataLayer.Capabilities CapabilityApi = new WearableDataLayer.Capabilities();

  private Wearable() {
  }
}
