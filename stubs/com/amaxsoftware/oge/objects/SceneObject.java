// Stand-in: see README.
package com.amaxsoftware.oge.objects;

import android.opengl.Matrix;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.resources.models.Model;

public class SceneObject {
    private final Model model;
    private final OGEContext scene;
    private final IDrawer drawer;
    private final float[] modelMatrix = new float[16];
    private boolean visible = true;

    public SceneObject(Model model, OGEContext scene, IDrawer drawer, float[] position, float scale) {
        this.model = model;
        this.scene = scene;
        this.drawer = drawer;
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, position[0], position[1], position[2]);
        Matrix.scaleM(modelMatrix, 0, scale, scale, scale);
    }

    public Model getModel() { return model; }

    public OGEContext getScene() { return scene; }

    public IDrawer getDrawer() { return drawer; }

    public float[] getModelMatrix() { return modelMatrix; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; }
}
