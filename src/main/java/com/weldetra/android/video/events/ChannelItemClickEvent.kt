/*
 * Carries a channel and whether it is selected to subscribers.
 */
package com.weldetra.android.video.events

import com.weldetra.android.video.rest.Channel

class ChannelItemClickEvent(
    val channel: Channel,
    val selected: Boolean
)
