/*
 * UI layer that draws crowd information through a native renderer using the map renderer's camera,
 * and reports a change whenever the draw call returns true. It does no per-update work, never
 * consumes gestures, and frees the renderer only on destroy.
 */
package app.map.crowd;

import com.sysazo.components.map3.render.ndk.gl.crowdinfo.NTNvCrowdInfoRenderer;

import app.map.Environment;
import app.map.NavMapRenderer;
import render.gl.GlRenderContext;
import map.mesh.TouchEvent;
import ui.BaseUiElement;

public final class CrowdInfoLayer extends BaseUiElement {

  /**
   * Must be assigned before the first draw or destroy, since neither checks it for null.
   */
  public NTNvCrowdInfoRenderer renderer;

  public CrowdInfoLayer(Environment env) {
    super(env);
  }

  @Override
  public final void update(GlRenderContext glc) {
  }

  @Override
  public final synchronized void drawContent(GlRenderContext rc, Environment env) {
    if (renderer.draw(rc, ((NavMapRenderer) env).camera, false)) {
      notifyChanged();
    }
  }

  @Override
  public final boolean handleGesture(TouchEvent event) {
    return false;
  }

  @Override
  public final void onUnload() {
  }

  @Override
  public final void onDestroy() {
    renderer.destroy();
  }
}
