/*
 * Forwards each long click to a single Listener method together with a fixed source id. It returns
 * the Listener's boolean, which Android treats as whether the long click was consumed.
 */
package me.daldelia.telnovel.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    public interface Listener {
        public boolean _internalCallbackOnLongClick(int sourceId, android.view.View view);
    }
    @Override
    public boolean onLongClick(android.view.View view) {
        return mListener._internalCallbackOnLongClick(mSourceId, view);
    }
}
