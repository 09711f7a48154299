package unnamed;

import android.content.DialogInterface;

import com.evnonex.videoeffects.MainActivity;

/**
 * Keeps the length chosen in the length dialog, in seconds; "Original" is the whole video.
 */
public class LengthChoiceListener implements DialogInterface.OnClickListener{
	final MainActivity activity;
	final String[] list;
	
	public LengthChoiceListener(MainActivity activitys, String[] list) {
		this.activity = activitys;
		this.list = list;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.selectedLength = list[which].equals("Original") ? activity.videoDuration : Integer.parseInt(list[which]);
	}

}
