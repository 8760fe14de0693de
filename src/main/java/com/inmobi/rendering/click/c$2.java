/*
 * Thread that, like its siblings, loads an h and, when its f is false, queues a click request
 * carrying a parameter map through c.access$4200. Failures are reported to
 * com.inmobi.commons.core.d.c rather than dropped.
 */
package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

import java.util.Map;

final class c$2 extends Thread {
    final c this$0;
    final String val$a;
    final Map val$b;
    final boolean val$c;

    c$2(c owner, String url, Map params) {
        super();
        this.this$0 = owner;
        this.val$a = url;
        this.val$b = params;
        // The redirect flag is fixed to true here and is not a constructor argument.
        this.val$c = true;
    }

    @Override
    public final void run() {
        try {
            h config = new h();
            com.inmobi.commons.core.configs.b.a().a(config, null);
            if (!config.f) {
                // This four-argument constructor sets the web-view flag to false.
                a clickRequest = new a(this.val$a, this.val$b, this.val$c, c.j.a + 1);
                c.access$4200(this.this$0, clickRequest);
            }
        } catch (Exception e) {
            com.inmobi.commons.core.d.c.a().a(new com.inmobi.commons.core.d.b(e));
        }
    }
}
