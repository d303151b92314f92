// Stand-in for the PrineRel ad SDK's prinerel.sdk.listener.PrineRelInitListener (not served).
package prinerel.sdk.listener;

/**
 * Told on the main thread when PrineRel.init ends.
 */
public interface PrineRelInitListener {

    void onInitCompleted();

    void onInitFailed(int errorCode);
}
