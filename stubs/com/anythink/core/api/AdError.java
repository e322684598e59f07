// Stand-in for the TopOn ad SDK's error: the SDK is not served by a registry (see README).
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String platformMSG;

    public AdError(String code, String platformMSG) {
        this.code = code;
        this.platformMSG = platformMSG;
    }

    public String getCode() {
        return code;
    }

    public String getPlatformMSG() {
        return platformMSG;
    }

    public String getFullErrorInfo() {
        return "code[" + code + "] platformMSG[" + platformMSG + "]";
    }
}
