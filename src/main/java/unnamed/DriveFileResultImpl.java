/*
 * Returns the status and file exactly as given; CreateFileCallback builds it with the response's
 * DriveFile on success and with null beside the failure status otherwise, so callers check
 * getStatus before getDriveFile.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;

/**
 * A file operation's status and file (null on failure).
 */
public class DriveFileResultImpl implements DriveFolder.DriveFileResult {

    private final Status status;
    private final DriveFile file;

    public DriveFileResultImpl(Status status, DriveFile file) {
        this.status = status;
        this.file = file;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public DriveFile getDriveFile() {
        return file;
    }
}
