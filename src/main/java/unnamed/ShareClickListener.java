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



/**
 * Picks one of three paths in this order: a pending full render, the unedited input when
 * actionMode is 0, or an effect render for sharing.
 */
@Override
public void onClick(View v) {
	
	activity.actionLayout.setVisibility(View.INVISIBLE);
	activity.videoView.setVisibility(View.INVISIBLE);
	activity.playLayout.setVisibility(View.VISIBLE);
	
	
	if(activity.needsRender){
		MainActivity.setRenderedVideoFilePath(activity, activity.outputDirectory + System.currentTimeMillis() + ".mp4");
		new RenderVideoTask(activity).execute();
	}
	
else if(activity.actionMode==0){
		
	activity.needsRender=false;
    activity.overlayPreview.setVisibility(View.INVISIBLE);
	Bitmap srcBmp =ThumbnailUtils.createVideoThumbnail(MainActivity.getInputVideoPath(activity),MediaStore.Video.Thumbnails.MINI_KIND);
    final Drawable imgBG = new BitmapDrawable(srcBmp);
	Intent in =new Intent(activity,Videosharekit.class);
    ThumbnailUtils.createVideoThumbnail(MainActivity.getInputVideoPath(activity),MediaStore.Video.Thumbnails.MINI_KIND);
    activity.videoView.setBackgroundDrawable(imgBG);
	
    activity.videoView.setVideoPath(MainActivity.getInputVideoPath(activity));
    in.putExtra("filepath", MainActivity.getInputVideoPath(activity));
	
	
	activity.playButton.setVisibility(View.VISIBLE);
activity.	startActivity(in);
	// The interstitial is shown only if it has already loaded; nothing waits for it to load.
	if (MainActivity.getInterstitialAd(activity).isLoaded()) {
	    MainActivity.getInterstitialAd(activity).show();
	}

	}
else {
	// With renderForShare set, mode 2 writes into the rendered path and plays the result once
	// rendering finishes.
	activity.renderForShare=true;
	
	new RenderEffectVideoTask(activity).execute();
}

}



}
