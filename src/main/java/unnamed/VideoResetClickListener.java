/*
 * Starts the preview: clears the thumbnail background that ShareClickListener may set, shows the
 * video view and calls preparePlayback. It then hides the play button and thumbnail that
 * VideoCompletionListener shows when playback ends.
 */
package unnamed;

import android.view.View;

import com.evnonex.videoeffects.MainActivity;

public class VideoResetClickListener implements View.OnClickListener{
	final MainActivity activity;

	
	
	public VideoResetClickListener(MainActivity activitys) {
		this.activity = activitys;
	}

	@Override
	public void onClick(View v) {
		activity.videoView.setBackgroundDrawable(null);
		activity.videoView.setVisibility(View.VISIBLE);
		MainActivity.preparePlayback(activity);
		activity.playButton.setVisibility(View.INVISIBLE);
		activity.thumbnailView.setVisibility(View.INVISIBLE);
		
	}

}
