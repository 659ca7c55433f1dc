/*
 * Abstract UI element that owns an optional GL mesh and disposes it together with its buffers when
 * unloaded or destroyed. Both paths set the field to null afterwards, so a second call, or a call
 * before any mesh exists, does nothing. A static helper builds a textured material from the render
 * context for a given texture.
 */
package app.map.control2;

import org.jetbrains.annotations.Nullable;

import app.color.FloatColor;
import app.map.Environment;
import render.gl.Mesh;
import render.gl.RenderContext;
import render.gl.Texture;
import render.gl.TextureMaterial;
import ui.BaseUiElement;

public abstract class MaterialLayer extends BaseUiElement {

  //  MEMBERS

  // GL Render
  @Nullable
  public Mesh renderBuffer;


  //  LIFECYCLE

  public MaterialLayer(Environment env) {
    super(env);
  }

  // Creates a material for the texture, tinted opaque white.
  public static final TextureMaterial _access$createDefaultMaterialInstance(MaterialLayer layer, RenderContext rc, Texture texture) {
    TextureMaterial material = rc.createTransform();
    material.setColorTexture(texture);
    material.setMask(new FloatColor(1.0F, 1.0F, 1.0F, 1.0F));
    return material;
  }


  //  OVERRIDE :: BaseUiElement
  @Override
  public final void onUnload() {
    if (renderBuffer != null) renderBuffer.disposeWithBuffers();
    renderBuffer = null;
  }

  @Override
  public final void onDestroy() {
    if (renderBuffer != null) renderBuffer.disposeWithBuffers();
    renderBuffer = null;
  }
}
