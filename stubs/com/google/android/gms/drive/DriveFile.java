// Stand-in for Play services' Drive file: a file known by its drive id.
package com.google.android.gms.drive;

public class DriveFile {

    private final DriveId driveId;

    public DriveFile(DriveId driveId) {
        this.driveId = driveId;
    }

    public DriveId getDriveId() {
        return driveId;
    }
}
