/*
 * Live wallpaper service that creates a Renderer, passing itself as both its Context and its
 * OGEWallpaper.
 */
package com.fentetra.space;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper {
    @Override
    public WallpaperRenderer getNewRenderer(OGEWallpaper ogeWallpaper) {
        return new Renderer(ogeWallpaper, ogeWallpaper);
    }
}
