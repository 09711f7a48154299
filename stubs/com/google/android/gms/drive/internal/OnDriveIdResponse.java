// Stand-in for Play services' Drive answer carrying the drive id of what was made.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class OnDriveIdResponse {

    private final DriveId driveId;

    public OnDriveIdResponse(DriveId driveId) {
        this.driveId = driveId;
    }

    public DriveId getDriveId() {
        return driveId;
    }
}
