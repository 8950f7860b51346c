/*
 * No fields or methods; an instance conveys nothing beyond its type.
 */
package com.weldetra.android.prime.community.event;

public class ForumEnteredEvent {
}
