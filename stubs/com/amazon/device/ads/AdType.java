// Stand-in for Amazon APS (not served here): the kinds of ad a bid is for.
package com.amazon.device.ads;

public enum AdType {
    DISPLAY,
    VIDEO
}
