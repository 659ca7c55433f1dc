package map.labels;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.NTNvPolygonReductor;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import java.util.List;

import app.map.GLCamera;
import app.map.NavMapRenderer;
import app.map.math.Matrix2;
import app.overlay3.TextureHandle;
import app.overlay3.TextureSprite;
import app.overlay3.TextureUtils;
import geo.LruCache;
import render.gl.GlRenderContext;
import render.gl.Mesh;
import render.gl.VertexBuffer;

/**
 * 沿線注記: a name (and an optional text after it, such as a route number) written along a line
 * of the map. It is drawn at the middle of the line's on-screen length, turned to the line's
 * direction and kept upright, where the reductor still has room; each part fades in when it
 * appears.
 */
public final class AnnotationAlongLineSegment {

    /** Text size in pixels for a bitmap scale of 1. */
    private static final float BASE_TEXT_SIZE = 7.0f;
    /** Space between the name and the text, in pixels for a bitmap scale of 1. */
    private static final float GAP = 2.0f;

    public final long id;
    public final String name;
    public final String text;
    public final int rank;
    public final List<NTGeoLocation> locations;

    public final LabelFade primaryFade = new LabelFade();
    public final LabelFade secondaryFade = new LabelFade();

    public AnnotationAlongLineSegment(long id, String name, String text, int rank, List<NTGeoLocation> locations) {
        this.id = id;
        this.name = name == null ? "" : name;
        this.text = text == null ? "" : text;
        this.rank = rank;
        this.locations = locations;
    }

    /**
     * Draws the label when the line is on screen and its place is free (or forceVisible).
     *
     * @return true when it was drawn
     */
    public boolean draw(GlRenderContext gl, NavMapRenderer renderer, INTNvPalette palette, boolean forceVisible,
                        boolean skipExtras, float scale, float bitmapScale, boolean smoothing,
                        LruCache<TileKey, TextureSprite> cache, NTNvPolygonReductor workReductor,
                        NTNvPolygonReductor reductor) {
        final GLCamera camera = renderer.camera;
        if (locations == null || locations.size() < 2 || name.isEmpty() && text.isEmpty()) {
            return hide();
        }
        // The point half way along the line on screen and the direction of the piece it lies on.
        final PointF[] points = new PointF[locations.size()];
        float length = 0f;
        for (int i = 0; i < points.length; i++) {
            points[i] = camera.worldToClient(locations.get(i));
            if (i > 0) length += distance(points[i - 1], points[i]);
        }
        if (length <= 0f) return hide();
        float rest = length / 2f;
        PointF center = points[0];
        float angle = 0f;
        for (int i = 1; i < points.length; i++) {
            final float d = distance(points[i - 1], points[i]);
            if (rest <= d) {
                final float t = d == 0f ? 0f : rest / d;
                center = new PointF(points[i - 1].x + (points[i].x - points[i - 1].x) * t,
                        points[i - 1].y + (points[i].y - points[i - 1].y) * t);
                angle = (float) Math.toDegrees(Math.atan2(points[i].y - points[i - 1].y, points[i].x - points[i - 1].x));
                break;
            }
            rest -= d;
        }
        // Kept upright: a line running right to left is read left to right.
        if (angle > 90f) angle -= 180f;
        if (angle < -90f) angle += 180f;
        if (center.x < 0 || center.y < 0 || center.x > camera.getClientWidth() || center.y > camera.getClientHeight()) {
            return hide();
        }

        final float size = BASE_TEXT_SIZE * bitmapScale * scale;
        final TextureSprite primary = name.isEmpty() ? null : sprite(gl, cache, name, size, smoothing);
        final TextureSprite secondary = text.isEmpty() ? null : sprite(gl, cache, text, size, smoothing);
        final float gap = primary != null && secondary != null ? GAP * bitmapScale : 0f;
        final float width = (primary == null ? 0 : primary.imageWidth) + gap + (secondary == null ? 0 : secondary.imageWidth);
        final float height = Math.max(primary == null ? 0 : primary.imageHeight, secondary == null ? 0 : secondary.imageHeight);
        final float left = center.x - width / 2f;
        final float top = center.y - height / 2f;
        if (!forceVisible && !workReductor.isSpace(left, top, left + width, top + height, center.x, center.y, angle)) {
            return hide();
        }
        final RectF bounds = rotatedBounds(center, width, height, angle);
        workReductor.addSpace(bounds);
        reductor.addSpace(bounds);

        final long now = System.currentTimeMillis();
        float offset = -width / 2f;
        if (primary != null) {
            if (skipExtras) primaryFade.alpha = 1f; else primaryFade.advance(now);
            drawPart(gl, camera, primary, center, angle, offset, primaryFade.alpha);
            offset += primary.imageWidth + gap;
        }
        if (secondary != null) {
            if (skipExtras) secondaryFade.alpha = 1f; else secondaryFade.advance(now);
            drawPart(gl, camera, secondary, center, angle, offset, secondaryFade.alpha);
        }
        return true;
    }

    private boolean hide() {
        primaryFade.reset();
        secondaryFade.reset();
        return false;
    }

    private static float distance(PointF a, PointF b) {
        return (float) Math.hypot(b.x - a.x, b.y - a.y);
    }

    private static RectF rotatedBounds(PointF center, float width, float height, float angle) {
        final double rad = Math.toRadians(angle);
        final float halfW = (float) (Math.abs(width * Math.cos(rad)) + Math.abs(height * Math.sin(rad))) / 2f;
        final float halfH = (float) (Math.abs(width * Math.sin(rad)) + Math.abs(height * Math.cos(rad))) / 2f;
        return new RectF(center.x - halfW, center.y - halfH, center.x + halfW, center.y + halfH);
    }

    /** The texture of one text, from the cache or drawn once: dark letters with a white edge. */
    private static TextureSprite sprite(GlRenderContext gl, LruCache<TileKey, TextureSprite> cache, String value,
                                        float size, boolean smoothing) {
        final TileKey key = new TileKey(value, size, smoothing);
        TextureSprite sprite = cache.get(key);
        if (sprite == null) {
            final Paint fill = new Paint();
            fill.setAntiAlias(smoothing);
            fill.setTextSize(size);
            fill.setColor(Color.rgb(0x33, 0x33, 0x33));
            final Paint stroke = new Paint(fill);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(size / 6f);
            stroke.setColor(Color.WHITE);
            final Bitmap bitmap = TextureUtils.createTextBitmap(value, fill, stroke);
            sprite = new TextureSprite(gl, bitmap);
            bitmap.recycle();
            cache.put(key, sprite);
        }
        return sprite;
    }

    /** Draws one part in screen space, its left edge offset pixels from the centre along the line. */
    private static void drawPart(GlRenderContext gl, GLCamera camera, TextureSprite sprite, PointF center,
                                 float angle, float offset, float alpha) {
        camera.setProjectionOrtho2D();
        final float w = sprite.imageWidth;
        final float h = sprite.imageHeight;
        TextureHandle.putQuad(TextureHandle.quadUv, 0f, 0f, w / sprite.texWidth, h / sprite.texHeight);
        TextureHandle.putQuad(TextureHandle.quadPositions, offset, -h / 2f, offset + w, h / 2f);
        final Mesh mesh = gl.getCamera();
        mesh.getVertexBuffer().bindPosition(new VertexBuffer.PositionAttribute(TextureHandle.quadPositions, 2, 8));
        mesh.getVertexBuffer().bindTexCoord(new VertexBuffer.TexCoordAttribute(TextureHandle.quadUv, 0));
        mesh.getVertexBuffer().bindColor(new VertexBuffer.ColorAttribute(TextureHandle.quadUvAlt, 2, 8));
        final Matrix2 model = gl.getIdentityMatrix();
        model.reset();
        model.translate(center.x, center.y);
        model.rotateZ(angle, 1f);
        sprite.setAlpha(alpha);
        sprite.draw(gl, camera, model, mesh);
        camera.setProjectionPerspective();
    }
}
