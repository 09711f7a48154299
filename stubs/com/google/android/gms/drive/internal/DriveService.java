// Stand-in for Play services' Drive service: a small in-memory drive.
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveId;

import java.util.LinkedHashMap;
import java.util.Map;

public class DriveService {

    /** Answered when the parent is not a folder of this drive. */
    public static final Status NO_FOLDER = new Status(1);

    /** The root folder, there from the start. */
    public final DriveId root = new DriveId("root");

    /** Resource id to the request that made it: folders are CreateFolderRequests, files CreateFileRequests. */
    public final Map<String, Object> items = new LinkedHashMap<>(Map.of("root", new CreateFolderRequest(null, "root")));

    public void a(CreateFolderRequest request, c callback) {
        make(request.parent, request, callback);
    }

    public void a(CreateFileRequest request, c callback) {
        make(request.parent, request, callback);
    }

    private void make(DriveId parent, Object request, c callback) {
        if (!(items.get(parent.getResourceId()) instanceof CreateFolderRequest)) {
            callback.o(NO_FOLDER);
            return;
        }
        DriveId id = new DriveId("id" + items.size());
        items.put(id.getResourceId(), request);
        callback.a(new OnDriveIdResponse(id));
    }
}
