/*
 * Robolectric tests of the launch screen: each test works on a freshly set-up LaunchActivity,
 * presses its buttons or the back key, and checks the intents started, the toasts, the dialogs and
 * whether the activity finishes. Video picking goes through AppHost.pick, and STORE is the store
 * search that More, Free and the back dialog's OK are expected to open.
 */
package com.evnonex.videoeffects;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.getfall.android.videofilter.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private static final String STORE = "market://search?q=pub:ExampleStudio";

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity.
     */
    private final LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);

    @Test
    public void opensFullScreenWithItsButtonsAndInstallsFfmpeg() throws Exception {
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        for (int id : new int[] { R.id.start, R.id.btnMore, R.id.btnFree }) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // Setup alone must leave an executable ffmpeg in the cache dir that answers -version on
        // this host.
        File ffmpeg = new File(activity.getCacheDir(), "ffmpeg");
        assertTrue(ffmpeg.canExecute());
        assertTrue(new String(MainActivityTest.run(ffmpeg.getPath(), "-version")).startsWith("ffmpeg version"));
    }

    @Test
    public void startPicksAVideoAndOpensTheEditorOnIt() throws Exception {
        activity.findViewById(R.id.start).performClick();
        // Peeking leaves the request in place for AppHost.pick to take.
        ShadowActivity.IntentForResult picker = shadowOf(activity).peekNextStartedActivityForResult();
        // Request code 2 is the one StartButtonClickListener uses.
        assertEquals(2, picker.requestCode);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        MainActivity editor = AppHost.pick(activity, MainActivityTest.clip());
        assertEquals(MainActivityTest.clip(), MainActivity.getVideoPath(editor));
    }

    @Test
    public void pickedFilesOfOtherFormatsOrUnreadableAreRefused() throws Exception {
        activity.findViewById(R.id.start).performClick();
        // A .mov is refused by its extension, and no editor starts.
        assertNull(AppHost.pick(activity, "/sdcard/clip.mov"));
        assertEquals("Supports only mp4,3gp,mkv,wmv,flv and avi formats..", ShadowToast.getTextOfLatestToast());
        // A second activity gets its own Start click, which gives pick a fresh picker request.
        LaunchActivity other = Robolectric.setupActivity(LaunchActivity.class);
        other.findViewById(R.id.start).performClick();
        // The upper-case .MP4 passes the format check, but no file exists there, so registerVideo
        // registers no metadata and the media is reported unsupported.
        assertNull(AppHost.pick(other, "/sdcard/broken.MP4"));
        assertEquals("unsupported media file..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAndFreeOpenTheStoreOnlyWithANetwork() {
        activity.findViewById(R.id.btnMore).performClick();
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        // With the default network marked inactive, Free must start nothing and show a toast
        // instead.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        activity.findViewById(R.id.btnFree).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please Check Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeClosing() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A full down-and-up press of back shows a dialog instead of finishing.
        activity.dispatchKeyEvent(back);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        LaunchActivity other = Robolectric.setupActivity(LaunchActivity.class);
        // Calling onKeyDown directly is enough to open the same dialog.
        other.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // Exit finishes without opening the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());
    }
}
