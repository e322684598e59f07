// Stand-in for the GroMore ad SDK's reward record: the SDK is not served by a registry (see README).
// The stand-in service verifies no reward on a server, so the record carries no custom data.
package com.bytedance.msdk.api.reward;

import java.util.HashMap;
import java.util.Map;

public class RewardItem {
    public Map<String, Object> getCustomData() {
        return new HashMap<>();
    }

    public void rewardVerify() {
    }
}
