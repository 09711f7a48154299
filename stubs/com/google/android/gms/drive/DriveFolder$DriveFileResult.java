// Stand-in for Play services' result of a file operation: status and file.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

public interface DriveFolder$DriveFileResult extends Result {
    DriveFile getDriveFile();
}
