package unnamed;

import android.content.DialogInterface;

import com.evnonex.videoeffects.MainActivity;

/**
 * OK of the duration notice: applies the chosen length, so that Done cuts the video to it.
 */
public class DurationOkListener implements DialogInterface.OnClickListener{
	final MainActivity activity;
	
	public DurationOkListener(MainActivity activitys) {
		this.activity = activitys;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.videoDuration = activity.selectedLength;
		activity.videoTrimmed = true;
	}

}
