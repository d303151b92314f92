// Stand-in for the PrineRel ad SDK's prinerel.sdk.listener.PrineRelViewListener (not served; no ad is ever served).
package prinerel.sdk.listener;

import android.view.View;

/**
 * Banner events of a PrineRelView, told on the main thread.
 */
public interface PrineRelViewListener {

    void onReady(String network, int failCount, View view);

    void onFail(int errorCode);

    void onClick(String network);
}
