package render.gl;

/**
 * The GL capabilities that RenderContext.release enables: blending with source alpha.
 */
public enum BlendMode {
    ALPHA
}
