/* Stand-in for Layer Atlas's MessagePartRequestHandler (not served): lets Picasso load Layer message parts. */
package com.layer.atlas.util.picasso.requesthandlers;

import com.layer.sdk.LayerClient;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

public class MessagePartRequestHandler extends RequestHandler {
  private final LayerClient layerClient;

  public MessagePartRequestHandler(LayerClient layerClient) {
    this.layerClient = layerClient;
  }

  @Override public boolean canHandleRequest(Request data) {
    return data.uri != null && "layer".equals(data.uri.getScheme());
  }

  @Override public Result load(Request request, int networkPolicy) throws IOException {
    // Always fails here, while Atlas's handler fetches the message part and returns its data.
    throw new IOException("no Layer message part at " + request.uri);
  }
}
