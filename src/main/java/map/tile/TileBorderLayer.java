/*
 * Outlines every tile in the renderer's view-updater tile list as a line loop. drawContent finds
 * the Web Mercator tile under the camera and anchors a model matrix at that tile's
 * ground-projected corner. It then places each listed tile by its index difference times the tile
 * size. The shared colorBuffer holds the four corner positions and is overwritten for each tile
 * before drawing. painter and mesh are built lazily on the first draw and dropped in onUnload, so
 * the next draw rebuilds them.
 */
package map.tile;

import android.graphics.PointF;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil;
import com.sysazo.components.map3.render.ndk.tile.NTNvTile;

import java.nio.FloatBuffer;
import java.util.List;

import app.color.DatumSettings;
import app.color.FloatColor;
import app.color.MapTile;
import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;
import app.map.math.Matrix2;
import map.mesh.TouchEvent;
import render.gl.BufferUtils;
import render.gl.GlRenderContext;
import render.gl.GlVertexBuffer;
import render.gl.Mesh;
import render.gl.PrimitiveType;
import render.gl.TransparentMaterial;
import render.gl.VertexBuffer;
import ui.BaseUiElement;

public final class TileBorderLayer extends BaseUiElement {
    public TransparentMaterial painter;
    public Mesh mesh;

    public final FloatBuffer colorBuffer =
            BufferUtils.toFloatBuffer(new float[]{
                    1.0F, 1.0F, 1.0F, 1.0F,
                    1.0F, 1.0F, 1.0F, 1.0F
            });

    public TileBorderLayer(Environment environment) {
        super(environment);
        setEnabled(false);
    }

    @Override
    public final boolean handleGesture(TouchEvent event) {
        return false;
    }

    @Override
    public final void update(GlRenderContext renderContext) {

    }

    @Override
    public final void drawContent(GlRenderContext renderContext, Environment environment) {
        GLCamera camera = ((NavMapRenderer) parent).camera;
        List<MapTile> transformedTiles = ((NavMapRenderer) parent).viewUpdater.tiles;

        int mapTileSize = camera.getTileSize();

        camera.setProjectionPerspective();

        NTGeoLocation location = camera.getLocation();
        DatumSettings datumSettings = ((NavMapRenderer)environment).datumSettings;
        // Tile indices are computed in WGS84, so a camera location in the Tokyo datum is converted
        // first.
        if (datumSettings.datum == NTDatum.TOKYO)
            location = NTNvDatumUtil.toWgs84(location, false);
        // Truncates the fractional zoom, e.g. 12.7 becomes tile level 12.
        int zoomLevel = (int)camera.getTileZoomLevel();

        MapTile cameraTile = new MapTile(0);
        cameraTile.x = cameraTile.y = cameraTile.zoom = 0;

        // Web Mercator tile that contains the camera location
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // The sine is clamped to ±0.9999 so the log below stays finite near the poles.
        double sinLatitude = Math.min(Math.max(Math.sin(latitude * 0.017453292519943295), -0.9999), 0.9999);
        // Longitude maps linearly to a tile column: at zoom 1, longitude 0 gives 2·(0+1)/2 =
        // column 1.
        int tileX = (int) (Math.pow(2.0, zoomLevel) * (longitude * 0.005555555555555556 + 1.0) / 2.0);
        double mercatorY = Math.log((sinLatitude + 1.0) / (1.0 - sinLatitude)) * 0.5 * -0.3183098861837907 + 1.0;
        // At latitude 0 the log term is 0, so mercatorY is 1 and zoom 1 gives row 1; northern
        // latitudes make the log positive and shrink the row toward 0.
        int tileY = (int) (Math.pow(2.0, zoomLevel) * mercatorY / 2.0);
        cameraTile.x = tileX;
        cameraTile.y = tileY;
        cameraTile.zoom = zoomLevel;

        // Ground position of the camera tile's (0,0) corner; every outline below is offset from
        // this point.
        PointF tileOrigin = camera.worldToGround(NTNvTile.getLocation(cameraTile, 0, 0,
                ((NavMapRenderer)environment).datumSettings));

        float zl = camera.getTileZoomLevel();
        // Fractional zoom plus one, e.g. zoom 12.3 scales the outlines by 1.3, stretching the
        // integer-level grid between levels.
        float scaleFactor = zl % 1 + 1;

        Matrix2 modelMatrix = renderContext.getIdentityMatrix();
        Matrix2 modelViewMatrix = camera.getModelViewMatrix();
        Matrix2 projectionMatrix = camera.getProjectionMatrix();
        modelMatrix.reset();
        modelMatrix.translate(tileOrigin.x,
                tileOrigin.y);
        // Rotates by the camera direction so the grid turns with the map.
        modelMatrix.rotateZ(camera.getDirection(), -1);
        modelMatrix.scale(scaleFactor, scaleFactor, 1);


        // Created on the first draw and cleared by onUnload, so a reload gets fresh objects.
        if (painter == null) {
            painter = renderContext.getRenderState();
        }

        if (mesh == null) {
            // The mesh reads colorBuffer, which despite its name holds 4 vertices of 2 floats (x,
            // y) each.
            GlVertexBuffer vertexBuffer = renderContext.createTextureMaterialWithBuffers(4,
                    new VertexBuffer.PositionAttribute(colorBuffer, 2, 8));
            mesh = renderContext.createMaterial(PrimitiveType.LINE_LOOP, vertexBuffer);
        }

        painter.setTextures(modelMatrix, modelViewMatrix, projectionMatrix);
        painter.setBlend(new FloatColor(0.0f, 0.0f, 1.0f, 1.0f));
        painter.setDepthTest(true);
        painter.setMesh(mesh);

        renderContext.setLineWidth(3);

        int idx;
        for (idx = 0; idx < transformedTiles.size(); idx++) {
            MapTile drawTile = transformedTiles.get(idx);

            // Offset in tile-size units from the camera tile, e.g. tile x 5, camera x 3 and size
            // 256 give x 512.
            int x = mapTileSize * (drawTile.x - cameraTile.x);
            int y = mapTileSize * (drawTile.y - cameraTile.y);


            float left = x;
            float top = y;
            float right = x + mapTileSize;
            float bottom = y + mapTileSize;

            // Corners go left-top, left-bottom, right-bottom, right-top so the line loop traces
            // the square's edge without crossing.
            colorBuffer.put(0, left);
            colorBuffer.put(1, top);
            colorBuffer.put(2, left);
            colorBuffer.put(3, bottom);
            colorBuffer.put(4, right);
            colorBuffer.put(5, bottom);
            colorBuffer.put(6, right);
            colorBuffer.put(7, top);

            // colorBuffer is rewritten for each tile, so the position attribute is rebound before
            // every draw.
            VertexBuffer.PositionAttribute positionAttribute =
                    new VertexBuffer.PositionAttribute(colorBuffer, 2, 8);
            mesh.getVertexBuffer().bindPosition(positionAttribute);

            painter.draw();
        }
    }

    @Override
    public final void onDestroy() {

    }

    @Override
    public final void onUnload() {
        // Dropping both makes the next drawContent recreate them.
        painter = null;
        mesh = null;
    }
}
