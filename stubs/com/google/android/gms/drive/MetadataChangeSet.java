// Stand-in for Play services' Drive metadata change set: just the title.
package com.google.android.gms.drive;

public class MetadataChangeSet {

    private final String title;

    public MetadataChangeSet(String title) {
        this.title = title;
    }

    /** The metadata as sent in a request. */
    public String gm() {
        return title;
    }
}
