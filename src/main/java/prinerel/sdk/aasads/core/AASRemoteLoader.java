/*
 * Downloads a URL on background threads and passes the content to a listener, either decoded as a
 * Bitmap or read into a byte array. get creates one DownloaderTask per request, and the task runs
 * on the thread pool of the lazily created singleton. doInBackground opens the stream and builds a
 * DownloadResult from it, and onPostExecute reports either the captured error message or the
 * result. Each task calls its listener at most once and then clears it.
 */
package prinerel.sdk.aasads.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AASRemoteLoader {

    /**
     * Created lazily by getInstance and then shared by every later caller.
     */
    private static AASRemoteLoader instance = null;
    private final ThreadPoolExecutor threadPoolExecutor;

    private AASRemoteLoader() {
        final int CORE_POOL_SIZE = 10;
        final int KEEP_ALIVE_TIME = 10;
        final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
        final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>(20);
        // Up to 10 threads run before tasks queue. Once 20 tasks wait, more threads are added up
        // to 50. Beyond 70 pending tasks, executeOnExecutor throws RejectedExecutionException,
        // which get catches and reports to that listener's onError. Threads above the 10 core
        // threads end after 10 seconds idle.
        threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, 50, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, taskQueue);
    }

    /**
     * A null URL fails at once through onError; an exception thrown while starting the task is
     * reported with its message.
     */
    public void get(Context context, String url, String fileType, DownloadResponseListener listener) {
        if (url == null) {
            listener.onError("RemoteLoader URL is null..!");
            return;
        }
        try {
            DownloaderTask task = new DownloaderTask(listener);
            task.go(context, url, fileType);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("RemoteLoader Error starting download : " + e.getMessage());
        }
    }

    public ThreadPoolExecutor getExecutor() {
        return threadPoolExecutor;
    }

    public static AASRemoteLoader getInstance() {
        if (instance == null) {
            instance = new AASRemoteLoader();
        }
        return instance;
    }

    /**
     * Any other file type yields a DownloadResult with both fields null, which is still delivered
     * through onResponse.
     */
    public final static String FILE_TYPE_BITMAP = "bitmap";
    public final static String FILE_TYPE_BYTES = "bytes";

    public interface DownloadResponseListener {
        void onError(String msg);

        void onResponse(DownloadResult result);
    }

    public static class DownloadResult {

        private Bitmap bitmap;
        private byte[] bytes;

        public DownloadResult(InputStream inputStream, String fileType) {
            if (FILE_TYPE_BITMAP.equals(fileType)) {
                convertBitmap(inputStream);
            } else if (FILE_TYPE_BYTES.equals(fileType)) {
                convertByteArray(inputStream);
            }
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public byte[] getByteArray() {
            return bytes;
        }

        /**
         * decodeStream returns null for data it cannot decode, so getBitmap may be null even after
         * a successful download.
         */
        private void convertBitmap(InputStream inputStream) {
            try {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reads in chunks of 16384 bytes until read returns -1; for example, a 40000-byte body
         * takes reads of 16384, 16384 and 7232 bytes. On a read error, bytes stays null.
         */
        private void convertByteArray(InputStream inputStream) {
            int nRead;
            byte[] data = new byte[16384];
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
                    buffer.write(data, 0, nRead);
                }
                bytes = buffer.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class DownloaderTask extends AsyncTask<String, Void, DownloadResult> {

        /**
         * Set in doInBackground and read in onPostExecute; when it is non-null it takes precedence
         * over the result.
         */
        private String errorMessage;
        private DownloadResponseListener loaderResponse;

        protected DownloaderTask(DownloadResponseListener loaderResponse) {
            this.loaderResponse = loaderResponse;
        }

        @Override
        protected DownloadResult doInBackground(String... params) {
            // params must hold the URL first and the file type second, the order in which go
            // passes them.
            String url = params[0];
            String fileType = params[1];
            DownloadResult downloaderResult = null;
            try {
                // try-with-resources closes the stream once the result is built, so DownloadResult
                // must consume the whole stream inside its constructor.
                try (InputStream inputStream = new URL(url).openStream()) {
                    downloaderResult = new DownloadResult(inputStream, fileType);
                }
            } catch (Exception e) {
                errorMessage = "RemoteLoader Error downloading file : " + e.getMessage();
                e.printStackTrace();
            }
            return downloaderResult;
        }

        @Override
        protected void onPostExecute(DownloadResult result) {
            if (loaderResponse != null) {
                if (errorMessage != null) {
                    loaderResponse.onError(errorMessage);
                } else {
                    loaderResponse.onResponse(result);
                }
            }
            // Clearing both fields after delivery drops the listener reference.
            loaderResponse = null;
            errorMessage = null;
        }

        protected void go(final Context context, final String... params) {
            // getExecutor returns the final pool built in the constructor, so tasks run on that
            // pool rather than on AsyncTask's default serial executor.
            if (AASRemoteLoader.getInstance().getExecutor() != null) {
                // Execute the task on the shared pool
                this.executeOnExecutor(
                        AASRemoteLoader.getInstance().getExecutor(), params);
            } else {
                this.execute(params);
            }
        }
    }

}
