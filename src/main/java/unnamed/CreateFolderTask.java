package unnamed;

import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.CreateFolderRequest;

/**
 * Requests a folder under driveApi's drive id with the given metadata; CreateFolderCallback
 * reports the outcome to this task.
 */
public class CreateFolderTask extends DriveTask {

    final MetadataChangeSet metadata;
    final com.google.android.gms.drive.internal.u_2 driveApi2;
    
    public CreateFolderTask(com.google.android.gms.drive.internal.u_2 driveApi, MetadataChangeSet metadata){
    	super(driveApi);
    	this.driveApi2 = driveApi;
        this.metadata = metadata;
    }
    
	@Override
	protected void a(com.google.android.gms.drive.internal.r driveService) {
		driveService.gp().a(
                new CreateFolderRequest(driveApi2.getDriveId(), metadata.gm()),
                new CreateFolderCallback(this)
                
        );
	}

}
