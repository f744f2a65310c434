// Stand-in: see README.
package com.amaxsoftware.lwpsengine;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;

public abstract class WallpaperRenderer {
    private final Context context;
    private OGEContext ogeContext;

    public WallpaperRenderer(Context context, OGEWallpaper ogeWallpaper) { this.context = context; }

    public Context getContext() { return context; }

    public OGEContext getOgeContext() { return ogeContext; }

    public abstract void initialize(OGEContext ogeContext);

    public abstract void update();

    protected abstract void onStart();

    void onSurfaceCreated() {
        ogeContext = new OGEContext(context);
        initialize(ogeContext);
        onStart();
    }

    void onSurfaceChanged(int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        ogeContext.setViewport(width, height);
    }

    void onDrawFrame() {
        update();
        ogeContext.draw();
    }
}
