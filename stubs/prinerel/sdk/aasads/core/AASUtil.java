// Stand-in for the AAS ad SDK's AASUtil; the SDK is not served.
package prinerel.sdk.aasads.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request parameters about the device, and the file cache of native ad assets.
 */
public class AASUtil {

    private static final String ALPHA_NUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    public static String networkOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return encode(manager != null ? manager.getNetworkOperatorName() : "");
    }

    public static String appVersion(Context context) {
        try {
            return encode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * AES-128/CBC of value with the 16-character key and iv. Returns "iv:base64", URL-encoded, so
     * the server can decrypt it; "" if encryption fails.
     */
    public static String encrypt(String value, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            return encode(iv + ":" + Base64.encodeToString(encrypted, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 16 random letters and digits, used as a fresh IV for encrypt.
     */
    public static String getAlphaNumericString16() {
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            builder.append(ALPHA_NUMERIC.charAt(random.nextInt(ALPHA_NUMERIC.length())));
        }
        return builder.toString();
    }

    public static String deviceModel() {
        return encode(Build.MODEL);
    }

    public static String deviceBrand() {
        return encode(Build.BRAND);
    }

    /**
     * Offset of the device time zone from UTC now, in hours (e.g. 5.5).
     */
    public static double timeZone() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000d;
    }

    /**
     * The connection type as a ready-made "&fe_net=..." parameter: wifi, mobile, other or none.
     */
    public static String getNetworkClass(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        String type = "none";
        if (info != null && info.isConnected()) {
            type = info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : "other";
        }
        return "&fe_net=" + type;
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Downloads url through AASRemoteLoader and saves the bytes at getFile(context, url). The
     * listener hears 0 once the file is saved, 1 when no bytes came, or onError.
     */
    public static void downloadFile(final Context context, final String url, final AASResponseListener<Integer> listener) {
        AASRemoteLoader.getInstance().get(context, url, AASRemoteLoader.FILE_TYPE_BYTES, new AASRemoteLoader.DownloadResponseListener() {
            @Override
            public void onError(String msg) {
                listener.onError(msg, null);
            }

            @Override
            public void onResponse(AASRemoteLoader.DownloadResult result) {
                byte[] bytes = result != null ? result.getByteArray() : null;
                if (bytes == null) {
                    listener.onResponse(1);
                    return;
                }
                File file = getFile(context, url);
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                } catch (Exception e) {
                    file.delete();
                    listener.onError("could not save " + url, e);
                    return;
                }
                listener.onResponse(0);
            }
        });
    }

    /**
     * Where the asset at url is cached: a name made from the URL in the app's cache folder.
     */
    public static File getFile(Context context, String url) {
        return new File(new File(context.getCacheDir(), "aas"), Integer.toHexString(url.hashCode()));
    }

    public static Point getScreenDims(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
