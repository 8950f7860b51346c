/* Stand-in for Layer Atlas's Participant (not served): a chat participant as the Atlas views see it. */
package com.layer.atlas.provider;

/**
 * Declares none of Atlas's accessors, such as the participant's name.
 */
public interface Participant {
}
