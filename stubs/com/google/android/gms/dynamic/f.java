// Stand-in for Play services' listener told when the lifecycle delegate has been created.
package com.google.android.gms.dynamic;

public interface f {
    void a(LifecycleDelegate delegate);
}
