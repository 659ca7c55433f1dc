package app.map.control2;

import org.jetbrains.annotations.Nullable;

import app.map.Environment;
import gl.Material;
import render.gl.Mesh;
import render.gl.RenderContext;
import render.gl.Texture;
import gl.TintedMaterial;
import mapdata.ColorRGBA;
import ui.BaseUiElement;

/**
 * Owns an optional mesh that is disposed together with its buffers on both unload and destroy.
 */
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
  public static final Material _access$createDefaultMaterialInstance(MaterialLayer layer, RenderContext rc, Texture texture) {
    TintedMaterial material = rc.createMaterial();
    material.setTexture(texture);
    material.setColor(new ColorRGBA(1.0F, 1.0F, 1.0F, 1.0F));
    return material;
  }


  //  OVERRIDE :: BaseUiElement
  @Override
  public final void onUnload() {
    if (renderBuffer != null) renderBuffer.disposeWithBuffers();
    // Cleared after disposal, so a later onUnload or onDestroy does not dispose the same mesh
    // again.
    renderBuffer = null;
  }

  @Override
  public final void onDestroy() {
    if (renderBuffer != null) renderBuffer.disposeWithBuffers();
    renderBuffer = null;
  }
}
