// Stand-in for the PrineRel ad SDK's prinerel.sdk.listener.PrineRelAdListener (not served; no ad is ever served).
package prinerel.sdk.listener;

/**
 * Full-screen ad events of a PrineRelInterstitial, told on the main thread.
 */
public interface PrineRelAdListener {

    void onReady(String network, int failCount);

    void onFail(int errorCode);

    void onShown(String network);

    void onClicked(String network);

    void onComplete(String network);

    void onDismiss(String network);

    void onStatusChanged(int status);
}
