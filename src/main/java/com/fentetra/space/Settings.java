/*
 * Settings screen that edits the same shared manager the renderer applies, and always shows ads.
 */
package com.fentetra.space;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsActivity;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;

public class Settings extends SettingsActivity {
    @Override
    public SettingsManager getSettingsManager() {
        // If this call creates the manager, it is built with the application context rather than
        // this activity.
        return API.getSettings(getApplicationContext());
    }

    @Override
    protected IActivityAdsManager createAdsManager() {
        return new GPSAdsManager(
               "ca-app-pub-0000000000000000/0000000001",
               "ca-app-pub-0000000000000000/0000000002"
        );
    }

    @Override
    protected boolean displayAds() {
        return true;
    }

}
