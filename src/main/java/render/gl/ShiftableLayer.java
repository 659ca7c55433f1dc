package render.gl;

import app.color.FloatColor;

import org.jetbrains.annotations.Nullable;

/**
 * Texture material contract adding an offset and an optional start and end color range.
 */
public interface ShiftableLayer extends TextureMaterial {
    void setOffset(float offsetX, float offsetY);
    void setRange(@Nullable FloatColor startColor, @Nullable FloatColor endColor);
}
