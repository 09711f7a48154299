/*
 * Runs three Play services pieces once under Robolectric and prints what reached them. The folder
 * task runs before the file task because its result supplies the file's parent folder. Five
 * lifecycle steps are replayed onto a recording delegate. A Tracker hit and a periodic
 * AnalyticsTracker dispatch go through one ServiceProxy.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.analytics.ServiceProxy;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.*;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

/** The README's example: drives the Play services fragments once against the stand-ins and prints what reached them. */
@RunWith(RobolectricTestRunner.class)
public class FragmentsExample {

    @Test
    @SuppressWarnings("unchecked")
    public void run() {
        r client = new r();
        DriveService drive = client.gp();
        CreateFolderTask folderTask = new CreateFolderTask(new u_2(drive.root), new MetadataChangeSet("Videos"));
        // The cast to Api.a selects the overload for a general client, which in DriveOperation
        // casts back to the Drive client type.
        folderTask.a((Api.a) client);
        // If no result has arrived by now, getResult is null and this line throws a
        // NullPointerException.
        u_2 folder = ((DriveFolder.DriveFolderResult) folderTask.getResult()).getDriveFolder();
        CreateFileTask fileTask = new CreateFileTask(folder, new Contents(), new MetadataChangeSet("clip"), 1, true, "clip.mp4");
        fileTask.a((Api.a) client);
        DriveFolder.DriveFileResult file = (DriveFolder.DriveFileResult) fileTask.getResult();
        System.out.println("drive: folder " + folder.getDriveId().getResourceId() + ", file " + file.getDriveFile().getDriveId().getResourceId() + ", status " + file.getStatus().getStatusCode());
        for (Map.Entry<String, Object> item : drive.items.entrySet()) {
            // Only file requests, and folder requests that have a parent, are listed.
            if (item.getValue() instanceof CreateFileRequest f)
                System.out.println("  " + item.getKey() + ": file '" + f.title + "' in " + f.parent.getResourceId() + ", contents closed " + f.contents.isClosed());
            else if (item.getValue() instanceof CreateFolderRequest f && f.parent != null)
                System.out.println("  " + item.getKey() + ": folder '" + f.metadata + "' in " + f.parent.getResourceId());
        }

        a holder = new a();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // The steps are queued in lifecycle order, inflate through resume, before any delegate
        // exists.
        a.a(holder).add(new InflateStep(holder, null, null, null));
        a.a(holder).add(new CreateStep(holder, null));
        a.a(holder).add(new CreateViewStep(holder, container, null, null, null));
        a.a(holder).add(new StartStep(holder));
        a.a(holder).add(new ResumeStep(holder));
        StringBuilder calls = new StringBuilder("lifecycle replayed:");
        // The delegate appends one word per call, so the printed line shows which queued steps
        // reached it and in what order.
        new LifecycleDispatchDelegate(holder).a(new LifecycleDelegate() {
            public void onInflate(Activity activity, Bundle attrs, Bundle state) { calls.append(" inflate"); }
            public void onCreate(Bundle state) { calls.append(" create"); }
            public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) { calls.append(" create-view"); return new View(container.getContext()); }
            public void onStart() { calls.append(" start"); }
            public void onResume() { calls.append(" resume"); }
        });
        System.out.println(calls + "; container views " + container.getChildCount() + ", queue left " + a.a(holder).size());

        ServiceProxy proxy = new ServiceProxy();
        Tracker tracker = new Tracker(container.getContext(), proxy);
        tracker.campaignUrl = "http://example.com/?utm_source=readme&utm_medium=example";
        // send copies this immutable Map.of into a HashMap before anything is added; &ht is given,
        // so Tracker.finalizeHit, which only fills a missing &ht, leaves it at 1000.
        tracker.send(Map.of("&t", "event", "&tid", "UA-1", "&ht", "1000"));
        // A TreeMap sorts the kept parameters by key, so the output order is stable.
        System.out.println("hit kept: " + proxy.kept.get(0).path + " " + new TreeMap<>(proxy.kept.get(0).params));
        new AnalyticsTracker(proxy, 30).start();
        // Advances the main looper's clock by 30 s, matching the 30 x 1000 ms delay that start()
        // set, and runs the messages that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        System.out.println("after 30 s: dispatched " + proxy.dispatched.size() + ", kept " + proxy.kept.size());
    }
}
