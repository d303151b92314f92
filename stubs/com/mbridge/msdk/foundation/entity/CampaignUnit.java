// Stand-in for the Mintegral (mbridge) SDK's CampaignUnit; the SDK is not served.
package com.mbridge.msdk.foundation.entity;

import com.mbridge.msdk.out.Frame;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The "data" of a campaign response: its msg and its frames. Each frame has a session_id and ads:
 * in the older format the ads themselves, in the v5 format indexes into the data's own ads list.
 */
public class CampaignUnit {

    private String msg;
    private List<Frame> listFrames;

    /**
     * @param unitId the ad unit asked for; the unit keeps nothing of it in this stand-in
     * @return null when data is null; the unit's frames are null when data has none
     */
    public static CampaignUnit parseCampaignUnit(JSONObject data, String unitId) {
        return parse(data, false);
    }

    public static CampaignUnit parseV5CampaignUnit(JSONObject data, String unitId) {
        return parse(data, true);
    }

    private static CampaignUnit parse(JSONObject data, boolean v5) {
        if (data == null) {
            return null;
        }
        CampaignUnit unit = new CampaignUnit();
        unit.msg = data.optString("msg", null);
        JSONArray ads = data.optJSONArray("ads");
        JSONArray frames = data.optJSONArray("frames");
        if (frames != null) {
            unit.listFrames = new ArrayList<>();
            for (int i = 0; i < frames.length(); i++) {
                JSONObject frame = frames.optJSONObject(i);
                JSONArray frameAds = frame.optJSONArray("ads");
                List<JSONObject> campaigns = new ArrayList<>();
                for (int j = 0; frameAds != null && j < frameAds.length(); j++) {
                    campaigns.add(v5 && ads != null ? ads.optJSONObject(frameAds.optInt(j)) : frameAds.optJSONObject(j));
                }
                unit.listFrames.add(new Frame(frame.optString("session_id"), campaigns));
            }
        }
        return unit;
    }

    public String getMsg() {
        return msg;
    }

    public List<Frame> getListFrames() {
        return listFrames;
    }
}
