/*
 * Checks how the parser c hands a campaign response to its three callbacks, each of which records
 * one line in calls. The helper parser builds an anonymous c for a given request type, and only
 * the unit callback counts down the latch, so the v5 test waits on it before comparing. Each
 * response is wrapped with a single header pair, and every test compares the recorded lines in the
 * order they arrived.
 */
package com.mbridge.msdk.splash.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.net.c.b;
import com.mbridge.msdk.foundation.same.net.k;
import com.mbridge.msdk.out.Frame;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A campaign response becomes a unit, its frames, or a status and message through b. */
@RunWith(RobolectricTestRunner.class)
public class CampaignResponseTest {

    /**
     * A copy-on-write list, because the unit line may be added from a thread other than the
     * test's.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final CountDownLatch called = new CountDownLatch(1);
    /**
     * Request type 0; the frames test builds its own parser with type 1.
     */
    private final c parser = parser(0);

    private c parser(int requestType) {
        return new c(requestType) {
            @Override
            public void a(List<Frame> list) {
                calls.add("frames " + list.size() + " " + list.get(0).getCampaigns().get(0).optString("title"));
            }

            @Override
            public void a(List<b> list, CampaignUnit unit) {
                calls.add("unit " + list.size() + " " + unit.getListFrames().get(0).getCampaigns().get(0).optString("title"));
                called.countDown();
            }

            @Override
            public void b(int status, String msg) {
                calls.add("b " + status + " " + msg);
            }
        };
    }

    private static k<JSONObject> response(String json) throws Exception {
        // Each response carries exactly one header pair, "k" with "v".
        return new k<>(new JSONObject(json), new com.mbridge.msdk.foundation.same.net.c.c(Collections.singletonList(new b("k", "v"))));
    }

    @Test
    public void v5UnitIsParsedOnTheExecutorAndHandedOverWithTheHeaders() throws Exception {
        parser.a("unit-1");
        // The frame's ads [1,0] index into the top-level ads, so the frame's first campaign is the
        // one at index 1, "B"; the count 1 in "unit 1 B" equals the single header pair that
        // response attached.
        parser.a(response("{\"status\":1,\"version\":\"v5\",\"data\":{\"ads\":[{\"title\":\"A\"},{\"title\":\"B\"}],"
                + "\"frames\":[{\"session_id\":\"s\",\"ads\":[1,0]}]}}"));
        assertTrue(called.await(5, TimeUnit.SECONDS));
        assertEquals("[unit 1 B]", calls.toString());
    }

    @Test
    public void requestType1HandsOverFramesOrReportsTheirAbsence() throws Exception {
        c parser = parser(1);
        // With type 1 the first response yields one frame titled "T"; the second has no frames,
        // and the message recorded is the one under data, "no fill", not the top-level "empty".
        parser.a(response("{\"status\":1,\"data\":{\"frames\":[{\"session_id\":\"s\",\"ads\":[{\"title\":\"T\"}]}]}}"));
        parser.a(response("{\"status\":1,\"msg\":\"empty\",\"data\":{\"msg\":\"no fill\"}}"));
        assertEquals("[frames 1 T, b 1 no fill]", calls.toString());
    }

    @Test
    public void failingStatusAndNetworkErrorGoToB() throws Exception {
        // A status of -1 records the top-level msg; the 408 error records its own code and text.
        // The list is checked at once with no waiting, so both lines are added before these calls
        // return.
        parser.a(response("{\"status\":-1,\"msg\":\"bad unit\"}"));
        parser.a(new com.mbridge.msdk.foundation.same.net.a.a(408, "timeout"));
        assertEquals("[b -1 bad unit, b 408 timeout]", calls.toString());
    }
}
