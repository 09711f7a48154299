/*
 * Keeps the activity given at construction; each click, whatever view it comes from, only calls
 * showLengthDialog on that activity.
 */
package unnamed;

import android.view.View;

import com.evnonex.videoeffects.MainActivity;

/**
 * Button handler that hands processing straight to MainActivity.showLengthDialog().
 */
public class ProcessClickListener implements View.OnClickListener{

final MainActivity activity;
	
	
	
	public ProcessClickListener(MainActivity activitys) {
		this.activity = activitys;
	}

	
	
	@Override
	public void onClick(View v) {
		
		activity.showLengthDialog();
		
	}

	
	
}
