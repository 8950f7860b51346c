package com.weldetra.android.eve.model.journal;

import java.util.ArrayList;

/**
 * A journal's content: its elements in order, as the journal's JSON array holds them.
 */
public class JournalContent extends ArrayList<JournalElement> {
}
