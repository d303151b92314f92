/*
 * Turns a JSON campaign response from the f_2 network base into subclass callbacks. A status of 1
 * stamps the current time through a(long) and parses the "data" object into a CampaignUnit, using
 * the v5 parser when "version" is "v5" and the other parser for any other value. Any other status,
 * or a failed parse, goes to b(status, msg). With requestType 0 the parsing runs on a shared
 * executor, and the unit is passed along with the response's b list. With requestType 1 it runs on
 * the calling thread, and the frames are passed first, then their count. Network errors also end
 * in b, carrying the error's code.
 */
package com.mbridge.msdk.splash.f;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.net.c.b;
import com.mbridge.msdk.foundation.same.net.f_2;
import com.mbridge.msdk.foundation.same.net.k;
import com.mbridge.msdk.foundation.tools.v;
import com.mbridge.msdk.out.Frame;

import java.util.List;

import org.json.JSONObject;

public abstract class c extends f_2<JSONObject> {

    private static final String TAG = "c";

    // 0: the unit is parsed on the executor and handed over whole, 1: it is parsed here and its frames are handed over
    private int requestType;

    /**
     * Passed to both parsers; it stays null unless a(String) was called before the response
     * arrives, and type 0 reads it later on the executor thread.
     */
    private String unitId;

    public c() {
    }

    public c(int requestType) {
        this.requestType = requestType;
    }

    public final void a(String unitId) {
        this.unitId = unitId;
    }

    @Override // com.mbridge.msdk.foundation.same.net.f_2
    public final void a() {
        super.a();
    }

    @Override // com.mbridge.msdk.foundation.same.net.f_2
    public final void a(k<JSONObject> response) {
        super.a(response);
        // A null response or a null response.c ends handling with no callback at all, for both
        // request types.
        if (response == null || response.c == null) {
            return;
        }
        int type = this.requestType;
        if (type == 0) {
            final List<b> list = response.c.d;
            final JSONObject json = response.a;
            final int status = json.optInt("status");
            if (1 == status) {
                // The time is recorded before parsing, so it is set even when the unit then fails
                // to parse.
                a(System.currentTimeMillis());
                final String version = json.optString("version");
                com.mbridge.msdk.foundation.same.f.b.a().execute(new Runnable() {
                    @Override
                    public void run() {
                        CampaignUnit unit;
                        if ("v5".equals(version)) {
                            unit = CampaignUnit.parseV5CampaignUnit(json.optJSONObject("data"), unitId);
                        } else {
                            unit = CampaignUnit.parseCampaignUnit(json.optJSONObject("data"), unitId);
                        }
                        // Needs both a unit and the b list; otherwise the failure is reported with
                        // status still 1.
                        if (unit != null && list != null) {
                            c.this.a(list, unit);
                            return;
                        }
                        // The unit's own message wins when it is non-empty; otherwise the JSON
                        // "msg" field is used.
                        String msg = unit != null ? unit.getMsg() : null;
                        c.this.b(status, TextUtils.isEmpty(msg) ? json.optString("msg") : msg);
                    }
                });
                return;
            } else {
                b(status, json.optString("msg"));
                return;
            }
        }
        // Any requestType other than 0 or 1 drops the response with no callback.
        if (type != 1) {
            return;
        }
        JSONObject json = response.a;
        int status = json.optInt("status");
        if (1 != status) {
            b(status, json.optString("msg"));
            return;
        }
        a(System.currentTimeMillis());
        CampaignUnit unit = "v5".equals(json.optString("version")) ? CampaignUnit.parseV5CampaignUnit(json.optJSONObject("data"), this.unitId) : CampaignUnit.parseCampaignUnit(json.optJSONObject("data"), this.unitId);
        // An empty frame list counts as failure, so a unit with zero frames reports b(1, msg).
        if (unit == null || unit.getListFrames() == null || unit.getListFrames().size() <= 0) {
            String msg = unit != null ? unit.getMsg() : null;
            b(status, TextUtils.isEmpty(msg) ? json.optString("msg") : msg);
        } else {
            List<Frame> listFrames = unit.getListFrames();
            a(listFrames);
            a(listFrames.size());
        }
    }

    @Override // com.mbridge.msdk.foundation.same.net.f_2
    public final void a(com.mbridge.msdk.foundation.same.net.a.a error) {
        v.d(TAG, "errorCode = " + error.a);
        b(error.a, com.mbridge.msdk.foundation.same.net.f.a.a(error));
    }

    public abstract void a(List<Frame> frames);

    public abstract void a(List<b> list, CampaignUnit campaignUnit);

    public abstract void b(int status, String msg);
}
