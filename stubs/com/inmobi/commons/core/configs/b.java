// Stand-in for InMobi's config store (the InMobi SDK is not served here): fills a config from the
// values it holds.
package com.inmobi.commons.core.configs;

public class b {

    private static final b INSTANCE = new b();

    /** Whether clicks are turned off in the stored config. */
    public boolean f;

    public static b a() {
        return INSTANCE;
    }

    public void a(h config, Object listener) {
        config.f = f;
    }
}
