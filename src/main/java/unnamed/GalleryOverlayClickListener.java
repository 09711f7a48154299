package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.getfall.android.videofilter.R;
import com.evnonex.videoeffects.MainActivity;

/**
 * Click handler for gallery-overlay mode (actionMode 2): shows sampleText and hides the
 * alpha slider and overlay preview.
 */
public class GalleryOverlayClickListener implements View.OnClickListener{
final MainActivity activity;
	
	
	public GalleryOverlayClickListener(MainActivity activitys) {
		this.activity = activitys;
	}

	@Override
	public void onClick(View v){
		// Clearing videoTrimmed makes a following share go through RenderEffectVideoTask, not
		// RenderVideoTask.
		activity.videoTrimmed=false;
		activity.backLayout.setVisibility(View.VISIBLE);
		activity.gallery.setVisibility(View.VISIBLE);
		activity.seekLayout.setVisibility(View.VISIBLE);
		
		
		
		activity.actionMode = 2;
		
		activity.alphaSeek.setVisibility(View.INVISIBLE);
		activity.sampleText.setVisibility(View.VISIBLE);
		activity.overlayLayout.setVisibility(View.INVISIBLE);
	
			activity.gallery.setAdapter(new GalleryAdapter(activity, activity, activity.filterIcons));
			activity.useOverlayTemp=true;
			
			
	    	Animation animationconfiggallery = AnimationUtils.loadAnimation(activity, R.anim.galleryvisible);
	    	activity.gallery.setAnimation(animationconfiggallery);
				
			activity.gallery.setVisibility(View.VISIBLE);
		
		
	}

}
