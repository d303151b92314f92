// Stand-in for the AAS ad SDK's AASAPIRequest; the SDK and its ad server are not served, so every
// request goes to the server set in AASAPIRequest.server (tests run a local one).
package prinerel.sdk.aasads.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * One GET to the ad server. A load request answers the ad as a JSONObject, a track request its
 * body as a String. Only the path and query of a given URL are used: the request always goes to
 * the host and port of server.
 */
public class AASAPIRequest<T> {

    public enum RequestName {
        AAS_LOAD_REQUEST,
        AAS_TRACK_REQUEST
    }

    /**
     * Scheme, host and port of the ad server.
     */
    public static String server = "http://127.0.0.1:8080";

    private static final String LOAD_PATH = "/adx/load.ashx";

    private final RequestName requestName;
    private final String url;
    private final String params;

    /**
     * @param url    the URL to call, or null for the ad server's load path
     * @param params appended to the URL as is (a query string starting with "?", or "")
     */
    public AASAPIRequest(RequestName requestName, String url, String params) {
        this.requestName = requestName;
        this.url = url;
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    private T call() throws Exception {
        String path = url == null ? LOAD_PATH : new URL(url).getFile();
        HttpURLConnection connection = (HttpURLConnection) new URL(server + path + params).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            String body = new String(out.toByteArray(), StandardCharsets.UTF_8);
            return (T) (requestName == RequestName.AAS_LOAD_REQUEST ? new JSONObject(body) : body);
        } finally {
            connection.disconnect();
        }
    }

    public interface Callback<R> {
        void onComplete(R result);
    }

    /**
     * Runs requests on a background thread and hands each result, or null on any failure, to its
     * callback on the main thread.
     */
    public static class TaskRunner {

        private static final ExecutorService executor = Executors.newCachedThreadPool();
        private final Handler handler = new Handler(Looper.getMainLooper());

        public <R> void executeAsync(final AASAPIRequest<R> request, final Callback<R> callback) {
            executor.execute(() -> {
                R result = null;
                try {
                    result = request.call();
                } catch (Exception e) {
                    Log.w("AASLOG", request.requestName + " failed : " + e);
                }
                final R delivered = result;
                handler.post(() -> callback.onComplete(delivered));
            });
        }
    }
}
