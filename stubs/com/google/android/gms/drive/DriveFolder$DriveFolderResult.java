// Stand-in for Play services' result of a folder operation: status and folder.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.drive.internal.u_2;

public interface DriveFolder$DriveFolderResult extends Result {
    u_2 getDriveFolder();
}
