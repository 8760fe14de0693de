/*
 * Holds one click request: a non-negative id, a URL, a parameter map, creation and timestamp times
 * in milliseconds, an attempt count, an atomic flag that starts false, and two booleans for
 * redirect and web view. The two short constructors fill in a random id and the current time for
 * both times, then delegate to the full constructor.
 */
package com.inmobi.rendering.click;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a {
    int a;
    public String b;
    public Map<String, String> c;
    long d;
    long e;
    int f;
    AtomicBoolean g;
    boolean i;
    boolean h;

    public a(String url, boolean allowRedirect, boolean overWebView, int attempts) {
        // Masking with 0x7fffffff clears the sign bit, so the id is never negative; for example,
        // -5 becomes 2147483643.
        this(new Random().nextInt() & 0x7fffffff, url, new HashMap(), allowRedirect, overWebView, attempts, System.currentTimeMillis(), System.currentTimeMillis());
    }

    /**
     * Always passes false for overWebView.
     */
    public a(String url, Map<String, String> params, boolean allowRedirect, int attempts) {
        this(new Random().nextInt() & 0x7fffffff, url, params, allowRedirect, false, attempts, System.currentTimeMillis(), System.currentTimeMillis());
    }

    public a(int clickId, String url, Map<String, String> params, boolean allowRedirect, boolean overWebView, int attempts, long createdTime, long timestamp) {
        this.a = clickId;
        this.b = url;
        this.c = params;
        this.d = createdTime;
        this.e = timestamp;
        this.f = attempts;
        this.g = new AtomicBoolean(false);
        this.i = allowRedirect;
        this.h = overWebView;
    }

    // True once more than the given number of seconds have passed since the stored timestamp.
    public final boolean a(long seconds) {
        // The check runs in milliseconds and is strict: with seconds = 30, exactly 30000 ms
        // elapsed still gives false.
        return System.currentTimeMillis() - this.e > seconds * 1000;
    }
}
