// Stand-in for Play services' Drive id: the resource id of a folder or file.
package com.google.android.gms.drive;

public class DriveId {

    private final String resourceId;

    public DriveId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }
}
