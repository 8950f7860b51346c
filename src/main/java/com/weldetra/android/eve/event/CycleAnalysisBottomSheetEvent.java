/*
 * Immutable holder for one int sheet type, fixed by the constructor and read back through
 * getSheetType.
 */
package com.weldetra.android.eve.event;

public final class CycleAnalysisBottomSheetEvent {

    public final int sheetType;

    public CycleAnalysisBottomSheetEvent(int sheetType) {
        this.sheetType = sheetType;
    }

    public final int getSheetType() {
        return this.sheetType;
    }
}
