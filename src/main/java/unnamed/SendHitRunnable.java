/*
 * Completes and queues one analytics hit: it adds the tracker's defaults and a client id, and
 * stops if the app has opted out or the tracker drops the hit. Otherwise it merges any pending
 * campaign parameters, encodes the map and passes it to the service proxy with its &ht time, its
 * hit path and the tracker's commands.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

import java.util.Map;

class SendHitRunnable implements Runnable {
 final Tracker tracker;
final   Map hitParams;
    
    SendHitRunnable(Tracker tracker ,Map hitParams) {
        this.tracker=tracker;
    	this.hitParams = hitParams;
    }

    @Override
    public void run() {
    	this.tracker.applyDefaults(this.hitParams);
        // An absent or empty &cid is taken from ClientIdProvider.
        if(TextUtils.isEmpty(((CharSequence)this.hitParams.get("&cid")))) {
        	this.hitParams.put("&cid", ClientIdProvider.getInstance().getValue("&cid"));
        }

        if(!GoogleAnalytics.getInstance(this.tracker.context).getAppOptOut()) {
            if(!this.tracker.shouldDropHit(this.hitParams)) {
                if(!TextUtils.isEmpty(this.tracker.campaignUrl)) {
                    com.google.android.gms.analytics.u_2.a().a(true);
                    Map hitParamsWithCampaign = (new HitBuilders.HitBuilder() {
                    }).setCampaignParamsFromUrl(this.tracker.campaignUrl).build();
                    // putAll lets the campaign values overwrite keys already in the hit.
                    this.hitParams.putAll(hitParamsWithCampaign);
                    com.google.android.gms.analytics.u_2.a().a(false);
                    // Clearing campaignUrl attaches the campaign parameters only to the first hit
                    // sent after it was set.
                    this.tracker.campaignUrl = null;
                }

                this.tracker.finalizeHit(this.hitParams);
                Map<String, String> wireParams = ParamsEncoder.encode(this.hitParams);
                // &ht must hold a decimal long, or Long.parseLong throws NumberFormatException.
                this.tracker.serviceProxy.putHit(wireParams, Long.parseLong((String)this.hitParams.get("&ht")), Tracker.getHitPath(this.tracker,this.hitParams) , this.tracker.commands);
            }

        }
    }
}
