/*
 * Loads GLSL ES 3.0 shader source through native code at construction and keeps the returned
 * handle. Factory methods can prepend shared headers. The vertex header computes a fog factor into
 * _vFogFactor, and the fragment header reads that value and blends toward _FogColor.
 */
package com.sysazo.components.map3.render.ndk.mapengine

class NativeGL3Shader private constructor(val type: ShaderType, val source: String) {

    enum class ShaderType {
        VERTEX,
        FRAGMENT,
    }

    companion object {
        fun createVertexShader(source: String) = NativeGL3Shader(ShaderType.VERTEX, source);
        /**
         * The header starts with #version, so the source passed here must not declare its own
         * version. The fog factor is 1 minus (end - depth)/(end - start), clamped to 0..1. With
         * start 100 and end 300, a depth of 200 gives 0.5, 50 gives 0 and 400 gives 1. The source
         * must call _ApplyFogFactor for _vFogFactor to be set.
         */
        fun createVertexShaderWithCommonHeader(source: String) = createVertexShader("""#version 300 es
uniform mat4 _Model;
uniform mat4 _View;
uniform mat4 _Projection;

uniform mat4 _ModelView;
uniform mat4 _ModelViewProjection;

/* フォグ有効フラグ */
uniform bool _FogEnableFlag;
/* フォグの有効距離(start, end) */
uniform vec2 _FogDistance;

smooth out float _vFogFactor;

float _GetFogFactor(vec4 viewSpacePos) {
    float fogCoord = abs(viewSpacePos.z / viewSpacePos.w);
    float start = _FogDistance.x;
    float end = _FogDistance.y;
    float factor = (end - fogCoord) / (end - start);
    factor = 1.0 - clamp(factor, 0.0, 1.0);
    return factor;
}

void _ApplyFogFactor(vec4 viewSpacePos) {
    _vFogFactor = _FogEnableFlag ? _GetFogFactor(viewSpacePos) : 0.0;
}
""" + source)

        fun createFragmentShader(source: String) = NativeGL3Shader(ShaderType.FRAGMENT, source);
        fun createFragmentShaderWithCommonHeader(source: String) = createFragmentShader("""#version 300 es
precision mediump float;

in float _vFogFactor;

/* フォグの色 */
uniform vec4 _FogColor;

vec4 _GetFragColorWithFog(vec4 baseColor) {
    return mix(baseColor, _FogColor, _vFogFactor);
}
""" + source)
    }

    /**
     * Loaded once per object, with type selecting the vertex or the fragment loader.
     */
    private val instance = when (type) {
        ShaderType.VERTEX -> ndkLoadVertexShader(source)
        ShaderType.FRAGMENT -> ndkLoadFragmentShader(source)
    }

    fun getInstance() = instance

    private external fun ndkLoadVertexShader(source: String): Long
    private external fun ndkLoadFragmentShader(source: String): Long
}
