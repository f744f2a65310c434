precision mediump float;
uniform sampler2D u_texture0;
uniform sampler2D u_texture1;
uniform vec3 u_sceneAmbientColor;
uniform vec3 u_directionalLightDirection;
uniform vec3 u_directionalLightColor;
uniform vec3 u_eyePosition;
uniform vec3 u_antiEye;
uniform float u_specularCoefficient;
varying vec2 v_textureCoords;
varying vec3 v_normal;

void main() {
    vec3 normal = normalize(v_normal + vec3(texture2D(u_texture1, v_textureCoords).xy * 2.0 - 1.0, 0.0));
    vec3 light = normalize(-u_directionalLightDirection);
    float specular = pow(max(dot(normal, normalize(light - u_antiEye)), 0.0), u_specularCoefficient) * 5.0 / length(u_eyePosition);
    vec4 color = texture2D(u_texture0, v_textureCoords);
    gl_FragColor = vec4(color.rgb * (u_sceneAmbientColor + u_directionalLightColor * max(dot(normal, light), 0.0))
            + u_directionalLightColor * specular, color.a);
}
