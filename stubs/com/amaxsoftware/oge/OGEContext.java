// Stand-in: see README.
package com.amaxsoftware.oge;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.amaxsoftware.oge.lights.Lights;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.Parameters;

import java.util.LinkedHashMap;
import java.util.Map;

public class OGEContext {
    private final Context context;
    private final Parameters params = new Parameters();
    private final Map<String, SceneObject> objects = new LinkedHashMap<>();
    private final Eye eye = new Eye();
    private final Lights lights = new Lights();
    private final float[] viewMatrix = new float[16];
    private final float[] projectionMatrix = new float[16];

    public OGEContext(Context context) { this.context = context; }

    public Context getContext() { return context; }

    public Parameters getParams() { return params; }

    public Map<String, SceneObject> getObjects() { return objects; }

    public Eye getEye() { return eye; }

    public Lights getLights() { return lights; }

    public float[] getViewMatrix() {
        float[] p = eye.getPosition();
        Matrix.setLookAtM(viewMatrix, 0, p[0], p[1], p[2], 0, 0, 0, 0, 1, 0);
        return viewMatrix;
    }

    public float[] getProjectionMatrix() { return projectionMatrix; }

    public void setViewport(int width, int height) {
        Matrix.perspectiveM(projectionMatrix, 0, 45, (float) width / height, 1, 100);
    }

    public void draw() {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        objects.values().stream().filter(SceneObject::isVisible).forEach(o -> o.getDrawer().draw(o));
    }

    public static class Eye {
        private final float[] position = new float[3];

        public float[] getPosition() { return position; }
    }
}
