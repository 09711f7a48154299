// Stand-in for Play services' result callback: receives an operation's result.
package com.google.android.gms.common.api;

public interface a$d<R> {
    void a(R result);
}
