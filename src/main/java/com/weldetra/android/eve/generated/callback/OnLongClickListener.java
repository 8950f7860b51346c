/*
 * Turns a view long click into a call on a shared Listener and tags it with the id fixed at
 * construction.
 */
package com.weldetra.android.eve.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    public final Listener mListener;
    public final int mViewId;

    public OnLongClickListener(Listener listener, int viewId) {
        mListener = listener;
        mViewId = viewId;
    }

    @Override
    public boolean onLongClick(android.view.View v) {
        // The listener's boolean is passed straight back, so the listener decides whether the long
        // click is consumed.
        return mListener._internalCallbackOnLongClick(mViewId, v);
    }

    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0);
    }
}
