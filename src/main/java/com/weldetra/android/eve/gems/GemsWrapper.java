/*
 * Serializable holder for the list of Gems that GemsModel stores as JSON, with lookup by gem type
 * and id and in-place replacement.
 */
package com.weldetra.android.eve.gems;

import com.weldetra.android.eve.model.gems.Gems;

import java.io.Serializable;
import java.util.ArrayList;

public class GemsWrapper implements Serializable {
    ArrayList<Gems> gemses;

    public ArrayList<Gems> getGemses() {
        return this.gemses;
    }

    public void setGemses(ArrayList<Gems> gemses) {
        this.gemses = gemses;
    }

    /**
     * HTML gems are matched by their HTML id through the two-argument find. Other types, except
     * topic, take the first entry of the same type.
     */
    public Gems find(Gems gems) {
        if (gems.getGemType() == GemsManager$GemType.GENERAL_HTML) {
            return find(gems.getGemType(), gems.getDailyProductHTML().getId());
        }

        // Topic gems are never matched by type alone
        if (gems.getGemType() == GemsManager$GemType.GENERAL_TOPIC ||
                this.gemses == null || this.gemses.isEmpty()) {
            return null;
        }

        for (Gems ret : gemses) {
            if (ret.getGemType() == gems.getGemType()) {
                return ret;
            }
        }

        return null;
    }

    /**
     * Does nothing on a null or empty list, so callers must build a fresh list first, as
     * ReplaceAndSave does. A match is overwritten at its position; otherwise the new gems is
     * prepended, and topic gems, which never match here, are always prepended.
     */
    public void replace(Gems gems) {
        if (gemses == null || gemses.isEmpty()) {
            return;
        }

        Gems matchedGems = find(gems);
        if (matchedGems != null) {
            int pos = gemses.indexOf(matchedGems);
            gemses.set(pos, gems);
        } else {
            gemses.add(0, gems);
        }
    }

    /**
     * Only HTML and topic entries are compared by id; entries of any other type match on type
     * alone and ignore id. Example: with type GENERAL_TOPIC and id 5, a topic entry with id 7 is
     * skipped and one with id 5 is returned.
     */
    public Gems find(GemsManager$GemType gemsType, long id) {
        if (gemses == null || gemses.isEmpty()) {
            return null;
        }

        for (Gems gems : gemses) {
            if (gems.getGemType() != gemsType) {
                continue;
            } else if ((gemsType == GemsManager$GemType.GENERAL_HTML ||
                    gemsType == GemsManager$GemType.GENERAL_TOPIC)
                    && (gemsType == GemsManager$GemType.GENERAL_HTML ?
                    gems.getDailyProductHTML().getId() != id :
                    gemsType != GemsManager$GemType.GENERAL_TOPIC ||
                            gems.getDailyProductTopic().getId() != id)) {
                continue;
            }

            return gems;
        }

        return null;
    }

    public boolean isEmpty() {
        return this.gemses == null || this.gemses.isEmpty();
    }
}
