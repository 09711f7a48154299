/*
 * Packs the values fixed at construction into a CreateFileRequest and sends it through the drive
 * service passed to a, with a CreateFileCallback built around this task. c and toFileResult turn a
 * bare status into a DriveFileResult with no file.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.CreateFileRequest;

/**
 * Sends a CreateFileRequest for a file in parent's drive id, with contents, metadata, mode, pin
 * flag and title.
 */
public class CreateFileTask extends DriveOperation {

    final Contents contents;
    final MetadataChangeSet changeSet;
    final int mode;
    final boolean pinned;
    final String title;
    final com.google.android.gms.drive.internal.u_2 parent;

    public CreateFileTask(com.google.android.gms.drive.internal.u_2 parent, Contents contents, MetadataChangeSet changeSet, int mode, boolean pinned, String title) {
        this.parent = parent;
        this.contents = contents;
        this.changeSet = changeSet;
        this.mode = mode;
        this.pinned = pinned;
        this.title = title;
    }
	
	@Override
	public Result c( final Status status ) {
		return toFileResult( status );
	}

    public DriveFolder.DriveFileResult toFileResult( final Status status ) {
        return new DriveFileResultImpl( status, null );
    }

    @Override
    protected void a(final Api.a apiclient) {
        // The generic client is cast to the drive service type, so any other client type throws
        // ClassCastException.
        a( (com.google.android.gms.drive.internal.r)apiclient );
    }

    protected void a(final com.google.android.gms.drive.internal.r driveService) {
        // Only non-null contents are closed, and a null contents value goes into the request
        // unchanged.
        if ( contents != null )
            contents.close();

        driveService.gp().a(
                new CreateFileRequest(parent.getDriveId(), changeSet.gm(), contents, mode, pinned, title),
                new CreateFileCallback(this)
        );
    }
}
