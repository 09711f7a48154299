/*
 * Reports a folder-creation reply to the stored result callback: a drive-id response becomes a
 * result pairing Status.En with a wrapper around that id, and a bare status becomes a result with
 * that status and no folder.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.internal.OnDriveIdResponse;

public class CreateFolderCallback extends com.google.android.gms.drive.internal.c {

    private final a.d<DriveFolder.DriveFolderResult> callback;

    public CreateFolderCallback( a.d<DriveFolder.DriveFolderResult> callback ){
            this.callback = callback;
    }

    @Override
    public void a(OnDriveIdResponse response) {
        callback.a( new DriveFolderResultImpl( Status.En, new com.google.android.gms.drive.internal.u_2(response.getDriveId())) );
    }

    @Override
    public void o(Status status) {
        callback.a( new DriveFolderResultImpl( status, null ) );
    }
}
