/*
 * Runs the folder and file creation tasks against a client whose drive service records each
 * request in items under the new resource id. Each test then checks the result status and the
 * recorded request. A parent built from the service's root succeeds with Status.En. One built from
 * the id missing fails with DriveService.NO_FOLDER and a null folder or file.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.*;

import org.junit.Test;

public class DriveTasksTest {

    final r client = new r();
    final DriveService drive = client.gp();
    final u_2 missing = new u_2(new DriveId("missing"));

    /**
     * Runs the task with the client cast to Api.a and reads the result the task stores. A plain
     * Api.a of another type makes the task throw ClassCastException, as the last test shows.
     */
    @SuppressWarnings("unchecked")
    <T> T run(DriveOperation task) {
        task.a((Api.a) client);
        return (T) task.getResult();
    }

    @Test
    public void createsFolderOnlyUnderExistingFolder() {
        DriveFolder.DriveFolderResult made = run(new CreateFolderTask(new u_2(drive.root), new MetadataChangeSet("Videos")));
        assertSame(Status.En, made.getStatus());
        CreateFolderRequest request = (CreateFolderRequest) drive.items.get(made.getDriveFolder().getDriveId().getResourceId());
        assertSame(drive.root, request.parent);
        assertEquals("Videos", request.metadata);

        DriveFolder.DriveFolderResult failed = run(new CreateFolderTask(missing, new MetadataChangeSet("Lost")));
        assertSame(DriveService.NO_FOLDER, failed.getStatus());
        assertNull(failed.getDriveFolder());
    }

    @Test
    public void createsFileWithClosedContents() {
        Contents contents = new Contents();
        DriveFolder.DriveFileResult made = run(new CreateFileTask(new u_2(drive.root), contents, new MetadataChangeSet("meta"), 3, true, "clip.mp4"));
        assertSame(Status.En, made.getStatus());
        // Creating a file closes the given contents. The recorded request keeps those same
        // contents with the mode, pinned flag and title.
        assertTrue(contents.isClosed());
        CreateFileRequest request = (CreateFileRequest) drive.items.get(made.getDriveFile().getDriveId().getResourceId());
        assertSame(drive.root, request.parent);
        assertEquals("meta", request.metadata);
        assertSame(contents, request.contents);
        assertEquals(3, request.mode);
        assertTrue(request.pinned);
        assertEquals("clip.mp4", request.title);
    }

    @Test
    public void fileWithoutContentsUnderMissingFolderFails() {
        // Under a missing parent, null contents lead to NO_FOLDER like any other missing-folder
        // case.
        DriveFolder.DriveFileResult failed = run(new CreateFileTask(missing, null, new MetadataChangeSet("meta"), 0, false, "x"));
        assertSame(DriveService.NO_FOLDER, failed.getStatus());
        assertNull(failed.getDriveFile());
    }

    @Test
    public void failureResultsAndForeignClient() {
        Status status = new Status(7);
        CreateFolderTask folderTask = new CreateFolderTask(missing, null);
        CreateFileTask fileTask = new CreateFileTask(missing, null, null, 0, false, null);
        // For both task types, the result built from a failure status carries that identical
        // Status object.
        assertSame(status, folderTask.c(status).getStatus());
        assertSame(status, fileTask.c(status).getStatus());
        assertThrows(ClassCastException.class, () -> folderTask.a(new Api.a() {}));
        assertThrows(ClassCastException.class, () -> fileTask.a(new Api.a() {}));
    }
}
