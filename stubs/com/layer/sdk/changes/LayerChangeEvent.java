/* Stand-in for the Layer SDK's LayerChangeEvent (not served): the objects one change touched. */
package com.layer.sdk.changes;

import java.util.List;

public class LayerChangeEvent {
  private final List<Object> changes;

  public LayerChangeEvent(List<Object> changes) {
    this.changes = changes;
  }

  @Override public String toString() {
    return "LayerChangeEvent" + changes;
  }
}
