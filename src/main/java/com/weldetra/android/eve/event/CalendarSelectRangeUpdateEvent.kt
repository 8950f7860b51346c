/*
 * Event carrying one Guava Range of SimpleDate values as a read-only property.
 */
package com.weldetra.android.eve.event

import com.weldetra.android.trion.data.SimpleDate
import com.google.common.collect.Range

class CalendarSelectRangeUpdateEvent(val range: Range<SimpleDate>)
