uniform mat4 u_MVP_Matrix;
uniform mat4 u_MV_Matrix;
attribute vec4 a_position;
attribute vec2 a_textureCoords;
attribute vec3 a_normal;
varying vec2 v_textureCoords;
varying vec3 v_normal;

void main() {
    v_textureCoords = a_textureCoords;
    v_normal = normalize(vec3(u_MV_Matrix * vec4(a_normal, 0.0)));
    gl_Position = u_MVP_Matrix * a_position;
}
