// Stand-in for Play services' Drive folder: a folder known by its drive id.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class u_2 {

    private final DriveId driveId;

    public u_2(DriveId driveId) {
        this.driveId = driveId;
    }

    public DriveId getDriveId() {
        return driveId;
    }
}
