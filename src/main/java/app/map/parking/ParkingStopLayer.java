/*
 * Holds parking stop data for rendering: a list of stop segments and a native multi-segment that
 * is rendered with a given camera and stroke painter. Rendering and teardown both synchronize on
 * the layer, so they never interleave. The constructor builds a line style from the default in and
 * out styles without keeping it. A listener interface reports clicks on a segment together with
 * its location.
 */
package app.map.parking;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.parkingstop.NTParkingStopData;
import com.sysazo.components.map3.render.manager.parkingstop.tool.NTParkingStopLineStyle;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.map.GLCamera;
import render.gl.RenderContext;

public final class ParkingStopLayer {

  public ParkingStopLayer(@NotNull NTMapGLContext context) {
    new NTParkingStopLineStyle(context, NTParkingStopLineStyle.Companion.createDefaultInStyle(context),
        NTParkingStopLineStyle.Companion.createDefaultOutStyle(context));
  }

  public boolean hasSelection;

  public final NTNvMultiSegment segments = new NTNvMultiSegment();
  public final ArrayList<ParkingStopSegment> stops = new ArrayList<>();

  /**
   * Each stop is destroyed before the list is cleared, so none is dropped unreleased; the
   * multi-segment is destroyed last.
   */
  public final synchronized void destroyAll() {
    for (ParkingStopSegment parkingStopSegment : stops) {
      parkingStopSegment.destroy();
    }
    stops.clear();
    segments.destroy();
  }

  public final synchronized void renderSegments(@NotNull RenderContext rc,
      @NotNull GLCamera camera, @NotNull INTNvGLStrokePainter painter) {
    segments.render(rc, camera, painter);
  }


  public ParkingStopListener listener;

  public interface ParkingStopListener {

    void onClickParkingStopSegment(@NotNull NTParkingStopData segment,
        @NotNull NTGeoLocation location);
  }

}
