// Stand-in for Play services' Drive file contents: only remembers whether it was closed.
package com.google.android.gms.drive;

public class Contents {

    private boolean closed;

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
