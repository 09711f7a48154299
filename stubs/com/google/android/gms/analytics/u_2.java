// Stand-in for Play services' analytics usage tracker: one flag set around internal calls.
package com.google.android.gms.analytics;

public class u_2 {

    private static final u_2 INSTANCE = new u_2();

    private boolean internal;

    public static u_2 a() {
        return INSTANCE;
    }

    public void a(boolean internal) {
        this.internal = internal;
    }
}
