/*
 * Launcher activity that opens the Settings activity and always shows ads, through an ads manager
 * built with one ad unit id and a null second argument.
 */
package com.fentetra.space;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.LauncherActivity;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;

public class Launcher extends LauncherActivity {
    @Override
    public Class<?> getSettingsActivityClass() {
        return Settings.class;
    }

    @Override
    protected IActivityAdsManager createAdsManager() {
        return new GPSAdsManager(
               "ca-app-pub-0000000000000000/0000000001",
                null
        );
    }

    @Override
    protected boolean displayAds() {
        return true;
    }
}
