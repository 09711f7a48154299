/*
 * Drives the video-effects activity under Robolectric against a real 16-second clip, and checks
 * rendered files with ffprobe durations and single-pixel reads. The machine's ffmpeg makes that
 * clip once. Before each test the AsyncTask executor runs work on the calling thread, so a click
 * finishes its render before it returns. idle() then drains the main looper so completion
 * callbacks, such as starting the share screen, actually run. open() launches the activity on the
 * shared clip, and done() taps Done and returns the path handed to the share screen. The rotation
 * and command tests use shadowed media metadata and a command-recording FfmpegAndroid instead of
 * real renders.
 */
package com.evnonex.videoeffects;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.example.androidffmpeg.FfmpegAndroid;
import com.facebook.android.Videosharekit;
import com.getfall.android.videofilter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import unnamed.FfmpegProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Path of the generated clip, static so every test in the same JVM reuses one file; null until
     * clip() first runs.
     */
    private static String clip;

    /** A 16 second 64x48 clip, made once with the machine's ffmpeg. */
    static String clip() throws Exception {
        // Only the first call runs ffmpeg; later calls return the cached path.
        if (clip == null) {
            File file = File.createTempFile("clip", ".mp4");
            // A 64x48 test pattern at 10 frames a second for 16 seconds gives 160 frames. The
            // 64x48 size is why pixel() crops at 32,24, the centre, and 16 seconds is the length
            // the duration checks expect.
            run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10", "-t", "16",
                    "-pix_fmt", "yuv420p", file.getPath());
            clip = file.getPath();
        }
        return clip;
    }

    /**
     * Stderr is merged into stdout and read to the end before waitFor, so the tool cannot block on
     * a full pipe. A non-zero exit fails the test with the tool's own output as the message.
     */
    static byte[] run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] output = process.getInputStream().readAllBytes();
        assertEquals(new String(output), 0, process.waitFor());
        return output;
    }

    /**
     * With csv=p=0 ffprobe prints only the number of seconds plus a newline, which trim removes
     * before parsing, so a 16-second clip reads back as about 16.0.
     */
    static double duration(String path) throws Exception {
        return Double.parseDouble(new String(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", path)).trim());
    }

    /** The middle pixel of the first frame, as RGB. */
    static byte[] pixel(String path) throws Exception {
        // Converts the first frame to rgb24, crops the single pixel at x 32, y 24 and writes it
        // raw to stdout, so the result is three bytes: red, green, blue.
        return run("ffmpeg", "-v", "error", "-i", path, "-vf", "format=rgb24,crop=1:1:32:24", "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    }

    /** A path that the media framework cannot open. */
    private static String unreadable() {
        // The shadow retriever throws IllegalArgumentException when this exact path is set as its
        // data source, so the returned string must match the registered one.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/nowhere.mp4"), new IllegalArgumentException());
        return "/nowhere.mp4";
    }

    @Before
    public void renderInPlace() {
        // AsyncTask background work now runs inline on the calling thread, so a render started by
        // a click completes before the click returns. Results posted back to the main thread still
        // wait for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as post-render callbacks and dialog
        // handlers, which do not run by themselves in this looper mode.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity open() throws Exception {
        // clip() is called before the Intent is built so that the static field read on the next
        // line is already set.
        AppHost.registerVideo(clip());
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("videopath", clip)).setup().get();
    }

    /** Taps Done, lets the render finish and returns the file the share screen is opened with. */
    private String done(MainActivity activity) {
        activity.findViewById(R.id.done).performClick();
        idle();
        // getNextStartedActivity consumes the intent it returns, so a second done() on the same
        // activity reads the Intent from the second render, as the effect test relies on.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Videosharekit.class.getName(), share.getComponent().getClassName());
        return share.getStringExtra("filepath");
    }

    @Test
    public void opensOnTheVideoWithItsWarning() throws Exception {
        MainActivity activity = open();
        // The clip was made with -t 16, so 16 is the duration the activity must read from it.
        assertEquals(16, activity.videoDuration);
        assertEquals(View.VISIBLE, activity.thumbnailView.getVisibility());
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
        assertTrue(new File(activity.outputDir).isDirectory() && new File(activity.tempDir).isDirectory());
        // The warning is the latest dialog shown during setup, and its OK view must dismiss it.
        Dialog warning = ShadowDialog.getLatestDialog();
        warning.findViewById(R.id.alertok).performClick();
        assertFalse(warning.isShowing());

        Intent unreadable = new Intent().putExtra("videopath", unreadable());
        // A path the retriever cannot open leaves videoDuration at 10 instead of failing setup.
        assertEquals(10, Robolectric.buildActivity(MainActivity.class, unreadable).setup().get().videoDuration);
    }

    @Test
    public void overlayIsRenderedOverTheVideoAndShared() throws Exception {
        MainActivity activity = open();
        // Opening overlays shows the alpha seek bar and fills the gallery with one entry per
        // overlayIds element.
        activity.findViewById(R.id.ovarlay).performClick();
        assertEquals(View.VISIBLE, activity.alphaSeek.getVisibility());
        assertEquals(activity.overlayIds.length, activity.gallery.getAdapter().getCount());
        // Choosing item 2 must make overlayLayout show the same Drawable object that
        // overlayDrawable holds. Moving the seek bar to 90 must store 90 in overlayAlpha.
        activity.gallery.performItemClick(null, 2, 2);
        assertSame(activity.overlayDrawable, activity.overlayLayout.getBackground());
        activity.alphaSeek.setProgress(90);
        assertEquals(90, activity.overlayAlpha);

        String shared = done(activity);
        assertTrue(shared.startsWith(activity.outputDir));
        assertEquals(16, duration(shared), 0.5);
        // The rendered output lands in outputDir and keeps the 16-second length. Its centre pixel
        // differs from the input's, so the overlay is in the frames.
        assertFalse(Arrays.equals(pixel(clip), pixel(shared)));
    }

    @Test
    public void effectPreviewsThreeSecondsThenRendersTheWholeVideo() throws Exception {
        MainActivity activity = open();
        activity.findViewById(R.id.effects).performClick();
        assertEquals(activity.filterIcons.length, activity.gallery.getAdapter().getCount());
        // Picking effect 1 renders a preview, and idle() lets its completion run before the
        // preview path is read.
        activity.gallery.performItemClick(null, 1, 1);
        idle();
        String preview = MainActivity.getOverlayTempPath(activity);
        // The preview covers only 3 seconds of the 16-second clip, and Play then loads that
        // preview instead of the input.
        assertEquals(3, duration(preview), 0.5);
        activity.playButton.performClick();
        assertEquals(preview, shadowOf(activity.videoView).getVideoPath());

        String shared = done(activity);
        assertEquals(16, duration(shared), 0.5);
        byte[] grey = pixel(shared);
        // Done renders the effect over the whole clip. The asserted effect leaves the centre pixel
        // with equal red, green and blue bytes, that is, grey.
        assertTrue(grey[0] == grey[1] && grey[1] == grey[2]);

        // Item 0 clears the effect, so the next Done renders nothing and shares the input path
        // itself.
        activity.gallery.performItemClick(null, 0, 0);
        assertEquals(clip, done(activity));
    }

    @Test
    public void chosenLengthIsCutOnDone() throws Exception {
        MainActivity activity = open();
        // The length dialog offers five choices. Pressing OK with none picked must open no further
        // dialog, so the latest dialog stays the same list.
        activity.findViewById(R.id.settings).performClick();
        AlertDialog lengths = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(5, lengths.getListView().getCount());
        lengths.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertSame(lengths, ShadowAlertDialog.getLatestAlertDialog());

        activity.findViewById(R.id.settings).performClick();
        lengths = ShadowAlertDialog.getLatestAlertDialog();
        // Picking item 4 sets selectedLength to 16, and Cancel resets it to 0, so a cancelled
        // choice is not kept.
        lengths.getListView().performItemClick(null, 4, 4);
        assertEquals(16, activity.selectedLength);
        lengths.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(0, activity.selectedLength);

        activity.findViewById(R.id.settings).performClick();
        lengths = ShadowAlertDialog.getLatestAlertDialog();
        // Picking item 0 and pressing OK opens a separate notice dialog. After its neutral button
        // closes it, Done cuts the clip to 15 seconds.
        lengths.getListView().performItemClick(null, 0, 0);
        lengths.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(lengths, notice);
        notice.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(15, duration(done(activity)), 0.5);
    }

    @Test
    public void doneWithNothingChosenSharesTheInput() throws Exception {
        // With no effect, overlay or length chosen, Done shares the original clip path unchanged.
        assertEquals(clip(), done(open()));
    }

    @Test
    public void playHidesTheControlsUntilTheEndAndReloadsOnError() throws Exception {
        MainActivity activity = open();
        // Playing hides the play button and thumbnail and loads the input clip; the completion
        // listener, called here by hand, shows both again.
        activity.playButton.performClick();
        assertEquals(View.INVISIBLE, activity.playButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.thumbnailView.getVisibility());
        assertEquals(clip, shadowOf(activity.videoView).getVideoPath());
        shadowOf(activity.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
        assertEquals(View.VISIBLE, activity.thumbnailView.getVisibility());

        // onError reloads the rendered output path while the playing-rendered flag is set, and the
        // input clip otherwise.
        MainActivity.setOutputPath(activity, "/rendered.mp4");
        MainActivity.setPlayingRendered(activity, true);
        shadowOf(activity.videoView).getOnErrorListener().onError(null, 1, 0);
        assertEquals("/rendered.mp4", shadowOf(activity.videoView).getVideoPath());
        MainActivity.setPlayingRendered(activity, false);
        shadowOf(activity.videoView).getOnErrorListener().onError(null, 1, 0);
        assertEquals(clip, shadowOf(activity.videoView).getVideoPath());
    }

    @Test
    public void backDeletesTheTempFoldersAndCloses() throws Exception {
        MainActivity activity = open();
        // Both temp folders get a file first, so the test shows that Back removes non-empty
        // folders and then finishes the activity.
        new File(activity.outputDir + "temp").mkdirs();
        assertTrue(new File(activity.outputDir + "temp/frame.png").createNewFile());
        assertTrue(new File(activity.tempDir + "preview.mp4").createNewFile());
        activity.onBackPressed();
        assertFalse(new File(activity.outputDir + "temp").exists());
        assertFalse(new File(activity.tempDir).exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteDirectoryKeepsAFolderWithANonEmptySubfolder() throws Exception {
        MainActivity activity = open();
        File dir = new File(activity.tempDir, "kept");
        // deleteDirectory removes the files directly inside the folder but leaves a subfolder that
        // still holds a file, together with that file.
        new File(dir, "sub").mkdirs();
        assertTrue(new File(dir, "sub/file").createNewFile());
        assertTrue(new File(dir, "file").createNewFile());
        activity.deleteDirectory(dir.getPath());
        assertFalse(new File(dir, "file").exists());
        assertTrue(new File(dir, "sub/file").exists());
    }

    @Test
    public void shareScreenHandsTheFileToTheShareSheet() {
        Intent intent = new Intent().putExtra("filepath", "/sdcard/out.mp4");
        // On setup the share screen starts a chooser at once. The chooser wraps an ACTION_SEND
        // whose stream extra is the file Uri built from the filepath extra.
        Videosharekit kit = Robolectric.buildActivity(Videosharekit.class, intent).setup().get();
        Intent chooser = shadowOf(kit).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File("/sdcard/out.mp4")), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Each case gets its own path built from width, height and degree, so frames and tags from
     * earlier cases never apply. Width 0 registers no frame, and a null degree registers no
     * rotation tag.
     */
    private static String rotation(MainActivity activity, int width, int height, String degree) {
        String path = "/" + width + "x" + height + "-" + degree + ".mp4";
        if (width > 0) {
            ShadowMediaMetadataRetriever.addFrame(path, 1500, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
        if (degree != null) {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, degree);
        }
        return MainActivity.computeRotationOf(activity, path);
    }

    @Test
    public void computeRotationTurnsByTheRotationTag() throws Exception {
        MainActivity activity = open();
        // Portrait 48x64 and landscape 64x48 frames both turn by the tag: 90 gives one
        // transpose=1, 180 gives two transpose=2, 270 gives three transpose=1, and a missing tag
        // gives no filter. They differ on a non-numeric tag, which turns a portrait frame once and
        // leaves a landscape one alone. A square frame gets no filter even with 90.
        assertEquals("", rotation(activity, 48, 64, "0"));
        assertEquals("transpose=1", rotation(activity, 48, 64, "90"));
        assertEquals("transpose=2,transpose=2", rotation(activity, 48, 64, "180"));
        assertEquals("transpose=1,transpose=1,transpose=1", rotation(activity, 48, 64, "270"));
        assertEquals("", rotation(activity, 48, 64, null));
        assertEquals("transpose=1", rotation(activity, 48, 64, "up"));
        assertEquals("transpose=1", rotation(activity, 64, 48, "90"));
        assertEquals("transpose=2,transpose=2", rotation(activity, 64, 48, "180"));
        assertEquals("transpose=1,transpose=1,transpose=1", rotation(activity, 64, 48, "270"));
        assertEquals("", rotation(activity, 64, 48, "up"));
        assertEquals("", rotation(activity, 64, 48, null));
        assertEquals("", rotation(activity, 48, 48, "90"));
        // no frame: taken as landscape
        assertEquals("transpose=2,transpose=2", rotation(activity, 0, 0, "180"));
        // An unreadable source yields an empty filter and no exception.
        assertEquals("", MainActivity.computeRotationOf(activity, unreadable()));
    }

    /**
     * Returns the argument after the first occurrence of option; a missing option gives index -1
     * and so the command's first element.
     */
    private static String after(List<String> command, String option) {
        return command.get(command.indexOf(option) + 1);
    }

    @Test
    public void ffmpegCommandsCarryTheFilterChainAndTimes() {
        List<List<String>> commands = new ArrayList<>();
        // The subclass records a copy of each command and returns a process that runs true, so
        // commands are built but no video is touched.
        FfmpegAndroid ffmpeg = new FfmpegAndroid() {
            @Override
            public FfmpegProcess createProcess(List<String> command, Context context) {
                commands.add(new ArrayList<>(command));
                return new FfmpegProcess(new ProcessBuilder("true"), context);
            }
        };
        Context context = Robolectric.setupActivity(LaunchActivity.class);
        // The last argument is the length in seconds: 3725 is 1 hour, 2 minutes and 5 seconds,
        // formatted 01:02:05. An empty rotation leaves scale and overlay with no transpose prefix.
        ffmpeg.overlayImage(context, "in.mp4", 64, 48, "transpose=1", "frame.png", "out.mp4", 3725);
        ffmpeg.overlayImage(context, "in.mp4", 64, 48, "", "frame.png", "out.mp4", 5);
        ffmpeg.applyFilter(context, "in.mp4", "sepia", 3, "transpose=1", "out.mp4");
        // a name made at run time, not the interned literal
        ffmpeg.applyFilter(context, "in.mp4", new String("blur"), 3, "", "out.mp4");
        ffmpeg.trimVideo(context, "in.mp4", 75, 15, "out.mp4");

        assertEquals("transpose=1,scale=64x48,overlay", after(commands.get(0), "-filter_complex"));
        assertEquals("01:02:05", after(commands.get(0), "-t"));
        // The overlay image is the last -i input, after the video.
        assertEquals("frame.png", commands.get(0).get(commands.get(0).lastIndexOf("-i") + 1));
        assertEquals("scale=64x48,overlay", after(commands.get(1), "-filter_complex"));
        // The rotation filter comes before the effect's own filter, and the 3-second length
        // appears as 00:00:03.
        assertEquals("transpose=1,hue=h=0.35:s=0.25", after(commands.get(2), "-vf"));
        assertEquals("00:00:03", after(commands.get(2), "-t"));
        assertEquals("boxblur=2:1:cr=0.5:ar=0.5", after(commands.get(3), "-vf"));
        // Trimming starts at 75 seconds, written 00:01:15.0 with a tenths digit, runs for 15
        // seconds and writes to the path given last.
        assertEquals("00:01:15.0", after(commands.get(4), "-ss"));
        assertEquals("00:00:15", after(commands.get(4), "-t"));
        assertEquals("out.mp4", commands.get(4).get(commands.get(4).size() - 1));
    }
}
