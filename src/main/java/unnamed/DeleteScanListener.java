package unnamed;

import com.evnonex.videoeffects.MainActivity;

/**
 * Told when the media scanner has scanned a deleted file.
 */
public class DeleteScanListener extends MediaScanListener{
	
	public DeleteScanListener(MainActivity activitys) {
		super(activitys);
	}

}
