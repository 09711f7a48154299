package unnamed;

import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.CreateFolderRequest;

/**
 * Requests a folder under parent's drive id with the given metadata; CreateFolderCallback
 * reports the outcome to this task.
 */
public class CreateFolderTask extends DriveTask {

    final MetadataChangeSet metadata;
    
    public CreateFolderTask(com.google.android.gms.drive.internal.u_2 parent, MetadataChangeSet metadata){
    	super(parent);
        this.metadata = metadata;
    }
    
	@Override
	protected void a(com.google.android.gms.drive.internal.r driveService) {
		driveService.gp().a(
                new CreateFolderRequest(parent.getDriveId(), metadata.gm()),
                new CreateFolderCallback(this)
                
        );
	}

}
