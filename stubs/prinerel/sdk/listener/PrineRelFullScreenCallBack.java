// Stand-in for the PrineRel ad SDK's prinerel.sdk.listener.PrineRelFullScreenCallBack (not served; no ad is ever served).
package prinerel.sdk.listener;

/**
 * A PrineRelAdListener whose callers override only onReady, onFail and onDismiss; the other
 * events do nothing.
 */
public abstract class PrineRelFullScreenCallBack implements PrineRelAdListener {

    @Override
    public void onShown(String network) {
    }

    @Override
    public void onClicked(String network) {
    }

    @Override
    public void onComplete(String network) {
    }

    @Override
    public void onStatusChanged(int status) {
    }
}
