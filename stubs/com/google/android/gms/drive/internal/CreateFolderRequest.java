// Stand-in for Play services' Drive request to create a folder: parent id and metadata.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class CreateFolderRequest {

    public final DriveId parent;
    public final String metadata;

    public CreateFolderRequest(DriveId parent, String metadata) {
        this.parent = parent;
        this.metadata = metadata;
    }
}
