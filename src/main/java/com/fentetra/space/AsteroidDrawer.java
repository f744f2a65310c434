/*
 * Draws a textured, bump-mapped, lit model with a shader program loaded from raw resources. init
 * builds the program and caches its uniform locations in the fields, so it must run before draw.
 * Each draw reads the scene's matrices, lights and eye, feeds the model's position,
 * texture-coordinate and normal buffers to attribute indices 0 to 2, binds the colour and bump
 * textures to units 0 and 1, sets the uniforms and issues one triangle draw. The attribute arrays
 * enabled in draw are disabled again before it returns.
 */
package com.fentetra.space;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.lights.Lights;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;

public class AsteroidDrawer implements IDrawer {
    private int mProgram;
    private int mMVPMatrixHandle;
    private int mMVMatrixHandle;
    /**
     * Like the matrix handles above, these fields hold uniform locations looked up in init, not
     * light colours or directions themselves.
     */
    private int mAmbientLightColor;
    private int mDirectionalLightDirection;
    private int mDirectionalLightColor;

    private int mEyePosition;
    private int mAntiEye;
    private int mSpecularCoefficient;
    /**
     * These attribute indices match the order of the names passed to makeProgram in init:
     * position, texture coordinates, normal.
     */
    private final int mAPosition = 0;
    private final int mATextureCoords = 1;
    private final int mANormal = 2;

    public AsteroidDrawer(){
        
    }

    @Override
    public void init(Context context, OGEContext ogeContext, Parameters drawerParams) {
        mProgram = GLESUitls.makeProgram(context, R.raw.shader__asteroid__vertex, R.raw.shader__asteroid__fragment,
                new String[]{"a_position", "a_textureCoords", "a_normal"});

        // Locations are fetched once here and reused on every draw. A name the shader lacks or
        // drops yields -1, and GL silently ignores uniform calls on -1.
        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
        GLESUitls.checkGlError("glGetUniformLocation");
        mMVMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MV_Matrix");
        GLESUitls.checkGlError("glGetUniformLocation");
        mAmbientLightColor = GLES20.glGetUniformLocation(mProgram, "u_sceneAmbientColor");
        GLESUitls.checkGlError("glGetUniformLocation");
        mDirectionalLightDirection = GLES20.glGetUniformLocation(mProgram, "u_directionalLightDirection");
        GLESUitls.checkGlError("glGetUniformLocation");
        mDirectionalLightColor = GLES20.glGetUniformLocation(mProgram, "u_directionalLightColor");
        GLESUitls.checkGlError("glGetUniformLocation");

        mEyePosition = GLES20.glGetUniformLocation(mProgram, "u_eyePosition");
        GLESUitls.checkGlError("glGetUniformLocation");

        mAntiEye = GLES20.glGetUniformLocation(mProgram, "u_antiEye");
        GLESUitls.checkGlError("glGetUniformLocation");

        mSpecularCoefficient = GLES20.glGetUniformLocation(mProgram, "u_specularCoefficient");
        GLESUitls.checkGlError("glGetUniformLocation");


    }

    @Override
    public void draw(SceneObject sceneObject) {
        Model model = sceneObject.getModel();
        float[] modelMatrix = sceneObject.getModelMatrix();
        float[] projectionMatrix = sceneObject.getScene().getProjectionMatrix();
        float[] viewMatrix = sceneObject.getScene().getViewMatrix();
        final float[] mvpMatrix = Matrices.getModelViewProjectionMatrix(modelMatrix, viewMatrix, projectionMatrix);
        float[] mvMatrix = new float[16];
        // The MV matrix is view times model, so with Android's column-major Matrix the model
        // transform applies first. It is sent to the shader alongside the MVP.
        Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);

        Lights lights = sceneObject.getScene().getLights();


        //Use shader program
        GLES20.glUseProgram(mProgram);
        // Prepare the triangle data
        GLES20.glEnableVertexAttribArray(mAPosition);
        // A stride of 3*Float.BYTES, which is 12 bytes, means tightly packed x,y,z triples per
        // vertex. Texture coordinates use 8-byte u,v pairs and normals 12-byte triples, all
        // indexed by the same vertex number. For example, 100 triangles draw 300 vertices.
        GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3*Float.BYTES, model.getVertexBuffer());
        // Prepare the texture coordinates
        GLES20.glEnableVertexAttribArray(mATextureCoords);
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2*Float.BYTES, model.getTextureCoordsBuffer());

        GLES20.glEnableVertexAttribArray(mANormal);
        GLES20.glVertexAttribPointer(mANormal, 3, GLES20.GL_FLOAT, false, 3*Float.BYTES, model.getNormalBuffer());
        //Bind textures
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, model.getTexture());
        //Bind bump texture
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        // glActiveTexture must come before each bind because glBindTexture attaches to the
        // currently active unit. Swapping the order would put the bump map on unit 0.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, model.getBumpTexture());
        // Unlike the other uniforms, these sampler locations are looked up on every draw. The
        // values 0 and 1 tie u_texture0 and u_texture1 to the units bound just above.
        int tex0Handle = GLES20.glGetUniformLocation(mProgram, "u_texture0");
        GLES20.glUniform1i(tex0Handle, 0);
        int texBHandle = GLES20.glGetUniformLocation(mProgram, "u_texture1");
        GLES20.glUniform1i(texBHandle, 1);

        // Apply a ModelView Projection transformation
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(mMVMatrixHandle, 1, false, mvMatrix, 0);
        float[] ambColor = lights.getAmbientColor();
        GLES20.glUniform3f(mAmbientLightColor, ambColor[0], ambColor[1], ambColor[2]);
        float[] direction = lights.getDirectionalLight().getDirection();
        GLES20.glUniform3f(mDirectionalLightDirection, direction[0], direction[1], direction[2]);
        float[] dirColor = lights.getDirectionalLight().getColor();
        GLES20.glUniform3f(mDirectionalLightColor, dirColor[0], dirColor[1], dirColor[2]);

        //for specular lightning
        float[] eyePosition = sceneObject.getScene().getEye().getPosition();
        GLES20.glUniform3f(mEyePosition, eyePosition[0], eyePosition[1], eyePosition[2]);
        // u_antiEye receives the negated result of normalizeVec3 applied to the eye position,
        // while u_eyePosition gets the raw position.
        float[] antiEye = GLESUitls.normalizeVec3(eyePosition);
        GLES20.glUniform3f(mAntiEye, -1.0f * antiEye[0], -1.0f * antiEye[1], -1.0f * antiEye[2]);
        GLES20.glUniform1f(mSpecularCoefficient, model.getSpecularCoefficient());


        // Draw the model
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);
        // Disable vertex array
        GLES20.glDisableVertexAttribArray(mAPosition);

        // Together with index 0 above, all three arrays enabled in draw are turned off, since
        // enabled attribute state is shared GL state that would otherwise carry into later draws.
        GLES20.glDisableVertexAttribArray(mATextureCoords);
        GLES20.glDisableVertexAttribArray(mANormal);
    }
}
