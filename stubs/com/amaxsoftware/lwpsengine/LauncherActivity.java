// Stand-in: see README.
package com.amaxsoftware.lwpsengine;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public abstract class LauncherActivity extends Activity {
    public abstract Class<?> getSettingsActivityClass();

    protected abstract IActivityAdsManager createAdsManager();

    protected abstract boolean displayAds();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (displayAds()) {
            createAdsManager();
        }
        LinearLayout layout = new LinearLayout(this);
        addButton(layout, "Settings", new Intent(this, getSettingsActivityClass()));
        addButton(layout, "Set wallpaper", new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
        setContentView(layout);
    }

    private void addButton(LinearLayout layout, String text, Intent intent) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> startActivity(intent));
        layout.addView(button);
    }
}
