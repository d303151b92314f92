/*
 * Runs banner, full-screen and native ads and the remote loader end to end against a JDK
 * HttpServer on a free local port, with AASAPIRequest.server pointed at it. The server answers
 * /adx/load.ashx with the ad field, .png paths with PNG, /missing with 404, and other paths with
 * an empty 200, recording every request URI. Recorder writes all listener callbacks into one
 * events string, so the order is checked as text. waitFor alternates idling with real sleeps
 * because replies arrive on other threads.
 */
package prinerel.sdk.aasads.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import prinerel.sdk.aas.R;
import prinerel.sdk.aasads.sdk.AASSdk;

/** Ads loaded from a local stand-in of the ad server. */
@RunWith(RobolectricTestRunner.class)
public class AASAdsTest {

    /**
     * Served for every path ending in .png and compared byte for byte with what the loaders return
     * or save.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /**
     * Default ad reply; its impression id shows up in the tracking request checked in the banner
     * test.
     */
    private static final String HTML_AD = "{\"format\":\"html\",\"html\":\"<a href='http://127.0.0.1/land'>Ad</a>\",\"impTrackingId\":\"imp-0123456789\"}";

    private HttpServer server;
    /**
     * Copy-on-write because the server thread adds entries while the test thread reads them.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * volatile so a reply a test sets is seen by the server thread.
     */
    private volatile String ad = HTML_AD;
    /**
     * Only Recorder appends to it, and tests compare it as a whole string.
     */
    private final StringBuilder events = new StringBuilder();
    private final Recorder recorder = new Recorder();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestURI().toString());
            // Picks the body by path: the ad JSON for the load call, PNG for .png paths, otherwise
            // nothing.
            byte[] body = path.equals("/adx/load.ashx") ? ad.getBytes(StandardCharsets.UTF_8) : path.endsWith(".png") ? PNG : new byte[0];
            // A length of -1 tells HttpServer there is no body, which is used for the empty case.
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        AASAPIRequest.server = "http://127.0.0.1:" + server.getAddress().getPort();
        // AASSdk keeps a static instance; clearing it by reflection makes each test start
        // uninitialised, which the failure test relies on.
        Field sdk = AASSdk.class.getDeclaredField("instance");
        sdk.setAccessible(true);
        sdk.set(null, null);
        // A plain Activity is enough to host the ad views and start intents.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void bannerLoadsShowsAndReportsClickAndDismissOnce() throws Exception {
        AASSdk.getInstance().init(activity, "app-1", "user-1", false);
        AASBannerAd banner = new AASBannerAd(activity, "banner", "space-1");
        banner.setAdListener(recorder);
        banner.load();
        WebView web = finishPage(banner, AASBannerAd.class);
        assertTrue(banner.isLoaded());
        ViewGroup view = (ViewGroup) banner.getAdView();
        // A second getAdView call returns the same view, not a new one.
        assertSame(view, banner.getAdView());
        activity.setContentView(view);
        // Two link loads and two close taps must still give one click and one dismiss, as the
        // expected events show.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/land");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/land");
        // Tapping child 1 of the ad view is what produces the dismiss event.
        view.getChildAt(1).performClick();
        view.getChildAt(1).performClick();
        assertEquals("ready,show,click,dismiss,", events.toString());
        // The link load started a view intent for the landing URL.
        assertEquals("http://127.0.0.1/land", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        // The first request is the ad load, with the space id as k followed by the user id.
        assertTrue(requests.get(0).startsWith("/adx/load.ashx?k=space-1&uId="));
        // the impression goes to the local server too, not to the tracking host the code names
        waitFor(() -> requests.contains("/adx/track.ashx?pbk=imp-0123456789&g=1"));
    }

    @Test
    public void bannerDestroyedWhileLoadingDropsTheLateResponse() {
        AASSdk.getInstance().init(activity, "app-1", "user-1", false);
        AASBannerAd banner = new AASBannerAd(activity, "banner", "space-1");
        banner.setAdListener(recorder);
        banner.load();
        // Destroyed right after load, before the server can answer.
        banner.destroy();
        waitFor(() -> requests.size() == 1);
        // The response reaches the main thread shortly after the server has answered.
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(banner.isLoaded());
        assertEquals("", events.toString());
    }

    @Test
    public void uninitialisedSdkAndInvalidParametersFail() {
        AASBannerAd first = new AASBannerAd(activity, "banner", "space-1");
        first.setAdListener(recorder);
        // Loading before init fails at once with code 999.
        first.load();
        AASSdk.getInstance().init(activity, "app-1", "user-1", false);
        // "huge" is not an accepted size, unlike "banner", so this load fails with invalid
        // parameters.
        AASBannerAd second = new AASBannerAd(activity, "huge", "space-1");
        second.setAdListener(recorder);
        second.load();
        assertEquals("fail 999 AdServer is not initialized ..!,fail 999 Invalid parameters ..!,", events.toString());
    }

    @Test
    public void fullScreenAdShowsAndItsDismissArrives() throws Exception {
        AASSdk.getInstance().init(activity, "app-1", "user-1", false);
        AASFullScreenAd fullScreen = new AASFullScreenAd(activity, "space-2", false);
        fullScreen.setAdListener(recorder);
        fullScreen.load();
        finishPage(fullScreen, AASFullScreenAd.class);
        fullScreen.show();
        // show starts AASFullscreenActivity from the host activity; building it from that intent
        // runs the screen inside the test.
        ActivityController<AASFullscreenActivity> screen = Robolectric.buildActivity(AASFullscreenActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        // The first child of the content view is the ad container, and its child 1 closes the
        // screen.
        ViewGroup container = (ViewGroup) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
        container.getChildAt(1).performClick();
        assertTrue(screen.get().isFinishing());
        // The lifecycle is run through to destroy before the events are compared.
        screen.pause().stop().destroy();
        assertEquals("ready,show,dismiss,", events.toString());
    }

    @Test
    public void nativeAdDownloadsItsAssetsRendersAndPlaysMuted() throws Exception {
        AASSdk.getInstance().init(activity, "app-1", "user-1", false);
        // Icon and image both point at the local server, so both downloads get the PNG bytes.
        String icon = AASAPIRequest.server + "/icon.png";
        ad = "{\"format\":\"native\",\"title\":\"Title\",\"cta\":\"Go\",\"ctaUrl\":\"http://127.0.0.1/land\",\"muted\":true,\"icon\":\""
                + icon + "\",\"image\":\"" + AASAPIRequest.server + "/image.png\"}";
        AASNativeAd nativeAd = new AASNativeAd(activity, "mpu", "space-3");
        nativeAd.setAdListener(recorder);
        nativeAd.load();
        // Any event means the load has finished; the assert below expects it to be ready.
        waitFor(() -> events.length() > 0);
        // The icon was saved, with the exact bytes served, to the file AASUtil.getFile names for
        // its URL.
        assertArrayEquals(PNG, Files.readAllBytes(AASUtil.getFile(activity, icon).toPath()));
        assertTrue(requests.contains("/image.png"));
        // A hand-built layout supplies the views that render looks up by these ids.
        LinearLayout root = new LinearLayout(activity);
        TextView title = add(root, new TextView(activity), R.id.aas_native_title);
        TextView cta = add(root, new TextView(activity), R.id.aas_native_cta);
        ImageView iconView = add(root, new ImageView(activity), R.id.aas_native_icon);
        ImageView sound = add(root, new ImageView(activity), View.generateViewId());
        nativeAd.setTitle(title);
        nativeAd.setCallToAction(cta);
        nativeAd.setSoundIcon(sound);
        nativeAd.setClickableViews(new int[]{cta.getId(), sound.getId()});
        assertNotNull(nativeAd.render(root));
        assertEquals("Title", title.getText().toString());
        assertNotNull(((BitmapDrawable) iconView.getDrawable()).getBitmap());
        // "muted":true in the JSON starts the sound muted, and tapping the sound icon turns muting
        // off.
        assertTrue(nativeAd.isVideoSoundMuted());
        sound.performClick();
        assertFalse(nativeAd.isVideoSoundMuted());
        // Tapping the call-to-action gives the click and starts a view intent for ctaUrl.
        cta.performClick();
        assertEquals("ready,show,click,", events.toString());
        assertEquals("http://127.0.0.1/land", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void remoteLoaderReturnsTheBytesOrAnError() {
        List<Object> results = new CopyOnWriteArrayList<>();
        // Errors arrive as strings and successes as byte arrays in one list, so position and type
        // show which call gave what.
        AASRemoteLoader.DownloadResponseListener listener = new AASRemoteLoader.DownloadResponseListener() {
            @Override
            public void onError(String msg) {
                results.add(msg);
            }

            @Override
            public void onResponse(AASRemoteLoader.DownloadResult result) {
                results.add(result.getByteArray());
            }
        };
        AASRemoteLoader.getInstance().get(activity, AASAPIRequest.server + "/icon.png", AASRemoteLoader.FILE_TYPE_BYTES, listener);
        // Waits for each result before the next request, so list order matches call order.
        waitFor(() -> results.size() == 1);
        AASRemoteLoader.getInstance().get(activity, AASAPIRequest.server + "/missing", AASRemoteLoader.FILE_TYPE_BYTES, listener);
        waitFor(() -> results.size() == 2);
        assertArrayEquals(PNG, (byte[]) results.get(0));
        // The 404 from /missing comes back through onError.
        assertTrue(((String) results.get(1)).startsWith("RemoteLoader Error downloading file"));
    }

    /** Waits for the load, then ends the page load that Robolectric's WebView never finishes. */
    private WebView finishPage(Object ad, Class<?> type) throws Exception {
        // Reads the private controller, because the WebView cache is keyed by its hashCode.
        Field field = type.getDeclaredField("mADViewController");
        field.setAccessible(true);
        long id = field.get(ad).hashCode();
        // The cache entry appears once the load has built the ad view.
        waitFor(() -> AASWebViewCache.getInstance().getFromCache(id) != null);
        WebView web = (WebView) ((ViewGroup) AASWebViewCache.getInstance().getFromCache(id).getAdContainer()).getChildAt(0);
        // Ending the page by hand is what the ready event waits on in these tests.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        return web;
    }

    private static <T extends View> T add(ViewGroup root, T view, int id) {
        // Gives the view the id that render or setClickableViews finds it by.
        view.setId(id);
        root.addView(view);
        return view;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 250 rounds 20 ms apart, about 5 s. Each round idles the main looper so callbacks
        // posted from worker threads run, and the final assert fails the test if the condition
        // never held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown as an assertion error so the test stops instead of going on.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Implements both listener interfaces, so one instance serves banner, full-screen and native
     * ads; each callback appends a fixed word and a comma.
     */
    private class Recorder implements AASAd.BannerAdListener, AASAd.FullScreenAdListener {
        public void onShow() { events.append("show,"); }
        public void onClick() { events.append("click,"); }
        public void onReady() { events.append("ready,"); }
        /**
         * Failures record their code and message, so the exact text can be compared.
         */
        public void onFailToLoad(AASError error) { events.append("fail ").append(error.errorCode).append(' ').append(error.message).append(','); }
        public void onDismiss() { events.append("dismiss,"); }
        public void onComplete() { events.append("complete,"); }
        public void onFailToShow() { events.append("failToShow,"); }
    }
}
