/*
 * Adapts View.OnClickListener to a single Listener method that also receives a fixed source id, so
 * one binding class can handle clicks from several views by switching on that id.
 */
package me.daldelia.telnovel.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }
}
