/*
 * Thread that loads an h and, when its f is false, queues a click request flagged for web view
 * through c.access$4200. Exceptions are swallowed.
 */
package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

public final class c$3 extends Thread {
    final c val$c;
    final String val$a;
    final boolean val$b;

    public c$3(c owner, String url, boolean allowRedirect) {
        super();
        this.val$c = owner;
        this.val$a = url;
        this.val$b = allowRedirect;
    }

    @Override
    public final void run() {
        try {
            h config = new h();
            com.inmobi.commons.core.configs.b.a().a(config, null);
            if (!config.f) {
                // The third argument true marks the request as over a web view, which is the only
                // difference from c$1.
                a clickRequest = new a(this.val$a, this.val$b, true, c.j.a + 1);
                c.access$4200(this.val$c, clickRequest);
            }
        } catch (Exception e) {
        }
    }
}
