// Stand-in for the AAS ad SDK's AASPreferences; the SDK is not served.
package prinerel.sdk.aasads.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The SDK's own shared preferences.
 */
public class AASPreferences {

    private final SharedPreferences preferences;

    private AASPreferences(Context context) {
        preferences = context.getSharedPreferences("aas_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Cheap to call: the framework keeps one SharedPreferences object per name.
     */
    public static AASPreferences getInstance(Context context) {
        return new AASPreferences(context);
    }

    /**
     * A random id made on first use and kept, so the ad server sees one user per install.
     */
    public String getGUID() {
        String guid = preferences.getString("guid", null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            preferences.edit().putString("guid", guid).apply();
        }
        return guid;
    }
}
