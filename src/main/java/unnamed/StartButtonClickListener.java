package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.evnonex.videoeffects.LaunchActivity;

/**
 * Start: opens the system's video picker; LaunchActivity takes its answer as request 2.
 */
public class StartButtonClickListener implements View.OnClickListener{
	final LaunchActivity activity;
	
	public StartButtonClickListener(LaunchActivity activitys) {
		this.activity = activitys;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 2);
	}

}
