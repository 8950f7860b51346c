package com.weldetra.android.freeway.premium;

/**
 * Plan tags; LEXIE_FACT_AND_FICTION maps to "lexie_fact_or_fiction".
 */
public enum Constants$Plans {
    PREMIUM("premium"),
    BBT_CHART("bbt_chart"),
    LEXIE_FACT_AND_FICTION("lexie_fact_or_fiction");

    private String tag;

    Constants$Plans(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return this.tag;
    }
}
