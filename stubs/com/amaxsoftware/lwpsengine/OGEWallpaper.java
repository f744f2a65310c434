// Stand-in: see README.
package com.amaxsoftware.lwpsengine;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class OGEWallpaper extends WallpaperService {
    public abstract WallpaperRenderer getNewRenderer(OGEWallpaper ogeWallpaper);

    @Override
    public Engine onCreateEngine() { return new OGEEngine(); }

    public class OGEEngine extends Engine implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final WallpaperRenderer renderer = getNewRenderer(OGEWallpaper.this);
        private boolean visible;

        public WallpaperRenderer getRenderer() { return renderer; }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            renderer.onSurfaceCreated();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            renderer.onSurfaceChanged(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            handler.removeCallbacks(this);
            if (visible) {
                handler.post(this);
            }
        }

        @Override
        public void onDestroy() {
            onVisibilityChanged(false);
        }

        @Override
        public void run() {
            renderer.onDrawFrame();
            if (visible) {
                handler.postDelayed(this, 33);
            }
        }
    }
}
