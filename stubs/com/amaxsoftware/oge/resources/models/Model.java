// Stand-in: see README. Meshes are missing art: each is a placeholder quad.
package com.amaxsoftware.oge.resources.models;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Model {
    private final FloatBuffer vertexBuffer = buffer(-1, -1, 0, 1, -1, 0, 1, 1, 0, -1, -1, 0, 1, 1, 0, -1, 1, 0);
    private final FloatBuffer textureCoordsBuffer = buffer(0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0);
    private final FloatBuffer normalBuffer = buffer(0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1);
    private int texture;
    private final int bumpTexture;
    private final float specularCoefficient;

    public Model(int texture, int bumpTexture, float specularCoefficient) {
        this.texture = texture;
        this.bumpTexture = bumpTexture;
        this.specularCoefficient = specularCoefficient;
    }

    private static FloatBuffer buffer(float... values) {
        return (FloatBuffer) ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
                .put(values).position(0);
    }

    public FloatBuffer getVertexBuffer() { return vertexBuffer; }

    public FloatBuffer getTextureCoordsBuffer() { return textureCoordsBuffer; }

    public FloatBuffer getNormalBuffer() { return normalBuffer; }

    public int getTrianglesCount() { return vertexBuffer.capacity() / 9; }

    public int getTexture() { return texture; }

    public void setTexture(int texture) { this.texture = texture; }

    public int getBumpTexture() { return bumpTexture; }

    public float getSpecularCoefficient() { return specularCoefficient; }
}
