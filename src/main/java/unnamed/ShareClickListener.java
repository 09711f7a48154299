/*
 * Share handler: hides the seek layout and video view, shows the thumbnail, then chooses a route.
 * A trimmed video goes to RenderVideoTask. Mode 0 opens Videosharekit on the input video, resets
 * the preview to its thumbnail and shows an interstitial ad if one is loaded. Other modes set
 * renderForShare and run RenderEffectVideoTask.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;

import com.facebook.android.Videosharekit;
import com.evnonex.videoeffects.MainActivity;

public class ShareClickListener implements View.OnClickListener{
	
final MainActivity activity;

public ShareClickListener(MainActivity activitys) {
	this.activity = activitys;
}



@Override
public void onClick(View v) {
	
	activity.seekLayout.setVisibility(View.INVISIBLE);
	activity.videoView.setVisibility(View.INVISIBLE);
	activity.thumbnailView.setVisibility(View.VISIBLE);
	
	
	// videoTrimmed is checked first, so it wins over actionMode: mode 2 with videoTrimmed set
	// still goes to RenderVideoTask.
	if(activity.videoTrimmed){
		// RenderVideoTask replaces this path with a fresh one before trimming.
		MainActivity.setOutputPath(activity, activity.outputDir + System.currentTimeMillis() + ".mp4");
		new RenderVideoTask(activity).execute();
	}
	
else if(activity.actionMode==0){
		
	activity.videoTrimmed=false;
    activity.overlayLayout.setVisibility(View.INVISIBLE);
	Bitmap srcBmp =ThumbnailUtils.createVideoThumbnail(MainActivity.getVideoPath(activity),MediaStore.Video.Thumbnails.MINI_KIND);
    final Drawable imgBG = new BitmapDrawable(srcBmp);
	Intent in =new Intent(activity,Videosharekit.class);
    ThumbnailUtils.createVideoThumbnail(MainActivity.getVideoPath(activity),MediaStore.Video.Thumbnails.MINI_KIND);
    activity.videoView.setBackgroundDrawable(imgBG);
	
    activity.videoView.setVideoPath(MainActivity.getVideoPath(activity));
    in.putExtra("filepath", MainActivity.getVideoPath(activity));
	
	
	activity.playButton.setVisibility(View.VISIBLE);
activity.	startActivity(in);
	// The ad shows only if it has already loaded; nothing waits for it.
	if (MainActivity.getInterstitialAd(activity).isLoaded()) {
	    MainActivity.getInterstitialAd(activity).show();
	}

	}
else {
	// With renderForShare set, mode 2 writes into the output path and shares the result once
	// rendering finishes.
	activity.renderForShare=true;
	
	new RenderEffectVideoTask(activity).execute();
}

}



}
