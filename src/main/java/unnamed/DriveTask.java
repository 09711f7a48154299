/*
 * Abstract base for drive operations under a parent folder: it keeps the parent, and c turns a
 * bare status into a DriveFolderResult with no folder for subclasses such as CreateFolderTask.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFolder;

public abstract class DriveTask extends DriveOperation {

    final com.google.android.gms.drive.internal.u_2 parent;

    DriveTask(com.google.android.gms.drive.internal.u_2 parent){
            this.parent = parent;
    }

	@Override
	public Result c( final Status status ) {
		return toFolderResult( status );
	}
	
	public DriveFolder.DriveFolderResult toFolderResult( final Status status ) {
		return new DriveFolderResultImpl( status, null );
	}
}
