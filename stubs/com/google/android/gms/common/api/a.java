// Stand-in for Play services' result holder: d is the callback that receives an operation's result.
package com.google.android.gms.common.api;

public class a {

    public interface d<R> {
        void a(R result);
    }
}
