/*
 * Checks how Tracker turns a parameter map into a hit put to ServiceProxy, and how
 * AnalyticsTracker moves kept hits to dispatched on a period through main-looper messages. JUnit
 * makes a new instance per test, so each test has its own proxy and tracker. The GoogleAnalytics
 * opt-out is a shared singleton, which the opt-out test sets back to false.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.ServiceProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    final ServiceProxy proxy = new ServiceProxy();
    final Tracker tracker = new Tracker(RuntimeEnvironment.getApplication(), proxy);

    @Test
    public void sendsEncodedHitWithDefaultsClientIdAndTime() {
        tracker.defaults.put("&tid", "UA-1");
        tracker.defaults.put("&t", "default");
        tracker.commands.add("cmd");
        long before = System.currentTimeMillis();
        // Send values override defaults for the same key, and an empty &cid becomes the provider's
        // client id. Keys without the & prefix are dropped and the prefix is stripped from the
        // rest. ht is filled with the send time, and &useSecure 1 selects the secure collect path.
        tracker.send(Map.of("&t", "event", "&cid", "", "&sf", "100", "&useSecure", "1", "local", "x"));
        ServiceProxy.Hit hit = proxy.kept.get(0);
        assertEquals("UA-1", hit.params.get("tid"));
        assertEquals("event", hit.params.get("t"));
        assertEquals(ClientIdProvider.getInstance().getValue("&cid"), hit.params.get("cid"));
        assertFalse(hit.params.containsKey("local"));
        assertTrue(hit.hitTime >= before && hit.hitTime <= System.currentTimeMillis());
        assertEquals(Long.toString(hit.hitTime), hit.params.get("ht"));
        assertEquals("https://ssl.google-analytics.com/collect", hit.path);
        // The tracker's command list reaches the hit as the same object.
        assertSame(tracker.commands, hit.commands);
    }

    @Test
    public void optOutAndSampleRateDropHits() {
        // Either the opt-out or a sample rate of 0 drops the hit, so nothing is kept.
        GoogleAnalytics.getInstance(tracker.context).setAppOptOut(true);
        tracker.send(Map.of("&t", "event"));
        GoogleAnalytics.getInstance(tracker.context).setAppOptOut(false);
        tracker.send(Map.of("&t", "event", "&sf", "0"));
        assertTrue(proxy.kept.isEmpty());
    }

    @Test
    public void campaignJoinsOneHitAndKeepsGivenTime() {
        tracker.campaignUrl = "http://example.com/?utm_source=news&utm_medium=mail&gclid=g1";
        // Campaign parameters join only the first hit, and a given &ht becomes the hit time.
        // Without &useSecure the plain collect path is used, and a non-numeric &ht throws.
        tracker.send(Map.of("&ht", "42"));
        tracker.send(Map.of("&ht", "43"));
        assertEquals(Map.of("ht", "42", "cs", "news", "cm", "mail", "gclid", "g1", "cid", ClientIdProvider.getInstance().getValue("&cid")), proxy.kept.get(0).params);
        assertFalse(proxy.kept.get(1).params.containsKey("cs"));
        assertEquals(43, proxy.kept.get(1).hitTime);
        assertEquals("http://www.google-analytics.com/collect", proxy.kept.get(1).path);
        assertThrows(NumberFormatException.class, () -> tracker.send(Map.of("&ht", "soon")));
    }

    @Test
    public void dispatchesEveryPeriodAndIgnoresOtherMessages() {
        // A period-2 dispatcher and a zero-period one both run; one second in, the hit is still
        // kept.
        AnalyticsTracker dispatcher = new AnalyticsTracker(proxy, 2);
        dispatcher.start();
        new AnalyticsTracker(proxy, 0).start();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        proxy.putHit(Map.of(), 1, "p", null);
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(1, proxy.kept.size());
        looper.idleFor(Duration.ofSeconds(1));
        proxy.putHit(Map.of(), 2, "p", null);
        // After two seconds only the first hit has gone out, and the extra messages with other
        // codes or objects leave that count at one.
        dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(2, AnalyticsTracker.dispatchToken));
        dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(1, "other"));
        looper.idle();
        assertEquals(1, proxy.dispatched.size());
        // Stopping still lets the next dispatch send hit 2, but none follows from either
        // dispatcher: hit 3 is still kept ten seconds on.
        dispatcher.dispatchStopped = true;
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(2, proxy.dispatched.size());
        proxy.putHit(Map.of(), 3, "p", null);
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals(1, proxy.kept.size());
    }
}
