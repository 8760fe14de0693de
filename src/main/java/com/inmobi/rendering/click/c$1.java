/*
 * Thread that fills a new h through com.inmobi.commons.core.configs.b.a().a(config, null). When
 * its field f is false, it builds a click request with web view off and hands it to c.access$4200.
 * Any exception is silently dropped.
 */
package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

public final class c$1 extends Thread {
    final c val$c;
    final String val$a;
    final boolean val$b;

    public c$1(c owner, String url, boolean allowRedirect) {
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
                // The attempt count is one more than c.j.a at the moment the thread runs.
                a clickRequest = new a(this.val$a, this.val$b, false, c.j.a + 1);
                c.access$4200(this.val$c, clickRequest);
            }
        } catch (Exception e) {
        }
    }
}
