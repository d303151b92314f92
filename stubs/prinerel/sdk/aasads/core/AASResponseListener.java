// Stand-in for the AAS ad SDK's AASResponseListener; the SDK is not served.
package prinerel.sdk.aasads.core;

/**
 * Result of an asynchronous step such as AASUtil.downloadFile.
 */
public interface AASResponseListener<T> {

    void onResponse(T response);

    void onError(String msg, Exception e);
}
