/*
 * Draws wind speed and wind arrows through two native renderers, both scaled to the display
 * density, and keeps one arrow texture per wind level. textureIds holds the wanted texture id for
 * each level, and textures holds the handle built from it, where a missing or null handle means it
 * still has to be built. updateTexture only records ids and queues old handles; the next
 * drawContent, which receives the GL render context, releases the queued handles and builds the
 * new ones. Both methods synchronize on the layer, so a draw never sees half an update.
 */
package app.map.wind;

import android.content.Context;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.windblow.NTNvWindArrowRenderer;
import com.sysazo.components.map3.render.ndk.gl.windblow.NTNvWindSpeedRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.map.Environment;
import app.map.NavMapRenderer;
import render.gl.GlRenderContext;
import map.mesh.TouchEvent;
import app.overlay3.TextureHandle;
import app.traffic.WindLevel;
import ui.BaseUiElement;

public final class WindLayer extends BaseUiElement {
  public final Context context;

  public final NTNvWindSpeedRenderer speedRenderer;
  public final NTNvWindArrowRenderer arrowRenderer;

  // Integer.MIN_VALUE marks a time without texture
  public final HashMap<WindLevel, Integer> textureIds = new HashMap<>();
  public final HashMap<WindLevel, TextureHandle> textures = new HashMap<>();

  // textures to release on the GL thread
  public final ArrayList<TextureHandle> pendingTextures = new ArrayList<>();


  public WindLayer(Context context, Environment env) {
    super(env);
    this.context = context;
    speedRenderer = new NTNvWindSpeedRenderer();
    speedRenderer.setDensity(context.getResources().getDisplayMetrics().density);
    arrowRenderer = new NTNvWindArrowRenderer();
    arrowRenderer.setDensity(context.getResources().getDisplayMetrics().density);

    // Seeding every level with the sentinel makes the first draw clear each level's arrow texture.
    for (WindLevel type : WindLevel.values()) {
      textureIds.put(type, Integer.MIN_VALUE);
    }
  }


  //  UPDATE
  @Override
  public final void update(GlRenderContext glc) {
  }

  //  RENDER
  @Override
  public final synchronized void drawContent(GlRenderContext rc, Environment env) {

    // release pending textures
    for (TextureHandle handle : pendingTextures) {
      handle.release();
    }
    pendingTextures.clear();


    // add new textures
    for (Map.Entry<WindLevel, Integer> entry : textureIds.entrySet()) {
      WindLevel type = entry.getKey();
      Integer value = entry.getValue();
      TextureHandle existingTexture = textures.get(type);

      if (existingTexture == null) {
        // A level without an id never gets a handle, so its arrow texture is set to null again on
        // every draw.
        if (value == Integer.MIN_VALUE) {
          arrowRenderer.setTexture(type.gridNumber, null);
        } else {
          // Built only when no handle exists. For example, after updateTexture(level, 7) the slot
          // holds null, the next draw builds a handle from id 7, and later draws reuse it.
          TextureHandle newTexture = new TextureHandle(context, rc, value, ((NavMapRenderer) env).sparseLayerHolder);
          textures.put(type, newTexture);
          arrowRenderer.setTexture(type.gridNumber, newTexture.texture);
          // The scale call takes no level, so the last texture created in a draw sets it for all
          // levels.
          arrowRenderer.setTextureScale(newTexture.uScale, newTexture.vScale);
        }
      }
    }


    //  render
    final NTNvProjectionCamera projection = ((NavMapRenderer) env).camera;
    projection.setProjectionPerspective();
    final boolean speedChanged = speedRenderer.draw(rc, projection, false);
    final boolean arrowsChanged = arrowRenderer.draw(rc, projection, false);
    // Both draws run before this check, so a change reported by either one produces a single
    // notification.
    if (speedChanged || arrowsChanged) {
      notifyChanged();
    }
  }

  @Override
  public final boolean handleGesture(TouchEvent event) {
    return false;
  }


  /**
   * A null id stores the sentinel. The old handle is queued rather than released here and its slot
   * set to null, so the release and the rebuild both happen in the next drawContent.
   */
  public final synchronized void updateTexture(WindLevel windBlowTime, Integer textureId) {
    if (textureId == null) {
      textureIds.put(windBlowTime, Integer.MIN_VALUE);
    } else {
      textureIds.put(windBlowTime, textureId);
    }

    TextureHandle texture = textures.get(windBlowTime);
    if (texture != null) {
      pendingTextures.add(texture);
    }
    textures.put(windBlowTime, null);
  }

  /**
   * textureIds is kept, so after the handles are cleared the next draw rebuilds every level that
   * still has an id.
   */
  @Override
  public final void onUnload() {
    arrowRenderer.onUnload();
    textures.clear();
  }

  @Override
  public final void onDestroy() {
    speedRenderer.destroy();
    arrowRenderer.destroy();
  }
}
