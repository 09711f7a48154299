// Stand-in for Play services' analytics hit builders: HitBuilder takes campaign parameters from a URL.
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder {

        private static final String[] URL_KEYS = {"utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content", "gclid"};
        private static final String[] HIT_KEYS = {"&cs", "&cm", "&cn", "&ck", "&cc", "&gclid"};

        private final Map<String, String> params = new HashMap<>();

        /** Takes the url's utm_ and gclid parameters that are present, under their Measurement Protocol keys. */
        public HitBuilder setCampaignParamsFromUrl(String url) {
            Uri uri = Uri.parse(url);
            for (int i = 0; i < URL_KEYS.length; i++) {
                String value = uri.getQueryParameter(URL_KEYS[i]);
                if (value != null)
                    params.put(HIT_KEYS[i], value);
            }
            return this;
        }

        public Map<String, String> build() {
            return params;
        }
    }
}
