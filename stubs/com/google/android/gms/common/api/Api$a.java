// Stand-in for Play services' API client type: the client an operation runs against.
package com.google.android.gms.common.api;

public interface Api$a {
}
