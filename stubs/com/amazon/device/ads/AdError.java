// Stand-in for Amazon APS (not served here): why a bid request got no bid.
package com.amazon.device.ads;

public class AdError {
    /**
     * APS defines more codes, such as NETWORK_TIMEOUT; this stub has two.
     */
    public enum ErrorCode {
        NO_FILL,
        NETWORK_ERROR
    }

    private final ErrorCode code;
    private final String message;
    private final DTBAdLoader adLoader;

    public AdError(ErrorCode code, String message, DTBAdLoader adLoader) {
        this.code = code;
        this.message = message;
        this.adLoader = adLoader;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DTBAdLoader getAdLoader() {
        return adLoader;
    }
}
