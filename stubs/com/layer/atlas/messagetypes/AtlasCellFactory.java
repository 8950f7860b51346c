/* Stand-in for Layer Atlas's AtlasCellFactory (not served): builds and binds the view of one message type. */
package com.layer.atlas.messagetypes;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.layer.atlas.provider.ParticipantProvider;
import com.layer.sdk.LayerClient;
import com.layer.sdk.messaging.Message;

public abstract class AtlasCellFactory<Tholder extends AtlasCellFactory.CellHolder, Tcache> {
  private final int cacheBytes;

  public AtlasCellFactory(int cacheBytes) {
    // Only stored here, while Atlas sizes its cache of parsed content with it.
    this.cacheBytes = cacheBytes;
  }

  public abstract boolean isBindable(Message message);

  public abstract Tholder createCellHolder(ViewGroup cellView, boolean isMe, LayoutInflater layoutInflater);

  public abstract Tcache parseContent(LayerClient layerClient, ParticipantProvider participantProvider, Message message);

  public abstract void bindCellHolder(Tholder cellHolder, Tcache cached, Message message, CellHolderSpecs specs);

  public static abstract class CellHolder {
  }

  public static class CellHolderSpecs {
    public boolean isMe;
    public int maxWidth;
    public int maxHeight;
  }
}
