/*
 * When playback ends, shows the thumbnail and play button again; VideoResetClickListener hides
 * both when it restarts the preview.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.evnonex.videoeffects.MainActivity;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener{
	final MainActivity activity;
	
	
	public VideoCompletionListener(MainActivity activitys) {
		this.activity = activitys;
	}



	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.thumbnailView.setVisibility(View.VISIBLE);
		activity.playButton.setVisibility(View.VISIBLE);
	}
}
