package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.evnonex.videoeffects.MainActivity;

/**
 * Gallery tap: in overlay mode (1) shows the chosen overlay over the preview; in effects mode (2)
 * renders the short preview of the chosen filter.
 */
public class GalleryItemClickListener implements AdapterView.OnItemClickListener{
	final MainActivity activity;
	
	
	public GalleryItemClickListener(MainActivity activitys) {
		this.activity = activitys;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(activity.actionMode==1){
			// overlayPicIds runs parallel to the gallery's overlayIds.
			activity.overlayDrawable = activity.getResources().getDrawable(activity.overlayPicIds[position]);
			activity.overlayDrawable.mutate().setAlpha(activity.overlayAlpha);
			activity.overlayLayout.setBackgroundDrawable(activity.overlayDrawable);
			activity.overlayApplied=true;
		}
		else if(activity.actionMode==2){
			// A tap renders the 3-second preview, not the video to share.
			activity.renderForShare=false;
			activity.effectIndex=position;
			activity.label=activity.filterNames[position];
			new RenderEffectVideoTask(activity).execute();
		}
	}

}
