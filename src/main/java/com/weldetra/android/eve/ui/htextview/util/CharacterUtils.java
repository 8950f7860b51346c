package com.weldetra.android.eve.ui.htextview.util;

import com.weldetra.android.eve.ui.htextview.animatetext.CharacterDiffResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Pairs characters of an old and a new text so an animation can move shared letters instead of
 * redrawing them.
 */
public class CharacterUtils {

    /**
     * Find the matching target position of source characters
     *
     * @param source Old text
     * @param target New text
     * @return A list indicates the changing of character position
     */
    public static List<CharacterDiffResult> findMatchingCharacters(CharSequence source, CharSequence target) {
        List<CharacterDiffResult> ret = new ArrayList<>();
        // Holds target indices already taken, so two equal source characters never map to the same
        // target slot; for "aa" to "a" only the first 'a' is matched.
        Set<Integer> matchingPositions = new HashSet<>();
        // Greedy, first-come matching: an earlier source character claims the earliest free equal
        // target, and a source character with no free match is left out of the result.
        for (int i = 0; i < source.length(); i++) {
            for (int j = 0; j < target.length(); j++) {
                //if the target position is already matched
                if (matchingPositions.contains(j)) {
                    continue;
                }
                if (source.charAt(i) == target.charAt(j)) {
                    matchingPositions.add(j);
                    CharacterDiffResult r = new CharacterDiffResult();
                    r.sourceIndex = i;
                    r.targetIndex = j;
                    ret.add(r);
                    // Stops at the first free match so each source index appears at most once.
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Get the changing target position
     *
     * @param sourcePosition source position
     * @param modifications  modifications
     * @return target position
     */
    public static int getNewPosition(int sourcePosition, List<CharacterDiffResult> modifications) {
        // Linear scan; returns the first mapping for this source index, which is unique given how
        // findMatchingCharacters builds the list.
        for (CharacterDiffResult mod : modifications) {
            if (mod.sourceIndex == sourcePosition)
                return mod.targetIndex;
        }
        // -1 means the source character has no counterpart in the new text.
        return -1;
    }

    /**
     * Define if this position matched with the source character
     *
     * @param position     position to be evaluated
     * @param modification CharacterDiffResult
     * @return true or false
     */
    public static boolean isNewPositionMatched(int position, List<CharacterDiffResult> modification) {
        for (CharacterDiffResult mod : modification) {
            if (mod.targetIndex == position) {
                return true;
            }
        }
        return false;
    }


    /**
     * Get the bounding values of interpolation
     *
     * @param startPosition  original position
     * @param targetPosition new position
     * @param progress       animation interpolation
     * @param targetOffset   offset of new position
     * @param startOffset    offset of original position
     * @param targetWidths   widths summed up to the new position
     * @param startWidths    widths summed up to the original position
     * @return the interpolated offset
     */
    public static float interpolateOffset(
            int startPosition,
            int targetPosition,
            float progress,
            float targetOffset,
            float startOffset,
            float[] targetWidths,
            float[] startWidths) {
        // Adds the widths of all characters before each position to its base offset; both arrays
        // must be at least as long as the respective position.
        int i = 0;
        while (i < targetPosition) {
            targetOffset += targetWidths[i];
            i++;
        }
        i = 0;
        while (i < startPosition) {
            startOffset += startWidths[i];
            i++;
        }
        // Linear blend from start to target; with start 10, target 30 and progress 0.25 the result
        // is 15.
        return startOffset + (targetOffset - startOffset) * progress;
    }
}
