/*
 * Draws a model with a plain texture and no lighting, using a shader pair built from this class's
 * string constants. The program and its uniform locations are created in the constructor, so the
 * object must be constructed while a GL context is current, and init does nothing. Each draw binds
 * the model's positions and texture coordinates to attribute indices 0 and 1, uploads the MVP
 * matrix, samples texture unit 0 and draws every triangle.
 */
package com.fentetra.space;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;

public class SphereDrawer implements IDrawer {
    /**
     * Indices 0 and 1 follow the order of the attribute names passed to makeProgram in the
     * constructor.
     */
    private final int mAPosition = 0;
    private final int mATextureCoords = 1;
    private int mProgram;
    private int mMVPMatrixHandle;
    private int mTextureHandle;

    private final String vertexShaderCode =
            "precision highp float;" +
                    "attribute vec4 a_position;" +
                    "attribute vec2 a_textureCoord;" +
                    "uniform mat4 u_MVP_Matrix;" +
                    "varying vec2 v_textureCoord;" +
                    "void main() {" +
                    "  v_textureCoord=a_textureCoord;"+
                    "  gl_Position = u_MVP_Matrix * a_position;" +
                    "}";

    /**
     * Only the rgb channels of the sampled colour are kept and alpha is fixed at 1.0, so any
     * transparency in the texture is dropped.
     */
    private final String fragmentShaderCode =
            "precision highp float;"+
                    "uniform sampler2D texture;"+
                    "varying vec2 v_textureCoord;"+
                    "void main() {" +
                    "  gl_FragColor = vec4(texture2D(texture, v_textureCoord).xyz, 1.0);" +
                    "}";

    public SphereDrawer() {
        mProgram = GLESUitls.makeProgram(vertexShaderCode, fragmentShaderCode, new String[]{"a_position", "a_textureCoord"});

        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
        mTextureHandle = GLES20.glGetUniformLocation(mProgram, "texture");
    }

    @Override
    public void init(Context context, OGEContext ogeContext, Parameters drawerParams) {
    }

    @Override
    public void draw(SceneObject sceneObject) {
        Model model = sceneObject.getModel();
        //Use shader program
        GLES20.glUseProgram(mProgram);
        // Prepare the triangle data
        GLES20.glEnableVertexAttribArray(mAPosition);
        GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3*Float.BYTES, model.getVertexBuffer());
        // Prepare the texture coordinates
        GLES20.glEnableVertexAttribArray(mATextureCoords);
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2*Float.BYTES, model.getTextureCoordsBuffer());
        // Apply a ModelView Projection transformation
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, Matrices.getModelViewProjectionMatrix(sceneObject.getModelMatrix(), sceneObject.getScene().getViewMatrix(), sceneObject.getScene().getProjectionMatrix()), 0);
        //Bind textures
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, model.getTexture());
        // The sampler uniform named texture is set to 0 so it reads from GL_TEXTURE0, the unit the
        // model texture was just bound to. The vertex count is getTrianglesCount()*3, so 20
        // triangles give 60 vertices.
        GLES20.glUniform1i(mTextureHandle, 0);


        // Draw the model
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);
        // Disable vertex array
        GLES20.glDisableVertexAttribArray(mAPosition);
        // Disabling both arrays keeps this drawer's enabled attribute state from leaking into
        // later draws.
        GLES20.glDisableVertexAttribArray(mATextureCoords);
    }
}
