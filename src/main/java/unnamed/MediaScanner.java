package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Hands one file to the media scanner.
 */
public class MediaScanner {

	public void scanFile(Context context, String path, MediaScannerConnection.OnScanCompletedListener listener) {
		MediaScannerConnection.scanFile(context, new String[] { path }, null, listener);
	}

}
