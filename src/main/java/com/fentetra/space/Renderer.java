/*
 * Wallpaper renderer that builds the scene from asset configuration files and, on each update,
 * applies the shared settings to the OGE context.
 */
package com.fentetra.space;

import android.content.Context;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.configuration.ConfigurationReader;

public class Renderer extends WallpaperRenderer {
    public Renderer(Context context, OGEWallpaper ogeWallpaper) {
        super(context, ogeWallpaper);
    }

    /**
     * Reads context, resources and scene configuration in that order, then the resources in the
     * asteroids and sparks directories.
     */
    @Override
    public void initialize(OGEContext ogeContext) {
        ConfigurationReader reader = new ConfigurationReader(ogeContext);
        reader.readContextConfigurationFromAssets("context.xml");
        reader.readResourcesConfigurationFromAssets("resources.xml");
        reader.readSceneConfigurationFromAssets("scene.xml");

        reader.readResourcesSceneDir("asteroids");
        reader.readResourcesSceneDir("sparks");
    }

    @Override
    public void update() {
        // All settings are applied on every update; Bg skips reloading its texture when its
        // selection is unchanged.
        API.getSettings(getContext()).apply(getOgeContext());
    }

    @Override
    protected void onStart() {

    }
}
