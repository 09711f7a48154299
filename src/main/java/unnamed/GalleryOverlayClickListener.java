package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.getfall.android.videofilter.R;
import com.evnonex.videoeffects.MainActivity;

/**
 * Click handler for gallery-overlay mode (actionMode 2): shows galleryOverlayLayout and hides the
 * alpha slider and overlay preview.
 */
public class GalleryOverlayClickListener implements View.OnClickListener{
final MainActivity activity;
	
	
	public GalleryOverlayClickListener(MainActivity activitys) {
		this.activity = activitys;
	}

	@Override
	public void onClick(View v){
		// Clearing needsRender makes a following share go through RenderEffectVideoTask, not
		// RenderVideoTask.
		activity.needsRender=false;
		activity.galleryLayout.setVisibility(View.VISIBLE);
		activity.gallery.setVisibility(View.VISIBLE);
		activity.actionLayout.setVisibility(View.VISIBLE);
		
		
		
		activity.actionMode = 2;
		
		activity.alphaSeekLayout.setVisibility(View.INVISIBLE);
		activity.galleryOverlayLayout.setVisibility(View.VISIBLE);
		activity.overlayPreview.setVisibility(View.INVISIBLE);
	
			activity.gallery.setAdapter(new GalleryAdapter(activity, activity, activity.galleryOverlayItems));
			activity.galleryOverlaySelected=true;
			
			
	    	Animation animationcongiggallery = AnimationUtils.loadAnimation(activity, R.anim.galleryvisible);
	    	activity.gallery.setAnimation(animationcongiggallery);
				
			activity.gallery.setVisibility(View.VISIBLE);
		
		
	}

}
