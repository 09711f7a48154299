package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.evnonex.videoeffects.MainActivity;

/**
 * Told when the media scanner has scanned a saved file.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener{
	final MainActivity activity;
	
	public MediaScanListener(MainActivity activitys) {
		this.activity = activitys;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		Log.i("Scanned " + path, uri + "");
	}

}
