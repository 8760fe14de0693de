// Stand-in for InMobi's click manager (the InMobi SDK is not served here): holds the click config
// and queues the clicks its ping threads (c$1, c$2, c$3) hand it. It has no inner classes, since
// those names belong to the threads.
package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

import java.util.ArrayList;
import java.util.List;

public final class c {

    static h j = new h();

    final List<a> k = new ArrayList<a>();

    static void access$4200(c owner, a click) {
        owner.k.add(click);
    }
}
