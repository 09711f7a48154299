// Stand-in for Play services' analytics service: keeps the hits put to it and hands them on when dispatched.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServiceProxy {

    /** One hit as put: wire parameters, hit time, collect path and commands. */
    public static class Hit {
        public final Map<String, String> params;
        public final long hitTime;
        public final String path;
        public final List<String> commands;

        Hit(Map<String, String> params, long hitTime, String path, List<String> commands) {
            this.params = params;
            this.hitTime = hitTime;
            this.path = path;
            this.commands = commands;
        }
    }

    public final List<Hit> kept = new ArrayList<>();
    public final List<Hit> dispatched = new ArrayList<>();

    public void putHit(Map<String, String> params, long hitTime, String path, List<String> commands) {
        kept.add(new Hit(params, hitTime, path, commands));
    }

    public void dispatch() {
        dispatched.addAll(kept);
        kept.clear();
    }
}
