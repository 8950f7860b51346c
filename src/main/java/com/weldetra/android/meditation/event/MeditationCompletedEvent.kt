/*
 * Carries the id of a finished meditation session as an event object.
 */
package com.weldetra.android.meditation.event

class MeditationCompletedEvent(val sessionId: String)
