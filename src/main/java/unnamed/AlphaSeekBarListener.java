/*
 * Applies the slider's progress as the alpha of the activity's overlay drawable, stores it in
 * overlayAlpha and sets the drawable again as the overlay layout's background; any exception is
 * printed and swallowed.
 */
package unnamed;

import android.os.Build;
import android.widget.SeekBar;

import com.evnonex.videoeffects.MainActivity;

public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener{
	final MainActivity activity;
	

	
	
	public AlphaSeekBarListener(MainActivity activitys) {
		this.activity = activitys;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		try {
			
			// mutate() keeps this alpha change off other drawables that share the same resource
			// state; Drawable alpha runs from 0 to 255.
			activity.overlayDrawable.mutate().setAlpha(progress);
			activity.overlayAlpha = progress;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
    			
    			activity.overlayLayout.setBackground(activity.overlayDrawable);}
				else{
					activity.overlayLayout.setBackgroundDrawable(activity.overlayDrawable);
				}
					
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

}
