package com.inmobi.rendering.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.inmobi.commons.core.configs.b;

import org.junit.After;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class ClickThreadsTest {
    private final c owner = new c();

    @After
    public void clicksOn() {
        // Sets the flag back after each test, so the test that turns it on cannot affect later
        // ones.
        b.a().f = false;
    }

    @Test
    public void httpClickIsQueuedWithOneMoreAttemptThanTheConfig() {
        // A config value of 2 must give 3 in the queued click.
        c.j.a = 2;
        new c$1(owner, "http://ads.example/click", true).run();
        a click = owner.k.get(0);
        assertEquals("http://ads.example/click", click.b);
        assertEquals(3, click.f);
        assertTrue(click.i);
        assertFalse(click.h);
    }

    @Test
    public void clickWithParamsAlwaysAllowsRedirect() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", "7");
        new c$2(owner, "http://ads.example/p", params).run();
        a click = owner.k.get(0);
        assertEquals(params, click.c);
        assertTrue(click.i);
        assertFalse(click.h);
    }

    @Test
    public void webViewClickIsFlagged() {
        new c$3(owner, "http://ads.example/w", false).run();
        a click = owner.k.get(0);
        assertTrue(click.h);
        assertFalse(click.i);
    }

    @Test
    public void clicksTurnedOffInTheConfigAreDropped() {
        // With this flag on, none of the three click kinds may be queued.
        b.a().f = true;
        new c$1(owner, "http://ads.example/click", true).run();
        new c$2(owner, "http://ads.example/p", new HashMap<String, String>()).run();
        new c$3(owner, "http://ads.example/w", true).run();
        assertTrue(owner.k.isEmpty());
    }

    @Test
    public void clickExpiresAfterTheGivenSeconds() {
        // Created 61 s ago: expired against a 60 s limit, but not against 120 s.
        a click = new a(1, "u", new HashMap<String, String>(), true, false, 1, 0, System.currentTimeMillis() - 61000);
        assertTrue(click.a(60));
        assertFalse(click.a(120));
    }
}
