// Stand-in for Play services' deferred lifecycle helper: holds the delegate, the queued lifecycle steps and the saved state.
package com.google.android.gms.dynamic;

import android.os.Bundle;

import java.util.LinkedList;

public class a {

    private LifecycleDelegate delegate;
    private final LinkedList steps = new LinkedList();
    private Bundle savedState;

    /** The saved state the queued steps wait with; null once they have run. */
    public Bundle getSavedState() {
        return savedState;
    }

    public static void a(a holder, LifecycleDelegate delegate) {
        holder.delegate = delegate;
    }

    /** The queued steps, in the order they run. */
    public static LinkedList a(a holder) {
        return holder.steps;
    }

    public static LifecycleDelegate b(a holder) {
        return holder.delegate;
    }

    public static void a(a holder, Bundle savedState) {
        holder.savedState = savedState;
    }
}
