// Stand-in for the Mintegral (mbridge) SDK's Frame; the SDK is not served.
package com.mbridge.msdk.out;

import java.util.List;

import org.json.JSONObject;

/**
 * A group of campaigns shown together, as CampaignUnit parsed it.
 */
public class Frame {

    private final String sessionId;
    private final List<JSONObject> campaigns;

    public Frame(String sessionId, List<JSONObject> campaigns) {
        this.sessionId = sessionId;
        this.campaigns = campaigns;
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<JSONObject> getCampaigns() {
        return campaigns;
    }
}
