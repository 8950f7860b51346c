// Stands in for the wearable data layer of Google Play services (the device side of play-services-wearable,
// which no JVM has): Wearable.API's client and the DataApi, MessageApi, NodeApi and CapabilityApi calls
// that the app makes, over one in-memory data layer of this process.
package com.google.android.gms.wearable;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The data layer of this device: the nodes connected to it (none until one is connected), the data items
 * put on it and the data listeners added, to which each change is told on the main thread, as the data
 * layer does. A message is given to the node it is sent to, which keeps it.
 */
public final class WearableDataLayer {
  /** Status code of a message sent to a node that is not connected (WearableStatusCodes). */
  private static final int TARGET_NODE_NOT_CONNECTED = 4000;

  private static final Map<String, PeerNode> nodes = new LinkedHashMap<>();

  private static final Map<String, DataItem> items = new LinkedHashMap<>();

  private static final Set<DataApi.DataListener> dataListeners = new CopyOnWriteArraySet<>();

  private static int requestId = 0;

  private WearableDataLayer() {
  }

  /** Connects a node (a paired phone or watch) with the capabilities it advertises. */
  public static synchronized PeerNode connectNode(String id, String... capabilities) {
    PeerNode node = new PeerNode(id, capabilities);
    nodes.put(id, node);
    return node;
  }

  /** Forgets the nodes, data items and listeners. */
  public static synchronized void reset() {
    nodes.clear();
    items.clear();
    dataListeners.clear();
  }

  /** The data item put at this path, or null. */
  public static synchronized DataItem getDataItem(String path) {
    return items.get(path);
  }

  private static void onMainThread(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }

  public static final class Data {
    /** Stores the item under its path and tells each data listener of the change. */
    public PendingResult<DataApi.DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
      // The request's assets are not carried over, and Item always reports none; the data layer
      // keeps them with the item.
      final Item item = new Item(request.getUri(), request.getData());
      synchronized (WearableDataLayer.class) {
        // Keyed by path alone, so a put replaces any item at that path; the data layer tells items
        // apart by their full URI, node included.
        items.put(item.getUri().getPath(), item);
      }
      // Listeners are told on every put, even of unchanged data, where the data layer tells only
      // real changes; each listener also gets its own one-event buffer.
      onMainThread(new Runnable() {
        @Override public void run() {
          for (DataApi.DataListener listener : dataListeners) {
            listener.onDataChanged(new Events(Collections.<DataEvent>singletonList(new Changed(item))));
          }
        }
      });
      Answer answer = new Answer(Status.RESULT_SUCCESS);
      answer.item = item;
      return PendingResults.immediatePendingResult((DataApi.DataItemResult) answer);
    }

    /**
     * Returns nothing here; the library's addListener returns a PendingResult of its Status.
     */
    public void addListener(GoogleApiClient client, DataApi.DataListener listener) {
      dataListeners.add(listener);
    }

    public void removeListener(GoogleApiClient client, DataApi.DataListener listener) {
      dataListeners.remove(listener);
    }
  }

  public static final class Messages {
    /** Gives the message to the node; fails when no node of that id is connected. */
    public PendingResult<MessageApi.SendMessageResult> sendMessage(GoogleApiClient client, String nodeId,
        String path, byte[] data) {
      Answer answer;
      synchronized (WearableDataLayer.class) {
        PeerNode node = nodes.get(nodeId);
        if (node == null) {
          answer = new Answer(new Status(TARGET_NODE_NOT_CONNECTED));
        } else {
          answer = new Answer(Status.RESULT_SUCCESS);
          answer.requestId = ++requestId;
          // Only the path is kept; the data bytes are dropped and no message listener is called.
          node.messages.add(path);
        }
      }
      return PendingResults.immediatePendingResult((MessageApi.SendMessageResult) answer);
    }

    /** The nodes are outside this process: no message comes to this device. */
    public void addListener(GoogleApiClient client, MessageApi.MessageListener listener) {
    }

    public void removeListener(GoogleApiClient client, MessageApi.MessageListener listener) {
    }
  }

  public static final class Nodes {
    public PendingResult<NodeApi.GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
      Answer answer = new Answer(Status.RESULT_SUCCESS);
      synchronized (WearableDataLayer.class) {
        answer.nodes = new ArrayList<Node>(nodes.values());
      }
      return PendingResults.immediatePendingResult((NodeApi.GetConnectedNodesResult) answer);
    }
  }

  public static final class Capabilities {
    /** The connected nodes that advertise the capability (all of them are reachable). */
    public PendingResult<CapabilityApi.GetCapabilityResult> getCapability(GoogleApiClient client,
        final String capability, int nodeFilter) {
      // nodeFilter is ignored: only the nodes connected now are counted, whatever filter is asked.
      final Set<Node> capable = new HashSet<>();
      synchronized (WearableDataLayer.class) {
        for (PeerNode node : nodes.values()) {
          if (node.capabilities.contains(capability)) {
            capable.add(node);
          }
        }
      }
      Answer answer = new Answer(Status.RESULT_SUCCESS);
      answer.capability = new CapabilityInfo() {
        @Override public String getName() {
          return capability;
        }

        @Override public Set<Node> getNodes() {
          return capable;
        }
      };
      return PendingResults.immediatePendingResult((CapabilityApi.GetCapabilityResult) answer);
    }

    /** The connected nodes and their capabilities change only through connectNode: no change is told. */
    public void addListener(GoogleApiClient client, CapabilityApi.CapabilityListener listener, Uri uri,
        int filterType) {
    }

    public void removeListener(GoogleApiClient client, CapabilityApi.CapabilityListener listener) {
    }
  }

  /** A node connected to this device; it keeps the paths of the messages sent to it. */
  public static final class PeerNode implements Node {
    private final String id;

    final Set<String> capabilities = new HashSet<>();

    public final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

    PeerNode(String id, String... capabilities) {
      this.id = id;
      Collections.addAll(this.capabilities, capabilities);
    }

    @Override public String getId() {
      return id;
    }

    @Override public String getDisplayName() {
      // The id doubles as the display name here; the data layer gives the node's own name.
      return id;
    }

    @Override public boolean isNearby() {
      // Always true here; the data layer reports true only for a node connected directly.
      return true;
    }
  }

  /** A data item as put. */
  static final class Item implements DataItem {
    private final Uri uri;

    private byte[] data;

    Item(Uri uri, byte[] data) {
      this.uri = uri;
      this.data = data;
    }

    @Override public Uri getUri() {
      return uri;
    }

    @Override public byte[] getData() {
      return data;
    }

    @Override public DataItem setData(byte[] data) {
      // Changes the stored item in place, since freeze returns this same object rather than a
      // copy.
      this.data = data;
      return this;
    }

    @Override public Map<String, DataItemAsset> getAssets() {
      return Collections.emptyMap();
    }

    @Override public DataItem freeze() {
      return this;
    }

    @Override public boolean isDataValid() {
      return true;
    }
  }

  /** The change of a data item. */
  static final class Changed implements DataEvent {
    private final DataItem item;

    Changed(DataItem item) {
      this.item = item;
    }

    @Override public DataItem getDataItem() {
      return item;
    }

    @Override public int getType() {
      // Always a change: this data layer has no delete, so TYPE_DELETED never appears.
      return DataEvent.TYPE_CHANGED;
    }

    @Override public DataEvent freeze() {
      return this;
    }

    @Override public boolean isDataValid() {
      return true;
    }
  }

  /** The data events of one change. */
  static final class Events extends DataEventBuffer {
    private final List<DataEvent> events;

    Events(List<DataEvent> events) {
      super(DataHolder.builder(new String[0]).build(Status.RESULT_SUCCESS.getStatusCode()));
      this.events = events;
    }

    @Override public int getCount() {
      return events.size();
    }

    @Override public Iterator<DataEvent> iterator() {
      return events.iterator();
    }
  }

  /** The result of each call: its status and what it asked for. */
  static final class Answer implements DataApi.DataItemResult, MessageApi.SendMessageResult,
      NodeApi.GetConnectedNodesResult, CapabilityApi.GetCapabilityResult {
    private final Status status;

    DataItem item;

    int requestId;

    List<Node> nodes;

    CapabilityInfo capability;

    Answer(Status status) {
      this.status = status;
    }

    @Override public Status getStatus() {
      return status;
    }

    @Override public DataItem getDataItem() {
      return item;
    }

    @Override public int getRequestId() {
      return requestId;
    }

    @Override public List<Node> getNodes() {
      return nodes;
    }

    @Override public CapabilityInfo getCapability() {
      return capability;
    }
  }

  static final class ClientBuilder extends Api.AbstractClientBuilder<Client, Api.ApiOptions.NoOptions> {
    @Override public Client buildClient(Context context, Looper looper, ClientSettings settings,
        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
        GoogleApiClient.OnConnectionFailedListener failedListener) {
      return new Client(looper, callbacks);
    }
  }

  /**
   * Wearable.API's client: the data layer is in this process, so it binds and connects at once,
   * telling the GoogleApiClient on its own thread.
   */
  static final class Client implements Api.Client {
    private final Handler handler;

    private final GoogleApiClient.ConnectionCallbacks callbacks;

    private boolean connected;

    Client(Looper looper, GoogleApiClient.ConnectionCallbacks callbacks) {
      handler = new Handler(looper);
      this.callbacks = callbacks;
    }

    @Override public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
      // Connects at once without binding any service; disconnect later tells no callback.
      connected = true;
      handler.post(new Runnable() {
        @Override public void run() {
          callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
        }
      });
    }

    @Override public void disconnect() {
      connected = false;
    }

    @Override public void disconnect(String reason) {
      connected = false;
    }

    @Override public boolean isConnected() {
      return connected;
    }

    @Override public boolean isConnecting() {
      return false;
    }

    @Override public boolean requiresGooglePlayServices() {
      return false;
    }

    @Override public boolean requiresSignIn() {
      return false;
    }

    @Override public boolean requiresAccount() {
      return false;
    }

    @Override public boolean providesSignIn() {
      return false;
    }

    @Override public int getMinApkVersion() {
      return 0;
    }

    @Override public Intent getSignInIntent() {
      return null;
    }

    @Override public IBinder getServiceBrokerBinder() {
      return null;
    }

    @Override public String getEndpointPackageName() {
      return "";
    }

    @Override public String getLastDisconnectMessage() {
      return null;
    }

    @Override public Set<Scope> getScopesForConnectionlessNonSignIn() {
      return Collections.emptySet();
    }

    @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
      handler.post(new Runnable() {
        @Override public void run() {
          callbacks.onConnected(null);
        }
      });
    }

    @Override public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
    }

    @Override public Feature[] getAvailableFeatures() {
      return new Feature[0];
    }

    @Override public Feature[] getRequiredFeatures() {
      return new Feature[0];
    }
  }
}
