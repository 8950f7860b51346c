package com.weldetra.android.eve.generated.callback;

/**
 * Forwards a view click to a shared listener, tagged with the view id fixed at construction so one
 * listener can serve many views.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mViewId;

    public OnClickListener(Listener listener, int viewId) {
        mListener = listener;
        mViewId = viewId;
    }

    @Override
    public void onClick(android.view.View v) {
        mListener.onViewClick(mViewId, v);
    }

    public interface Listener {
        void onViewClick(int viewId, android.view.View view);
    }
}
