/*
 * Turns the Drive service's answer to a file creation into a DriveFileResultImpl for the waiting
 * callback. A response becomes the Status.En status with a DriveFile built from the response's
 * drive id, and a failure status is passed on with no file.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.internal.OnDriveIdResponse;

/**
 * The file twin of CreateFolderCallback: reports the new file or the failure status.
 */
public class CreateFileCallback extends com.google.android.gms.drive.internal.c {

    private final a.d<DriveFolder.DriveFileResult> callback;

    public CreateFileCallback( a.d<DriveFolder.DriveFileResult> callback ){
            this.callback = callback;
    }

    @Override
    public void a(OnDriveIdResponse response) {
        callback.a( new DriveFileResultImpl( Status.En, new DriveFile(response.getDriveId())) );
    }

    @Override
    public void o(Status status) {
        callback.a( new DriveFileResultImpl( status, null ) );
    }
}
