// Stand-in for Play services' Drive folder type: the results of its folder and file operations.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.drive.internal.u_2;

public interface DriveFolder {

    /** The result of a folder operation: status and folder. */
    interface DriveFolderResult extends Result {
        u_2 getDriveFolder();
    }

    /** The result of a file operation: status and file. */
    interface DriveFileResult extends Result {
        DriveFile getDriveFile();
    }
}
