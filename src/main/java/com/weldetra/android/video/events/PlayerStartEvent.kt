/*
 * Event object holding one player ID string, returned by getPlayerId.
 */
package com.weldetra.android.video.events

class PlayerStartEvent(private val playerID:String) {

    public fun getPlayerId():String = playerID
}
