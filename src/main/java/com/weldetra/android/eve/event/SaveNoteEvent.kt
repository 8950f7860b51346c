/*
 * Event wrapping a single DataItem, exposed as a read-only property.
 */
package com.weldetra.android.eve.event

import com.weldetra.android.eve.db.model.DataItem

class SaveNoteEvent(val dataItem: DataItem)
