// Stand-in for the AAS ad SDK's AASError; the SDK is not served.
package prinerel.sdk.aasads.core;

/**
 * Why a load or a show failed.
 */
public class AASError {

    public final int errorCode;
    public final String message;

    public AASError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
