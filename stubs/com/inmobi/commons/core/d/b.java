// Stand-in for InMobi's error event (the InMobi SDK is not served here).
package com.inmobi.commons.core.d;

public class b {
    public final Exception a;

    public b(Exception e) {
        a = e;
    }
}
