/*
 * Pairs a channel with a mutable flag marking it selected.
 */
package com.weldetra.android.video.videoeditor.pickchannel

import com.weldetra.android.video.rest.Channel

class ChannelItem(val channel: Channel, var selected: Boolean = false)
