/*
 * Returns the status and u_2 folder exactly as given; FragmentsExample reads getDriveFolder from a
 * folder task's result and uses it as the parent of the file it then creates.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.internal.u_2;

/**
 * A folder operation's status and folder (null on failure).
 */
public class DriveFolderResultImpl implements DriveFolder.DriveFolderResult {

    private final Status status;
    private final u_2 folder;

    public DriveFolderResultImpl(Status status, u_2 folder) {
        this.status = status;
        this.folder = folder;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public u_2 getDriveFolder() {
        return folder;
    }
}
