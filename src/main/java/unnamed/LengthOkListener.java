package unnamed;

import android.content.DialogInterface;

import com.evnonex.videoeffects.MainActivity;

/**
 * OK of the length dialog: with a length chosen, shows the duration notice; otherwise nothing.
 */
public class LengthOkListener implements DialogInterface.OnClickListener{
	final MainActivity activity;
	
	public LengthOkListener(MainActivity activitys) {
		this.activity = activitys;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(activity.selectedLength > 0){
			activity.showDurationNotice();
		}
	}

}
