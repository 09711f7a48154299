// Stand-in for Play services' Drive request to create a file: parent id, metadata, contents, mode, pin flag, title.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;

public class CreateFileRequest {

    public final DriveId parent;
    public final String metadata;
    public final Contents contents;
    public final int mode;
    public final boolean pinned;
    public final String title;

    public CreateFileRequest(DriveId parent, String metadata, Contents contents, int mode, boolean pinned, String title) {
        this.parent = parent;
        this.metadata = metadata;
        this.contents = contents;
        this.mode = mode;
        this.pinned = pinned;
        this.title = title;
    }
}
