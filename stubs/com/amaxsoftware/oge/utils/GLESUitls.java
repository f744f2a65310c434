// Stand-in: see README.
package com.amaxsoftware.oge.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class GLESUitls {
    public static int makeProgram(String vertexSource, String fragmentSource, String[] attributeNames) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compileShader(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        for (int i = 0; i < attributeNames.length; i++) {
            GLES20.glBindAttribLocation(program, i, attributeNames[i]);
        }
        GLES20.glLinkProgram(program);
        checkGlError("makeProgram");
        return program;
    }

    public static int makeProgram(Context context, int rawVertexId, int rawFragmentId, String[] attributeNames) {
        return makeProgram(readRaw(context, rawVertexId), readRaw(context, rawFragmentId), attributeNames);
    }

    private static String readRaw(Context context, int id) {
        try (Scanner scanner = new Scanner(context.getResources().openRawResource(id))) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new IllegalStateException(op + ": glError " + error);
        }
    }

    public static void deleteTexture(int texture) {
        GLES20.glDeleteTextures(1, new int[]{texture}, 0);
    }

    public static int loadTextureFromAssets(Context context, String path) throws IOException {
        Bitmap bitmap;
        try (InputStream in = context.getAssets().open(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        return ids[0];
    }

    public static float[] normalizeVec3(float[] v) {
        float length = Matrix.length(v[0], v[1], v[2]);
        return new float[]{v[0] / length, v[1] / length, v[2] / length};
    }
}
