/*
 * Event holding an integer page as a read-only property; its companion object is empty.
 */
package com.weldetra.android.eve.event

class GemPageSelectedEvent(val page: Int) {
  companion object
}
