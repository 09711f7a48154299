package unnamed;

import android.content.Context;

import com.google.android.gms.analytics.ServiceProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends analytics hits to the analytics service through SendHitRunnable.
 */
public class Tracker {

    final Context context;
    final ServiceProxy serviceProxy;
    /** Campaign URL whose parameters join the next hit only. */
    String campaignUrl;
    final List<String> commands = new ArrayList<>();
    /** Parameters every hit gets unless it has its own. */
    final Map<String, String> defaults = new HashMap<>();

    public Tracker(Context context, ServiceProxy serviceProxy) {
        this.context = context;
        this.serviceProxy = serviceProxy;
    }

    /** Sends a copy of the hit's parameters. */
    public void send(Map<String, String> params) {
        new SendHitRunnable(this, new HashMap<>(params)).run();
    }

    void applyDefaults(Map<String, String> hit) {
        for (Map.Entry<String, String> entry : defaults.entrySet())
            hit.putIfAbsent(entry.getKey(), entry.getValue());
    }

    /** Drops the hit when its client's bucket (of 10000) lies at or past the sample rate &sf (percent). */
    boolean shouldDropHit(Map<String, String> hit) {
        return hit.get("&sf") != null
                && Math.floorMod(hit.get("&cid").hashCode(), 10000) >= Double.parseDouble(hit.get("&sf")) * 100;
    }

    /** Stamps the hit time &ht (milliseconds) on a hit that has none. */
    void finalizeHit(Map<String, String> hit) {
        hit.putIfAbsent("&ht", Long.toString(System.currentTimeMillis()));
    }

    /** The Measurement Protocol collect address, secure when &useSecure is "1". */
    static String getHitPath(Tracker tracker, Map<String, String> hit) {
        return "1".equals(hit.get("&useSecure"))
                ? "https://ssl.google-analytics.com/collect" : "http://www.google-analytics.com/collect";
    }
}
