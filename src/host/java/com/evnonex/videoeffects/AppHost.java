/*
 * Drives the app in the JVM under Robolectric and prints what its screens show. start() sets up
 * LaunchActivity and prints it; with the video property set, it taps Start and lets pick() answer
 * the recorded picker request, then prints whatever MainActivity the launch screen starts. pick
 * first calls registerVideo, which gives ShadowMediaMetadataRetriever the frame, duration and
 * rotation that ffprobe reports. It also registers a provider for the media authority, so the
 * picked content URI resolves to that path. The print methods list visible views that have an app
 * id or text, then the dialogs still showing and the latest toast.
 */
package com.evnonex.videoeffects;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.getfall.android.videofilter.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of a run under Robolectric: starts LaunchActivity and prints its screen; given
 * -Dvideo=FILE, taps Start, answers the video picker as the system would and prints the editor.
 * Run: mvn -q test -Dtest=AppHost [-Dvideo=clip.mp4]
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        // setupActivity takes the activity through create, start and resume and makes it visible,
        // so the printed tree is the one a user would see.
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        print(launch);
        String video = System.getProperty("video");
        if (video != null) {
            // The click must come first: pick reads the picker request that Start records, and
            // with none its .intent lookup throws a NullPointerException.
            launch.findViewById(R.id.start).performClick();
            // Made absolute so that ffprobe, the shadow metadata keys and the _data column all get
            // the same string, whatever the working directory.
            MainActivity editor = pick(launch, new File(video).getAbsolutePath());
            // A null editor means the launch screen refused the file or started nothing, so the
            // launch screen is printed instead, with its toast.
            print(editor != null ? editor : launch);
        }
    }

    /** The media framework's view of a file: frame size, duration and rotation, read with ffprobe. */
    public static void registerVideo(String path) throws Exception {
        // ffprobe must be on the PATH; v:0 limits the probe to the first video stream, and
        // noprint_wrappers leaves only key=value lines.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=width,height:stream_side_data=rotation:format=duration",
                "-of", "default=noprint_wrappers=1", path).start();
        Map<String, String> info = new HashMap<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(probe.getInputStream()));
        for (String line; (line = reader.readLine()) != null; ) {
            // Each line splits at its first '='; a repeated key keeps its last value, and a line
            // with no '=' makes substring throw.
            info.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
        }
        // Waiting only after reading to the end keeps a full output pipe from blocking the probe.
        probe.waitFor();
        // With no width, no video stream was reported, and nothing is registered for the path.
        if (info.containsKey("width")) {
            // ffprobe counts the display rotation anticlockwise, Android clockwise
            int rotation = (360 - (int) Double.parseDouble(info.getOrDefault("rotation", "0"))) % 360;
            // Example: an ffprobe rotation of -90 gives (360 + 90) % 360 = 90, so a 1920x1080
            // stream gets a 1080x1920 frame because 90 % 180 is not 0; with no rotation entry, the
            // rotation is 0 and the frame keeps width x height.
            int width = Integer.parseInt(info.get("width"));
            int height = Integer.parseInt(info.get("height"));
            // the frame that MainActivity and LaunchActivity read at 1500 microseconds, turned for display
            ShadowMediaMetadataRetriever.addFrame(path, 1500, rotation % 180 == 0
                    ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    : Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888));
            // Duration arrives in seconds, so 12.345 becomes 12345 ms; metadata values are stored
            // as strings.
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                    String.valueOf(Math.round(Double.parseDouble(info.get("duration")) * 1000)));
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION,
                    String.valueOf(rotation));
        }
    }

    /** Answers the open video picker with a content URI whose _data is path; returns the editor it opens, if any. */
    public static MainActivity pick(LaunchActivity launch, String path) throws Exception {
        registerVideo(path);
        // "media" is the authority of MediaStore URIs, so resolver queries on the picked URI land
        // here; every query gets one row whose _data is path, whatever the URI or projection.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Video.Media.DATA });
                cursor.addRow(new Object[] { path });
                return cursor;
            }
            public String getType(Uri uri) { return "video/*"; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        // This is the picker request left by the Start click; clearing afterwards leaves only what
        // the result handling starts, for getNextStartedActivity below.
        Intent picker = shadowOf(launch).getNextStartedActivityForResult().intent;
        shadowOf(launch).clearNextStartedActivities();
        // The id 1 is arbitrary, since the provider's query ignores the URI.
        Intent picked = new Intent().setData(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1"));
        // receiveResult finds the request code recorded with this picker intent and calls
        // onActivityResult with it.
        shadowOf(launch).receiveResult(picker, Activity.RESULT_OK, picked);
        Intent editor = shadowOf(launch).getNextStartedActivity();
        // The editor intent is replayed into a new MainActivity that is taken through create,
        // start and resume.
        return editor == null ? null : Robolectric.buildActivity(MainActivity.class, editor).setup().get();
    }

    /** Prints what the screen shows: the activity's views, its open dialogs and the last toast. */
    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (closing)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        // The shown list can keep dialogs that were later dismissed, hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("  -- dialog");
                print(dialog.getWindow().getDecorView(), "    ");
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // App resource ids carry package byte 0x7f (for example 0x7f0a0012 >>> 24 = 0x7f), while
        // framework ids and NO_ID (-1 >>> 24 = 0xff) fail the test, so getResourceEntryName is
        // asked only for app ids.
        boolean ours = (view.getId() >>> 24) == 0x7f;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (ours || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName()
                    + (ours ? " " + view.getResources().getResourceEntryName(view.getId()) : "")
                    + (text.isEmpty() ? "" : " \"" + text + "\"")
                    + (view instanceof VideoView ? " " + shadowOf((VideoView) view).getVideoPath() : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the parent's indent, so the listing is flat, in tree order.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
