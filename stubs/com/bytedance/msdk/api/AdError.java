// Stand-in for the GroMore ad SDK's error: the SDK is not served by a registry (see README).
package com.bytedance.msdk.api;

public class AdError {
    public int thirdSdkErrorCode;
    public String thirdSdkErrorMessage;

    public AdError(int code, String message) {
        thirdSdkErrorCode = code;
        thirdSdkErrorMessage = message;
    }
}
