package app.lettering;

import android.graphics.PointF;

import app.color.FloatColor;
import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;
import app.map.math.Matrix2;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringStyleInfoModifier;

import geo.GeoUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import render.gl.BlendFactor;
import render.gl.BufferUtils;
import render.gl.GlMesh;
import render.gl.GlRenderContext;
import render.gl.GlVertexBuffer;
import render.gl.Mesh;
import render.gl.PrimitiveType;
import render.gl.RenderContext;
import render.gl.TransparentMaterial;
import render.gl.VertexBuffer;

/**
 * Triangle marker drawn at a location and rotated by its heading relative to the map direction.
 */
public final class DirectionMarker extends LetteringItem {

    // region ------------------------------------------------------------------
    // Construction & Destruction
    // ---------------------------------------------------------------------------

    /**
     * Create a direction marker.
     */
    public DirectionMarker(NTGeoLocation location, int heading) {
        this.location = location;
        this.heading = heading;
    }

    // endregion


    // region ------------------------------------------------------------------
    // Implementation
    // ---------------------------------------------------------------------------

    public final NTGeoLocation location;
    public final int heading;

    @Override
    public final void prepare(RenderContext ctx) {
        // Ownership of the material and mesh passes to the context here. The fields are nulled so
        // the next draw builds a fresh pair instead of reusing what the context now holds.
        ctx.setMaterial(renderState);
        renderState = null;

        ctx.setMeshSource(meshDrawable);
        meshDrawable = null;
    }

    @Override
    public final void draw(GlRenderContext context, Environment env, NTMapSpotLetteringStyleInfoModifier styler) {

        // env must be a NavMapRenderer, or this cast throws ClassCastException.
        final NavMapRenderer renderer = (NavMapRenderer) env;
        final GLCamera camera = renderer.camera;

        // camera
        camera.setProjectionPerspective();

        // convert geolocation to map screen point
        final NTGeoLocation loc = location;
        final PointF groundPoint = camera.worldToGround(loc);

        // determine marker size from the ground resolution at the location, capped at 200
        final float worldPixels = GeoUtils.metersPerPixel(camera.getTileZoomLevel(), camera.getTileSize(), loc);
        // Size in pixels is 200 divided by metres per pixel. For example, 2 m/px gives 100, and
        // 0.5 m/px gives 400, which the cap below brings back to 200.
        float scale = 200.0f / worldPixels;

        if (scale > 200.0f) {
            scale = 200.0f;
        }

        // The item scale and the styler scale are applied after the cap, so the final size can go
        // above 200.
        scale *= this.scale;

        if (styler != null) {
            scale *= styler.getScale();
        }

        // adjust orientation to match map camera
        final float angle = heading - camera.getDirection();

        // prepare render material
        if (renderState == null) {
            renderState = context.getRenderState();
        }

        // prepare geometry
        if (meshDrawable == null) {
            // Three vertices, each holding two floats of position, so the stride is 8 bytes.
            final GlVertexBuffer coreData = context.createTextureMaterialWithBuffersAndAttribs(3,
                    new VertexBuffer.PositionAttribute(VERTICES, 2, 2 * Float.BYTES),
                    new VertexBuffer.BufferAttribute(INDICES));

            meshDrawable = context.createMaterial(PrimitiveType.TRIANGLES, coreData);
            // renderState is non-null here because the material block above runs first.
            renderState.setMesh((GlMesh) meshDrawable);
            renderState.setBlend(COLOR);
        }

        // calculate world matrix
        final Matrix2 world = context.getIdentityMatrix();

        // The matrix belongs to the context and is reused, so it must be reset or an earlier
        // transform would carry into this one.
        world.reset();
        world.translate(groundPoint.x, groundPoint.y);
        world.scale(scale, scale, +1.0f);
        world.rotateZ(angle, +1.0f);

        // alpha blending
        context.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);

        // render marker
        renderState.setTextures(world, camera.getModelViewMatrix(), camera.getProjectionMatrix());
        renderState.draw();

        // restore default blending
        context.setViewport(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA);

        // reset to ortho
        camera.setProjectionOrtho2D();
    }


    public static final FloatColor COLOR = new FloatColor(1.0f, 1.0f, 1.0f, 1.0f);

    public TransparentMaterial renderState;

    public Mesh meshDrawable;

    // vertices position (x, y)
    public static final FloatBuffer VERTICES = BufferUtils.toFloatBuffer(new float[]{
            0.0f, 0.0f,
            -0.5f, -1.0f,
            0.5f, -1.0f
    });

    // per-vertex byte attribute data, four bytes for each vertex
    public static final ByteBuffer INDICES;

    static {
        // The byte table has no meaning stated beyond its layout: 12 bytes, four for each of the
        // three vertices.
        final byte[] indices = {
                (byte) 0xFF, (byte) 0x42, (byte) 0x00,
                (byte) 0xE6, (byte) 0xFF, (byte) 0x52,
                (byte) 0x00, (byte) 0x00, (byte) 0xFF,
                (byte) 0x52, (byte) 0x00, (byte) 0x00
        };

        // The buffer is allocated direct in native order for GL, and its position is rewound so
        // reads start at byte 0.
        final ByteBuffer buffer = ByteBuffer.allocateDirect(indices.length);
        buffer.order(ByteOrder.nativeOrder());
        buffer.put(indices);
        ((Buffer) buffer).position(0);

        INDICES = buffer;
    }

    // endregion

}
