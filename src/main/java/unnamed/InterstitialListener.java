package unnamed;

import com.evnonex.videoeffects.LaunchActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Shows the launch screen's interstitial once it has loaded.
 */
public class InterstitialListener extends AdListener{
	final LaunchActivity activity;
	
	public InterstitialListener(LaunchActivity activitys) {
		this.activity = activitys;
	}

	@Override
	public void onAdLoaded() {
		LaunchActivity.getInterstitialAd(activity).show();
	}

}
