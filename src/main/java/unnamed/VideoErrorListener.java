/*
 * On any player error, reloads the rendered output if isPlayingRendered is set, else the input
 * video, and registers the activity again as the prepared listener; returning true marks the error
 * handled.
 */
package unnamed;

import android.media.MediaPlayer;

import com.evnonex.videoeffects.MainActivity;

public class VideoErrorListener implements MediaPlayer.OnErrorListener{
	final MainActivity activity;
	public VideoErrorListener(MainActivity activitys) {
		this.activity = activitys;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if(MainActivity.isPlayingRendered(activity)){
			
			
			activity.videoView.setVideoPath(MainActivity.getOutputPath(activity));
			activity.videoView.setOnPreparedListener(activity);}
		
		else{
			
			activity.videoView.setVideoPath(MainActivity.getVideoPath(activity));
			activity.videoView.setOnPreparedListener(activity);
		}
		return true;
	}

}
