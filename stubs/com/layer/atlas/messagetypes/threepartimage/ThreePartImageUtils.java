/* Stand-in for Layer Atlas's ThreePartImageUtils (not served): base of the app's three-part image helper. */
package com.layer.atlas.messagetypes.threepartimage;

public class ThreePartImageUtils {
}
