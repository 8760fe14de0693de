// Stand-in for InMobi's rendering config (the InMobi SDK is not served here): a = click retries,
// f = clicks turned off.
package com.inmobi.commons.core.configs;

public class h {
    public int a;
    public boolean f;
}
