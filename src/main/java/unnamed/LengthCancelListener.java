package unnamed;

import android.content.DialogInterface;

import com.evnonex.videoeffects.MainActivity;

/**
 * Cancel of the length dialog: drops the chosen length.
 */
public class LengthCancelListener implements DialogInterface.OnClickListener{
	final MainActivity activity;
	
	public LengthCancelListener(MainActivity activitys) {
		this.activity = activitys;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.selectedLength = 0;
	}

}
