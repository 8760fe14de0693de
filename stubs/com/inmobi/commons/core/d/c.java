// Stand-in for InMobi's error reporter (the InMobi SDK is not served here): keeps what it is
// handed.
package com.inmobi.commons.core.d;

import java.util.ArrayList;
import java.util.List;

public class c {

    private static final c INSTANCE = new c();

    public final List<b> b = new ArrayList<b>();

    public static c a() {
        return INSTANCE;
    }

    public void a(b error) {
        b.add(error);
    }
}
