package render.gl;

/**
 * Texture material contract adding a visibility toggle.
 */
public interface VisibilityLayer extends TextureMaterial {
    void setVisible(boolean visible);
}
