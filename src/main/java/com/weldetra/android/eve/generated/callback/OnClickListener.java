/*
 * Turns a view click into a call on a shared Listener and tags it with the id fixed at
 * construction, so one listener can tell its source views apart.
 */
package com.weldetra.android.eve.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mViewId;

    public OnClickListener(Listener listener, int viewId) {
        mListener = listener;
        mViewId = viewId;
    }

    @Override
    public void onClick(android.view.View v) {
        mListener._internalCallbackOnClick(mViewId, v);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
