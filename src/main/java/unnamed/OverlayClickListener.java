/*
 * Switches the editor into overlay mode, actionMode 1: clears the overlay, temp and trimmed flags,
 * shows the back, gallery, seek and overlay views with the alpha slider, hides sampleText, and
 * refills the gallery from overlayIds with the galleryvisible animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.getfall.android.videofilter.R;
import com.evnonex.videoeffects.MainActivity;

public class OverlayClickListener implements View.OnClickListener{
	
	final MainActivity activity;
	
	
	
	public OverlayClickListener(MainActivity activitys) {
		this.activity = activitys;
	}

	@Override
	public void onClick(View v) {
		
			activity.overlayApplied=false;
			activity.useOverlayTemp=false;
       		// With videoTrimmed false, the next share runs RenderEffectVideoTask, which renders
       		// mode 1 through overlayImage, and not RenderVideoTask.
       		activity.videoTrimmed=false;
			activity.backLayout.setVisibility(View.VISIBLE);
			activity.gallery.setVisibility(View.VISIBLE);
			activity.seekLayout.setVisibility(View.VISIBLE);
			activity.overlayLayout.setVisibility(View.VISIBLE);
			activity.sampleText.setVisibility(View.INVISIBLE);
			
			activity.actionMode = 1;
			AnimationUtils.loadAnimation(activity, R.anim.alpha);
				
			activity.alphaSeek.setVisibility(View.VISIBLE);
			
				// A fresh adapter over overlayIds replaces whatever list mode 2 installed.
				activity.gallery.setAdapter(new GalleryAdapter(activity, activity, activity.overlayIds));
				
				
				 Animation  animationconfiggallery = AnimationUtils.loadAnimation(activity, R.anim.galleryvisible);
				 activity.gallery.setAnimation(animationconfiggallery);	
				 activity.gallery.setVisibility(View.VISIBLE);
			
	
		
	}

}
