// Stand-in for Play services' API type: a is the client an operation runs against.
package com.google.android.gms.common.api;

public final class Api {

    public interface a {
    }
}
