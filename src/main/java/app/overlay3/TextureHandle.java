/*
 * Wraps one GPU texture plus the material that draws it, and keeps the UV scale that maps texture
 * coordinates onto the image part of a possibly larger texture. Handles built from a drawable id
 * go through a TextureCache: the first decodes the resource and registers the texture with a count
 * of 1, later ones raise the count and reuse it, and dispose frees the texture only when the count
 * reaches zero. Handles built from a Bitmap own their texture and may swap images with
 * updateBitmap. Drawing funnels into drawInternal, which pushes tint, additive colour, mesh and
 * camera matrices into the material.
 */
package app.overlay3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import java.nio.FloatBuffer;

import app.color.FloatColor;
import app.map.math.Matrix2;
import render.gl.BufferUtils;
import render.gl.GlTexture;
import render.gl.TextureMaterial;
import render.gl.Mesh;
import render.gl.RenderContext;
import render.gl.Texture;
import render.gl.VertexBuffer;

/**
 * Owns a GPU texture and a TextureMaterial, or shares the texture through a TextureCache keyed by
 * drawable id with reference counts.
 */
public class TextureHandle {

    public int imageWidth;
    public int imageHeight;
    public int texWidth;
    public int texHeight;

    public Texture texture;

    public float uScale;
    public float vScale;

    /**
     * Integer.MIN_VALUE marks a handle outside the cache; dispose treats any other value as
     * shared.
     */
    public int cacheKey = Integer.MIN_VALUE;
    public TextureCache cache;

    /**
     * Multiplicative tint passed as the mask colour; alpha is what setAlpha changes.
     */
    public float red = 1f, green = 1f, blue = 1f, alpha = 1f;
    /**
     * Additive colour, passed to the material as its border colour.
     */
    public float addRed = 0.0f, addGreen = 0.0f, addBlue = 0.0f, addAlpha = 0.0f;

    /**
     * Static scratch buffers shared by every handle; drawQuad overwrites them on each call before
     * binding.
     */
    public static final FloatBuffer quadPositions, quadUv, quadUvAlt;
    public Matrix2 identityMatrix = Matrix2.factory.create();
    public TextureMaterial renderer;

    static {
        final float[] dummyA = new float[8];
        final float[] dummyB = new float[8];
        final float[] dummyC = new float[16];
        quadPositions = BufferUtils.toFloatBuffer(dummyA);
        quadUv = BufferUtils.toFloatBuffer(dummyB);
        quadUvAlt = BufferUtils.toFloatBuffer(dummyC);
    }

    public TextureHandle(Context context, RenderContext rc, int drawable, TextureCache cache) {
        this(context, rc, drawable, cache, new Texture.TextureOptions());
    }

    public TextureHandle(Context context, RenderContext rc, int drawable, TextureCache cache, Texture.TextureOptions options) {
        // Only the cached path is supported here; a null cache throws before anything is loaded.
        if (cache == null) {
            throw new RuntimeException("Unsupport TextureHandler subImage");
        }
        this.cache = cache;
        this.cacheKey = drawable;

        // Cache hit: reuse the texture, count one more user and read its sizes instead of decoding
        // again.
        if (cache.entries.get(drawable) != null) {
            if (cache.entries.get(drawable) != null) {
                cache.entries.get(drawable).refCount += 1;
                this.texture = cache.entries.get(drawable).texture;
            } else {
                this.texture = null;
            }
            imageWidth = texture.getCurrentWidth();
            imageHeight = texture.getCurrentHeight();
            texWidth = texture.getTexWidth();
            texHeight = texture.getTexHeight();
            uScale = uvScale(imageWidth, texWidth);
            vScale = uvScale(imageHeight, texHeight);
        } else {
            Bitmap bitmap;
            try {
                Drawable d = context.getResources().getDrawable(drawable);
                // Vector drawables have no bitmap to decode, so they are rasterised at their
                // intrinsic size into an ARGB_8888 bitmap.
                if (d instanceof VectorDrawable) {
                    bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    d.draw(canvas);
                } else {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
                }
            } catch (Resources.NotFoundException e) {
                // A missing resource leaves texture null, so drawInternal skips drawing and
                // dispose does nothing for this handle.
                renderer = rc.createTransform();
                return;
            }
            loadBitmap(rc, bitmap, options);
            // The bitmap is recycled once loadBitmap has created the texture from it.
            if (bitmap != null) {
                bitmap.recycle();
            }
            // A new entry starts with refCount 1 for this handle and is registered only when a
            // texture was actually created.
            if (texture != null && cache.entries.get(drawable) == null) {
                TextureCache.Entry entry = new TextureCache.Entry();
                entry.texture = texture;
                cache.entries.put(drawable, entry);
                cache.entries.get(drawable).refCount += 1;
            }
        }
        renderer = rc.createTransform();
    }

    public TextureHandle(RenderContext rc, Bitmap image) {
        this(rc, image, new Texture.TextureOptions());
    }

    /**
     * Bitmap-built handles keep cacheKey at Integer.MIN_VALUE and cache null, so they own their
     * texture and can use updateBitmap.
     */
    public TextureHandle(RenderContext rc, Bitmap image, Texture.TextureOptions options) {
        loadBitmap(rc, image, options);
        renderer = rc.createTransform();
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * Writes x, y pairs for (x0,y0), (x0,y1), (x1,y1), (x1,y0) into indices 0 to 7 with absolute
     * puts, leaving the buffer position untouched.
     */
    public static void putQuad(final FloatBuffer vertices, final float x0, final float y0, final float x1, final float y1) {
        // Four corners in triangle fan order
        vertices.put(0, x0);
        vertices.put(1, y0);

        vertices.put(2, x0);
        vertices.put(3, y1);

        vertices.put(4, x1);
        vertices.put(5, y1);

        vertices.put(6, x1);
        vertices.put(7, y0);
    }

    /**
     * Returns the first argument over the second, less 0.001 unless they are equal, pulling the
     * far UV edge just inside the image area. Example: 300 over 512 gives 0.5859375 - 0.001 =
     * 0.5849375; 512 over 512 gives exactly 1.
     */
    public static float uvScale(final int textureDimension, final int bitmapDimension) {
        final float result = (float) textureDimension / bitmapDimension;
        if (1.0f != result) {
            return result - 0.001f;
        }
        return 1.0f;
    }

    public int getWidth() {
        return imageWidth;
    }

    public int getHeight() {
        return imageHeight;
    }

    /**
     * A shared texture is disposed only when its cache count drops to zero, and its entry is then
     * removed.
     */
    public synchronized void dispose() {
        if (texture != null && renderer != null) {
            boolean shared = cacheKey != Integer.MIN_VALUE;
            if (shared && cache.entries.get(cacheKey) != null) {
                TextureCache.Entry entry = cache.entries.get(cacheKey);
                // The count never goes below zero; reaching zero turns this into the owning case
                // so the texture is disposed below.
                if (entry.refCount > 0) {
                    entry.refCount -= 1;
                }
                if (entry.refCount <= 0) {
                    cache.entries.remove(cacheKey);
                    shared = false;
                }
            }
            // Covers a live entry and a key with no entry left; either way only this handle's
            // reference and the material's binding are cleared.
            if (shared) {
                // The cached texture stays alive for the other handles
                texture = null;
                renderer.setColorTexture(null);
            } else {
                texture.dispose();
                texture = null;
            }
            // The material is disposed in both cases, so the handle cannot draw again until a new
            // material is created.
            renderer.dispose();
            renderer = null;
        }
    }

    public final void loadBitmap(RenderContext rc, Bitmap image, Texture.TextureOptions options) {
        // A null image leaves every field unchanged, including any previous texture.
        if (image == null) {
            return;
        }

        final GlTexture glTexture = rc.createTexture(image, options);
        texture = glTexture;

        // Scale that maps UVs onto the image part of the texture
        imageWidth = glTexture.getCurrentWidth();
        imageHeight = glTexture.getCurrentHeight();
        texWidth = texture.getTexWidth();
        texHeight = texture.getTexHeight();

        uScale = uvScale(imageWidth, texWidth);
        vScale = uvScale(imageHeight, texHeight);
    }

    @Deprecated
    public void release() {
        dispose();
    }

    /**
     * Draws a source rectangle given in texel pixels to a destination rectangle in ortho 2D screen
     * space. Example: sx 64 and sw 64 with texWidth 256 give u from 0.25 to 0.5.
     */
    public final void drawQuad(RenderContext rc, NTNvProjectionCamera camera, float sx, float sy,
                               float sw, float sh, float dx, float dy, float dw, float dh, boolean centered) {
        putQuad(quadUv, sx / texWidth, sy / texHeight, (sx + sw) / texWidth, (sy + sh) / texHeight);

        // centered makes (dx, dy) the middle of the destination: dx 100 with dw 40 yields x from
        // 80 to 120.
        if (centered) {
            dx -= dw / 2f;
            dy -= dh / 2f;
        }
        putQuad(quadPositions, dx, dy, dx + dw, dy + dh);
        camera.setProjectionOrtho2D();

        // Draws through the context's shared camera mesh with no model matrix, so the positions
        // are used as given.
        Mesh meshCamera = rc.getCamera();
        meshCamera.getVertexBuffer().bindPosition(new VertexBuffer.PositionAttribute(quadPositions, 2, 8));
        meshCamera.getVertexBuffer().bindTexCoord(new VertexBuffer.TexCoordAttribute(quadUv, 0));
        meshCamera.getVertexBuffer().bindColor(new VertexBuffer.ColorAttribute(quadUvAlt, 2, 8));
        draw(rc, camera, null, meshCamera);
    }

    /**
     * Draws the whole image at its natural size.
     */
    public final void drawSized(RenderContext rc, NTNvProjectionCamera camera, float dx, float dy, boolean centered) {
        drawQuad(rc, camera, 0, 0, imageWidth, imageHeight, dx, dy, imageWidth, imageHeight, centered);
    }

    public final void draw(RenderContext rc, NTNvProjectionCamera camera, Matrix2 modelMatrix, Mesh mesh) {
        drawInternal(rc, camera, modelMatrix, mesh, renderer);
    }

    /**
     * Synchronized with dispose and updateBitmap; returns without drawing when the texture, mesh
     * or material is missing, as after dispose or a failed resource load.
     */
    public final synchronized void drawInternal(RenderContext rc, NTNvProjectionCamera camera, Matrix2 modelMatrix, Mesh mesh, TextureMaterial renderer) {
        if (texture == null || mesh == null || renderer == null) {
            return;
        }

        final Matrix2 mv = camera.getModelViewMatrix();
        final Matrix2 pr = camera.getProjectionMatrix();

        // Every material input is set again on each call, since the mesh passed in can be a shared
        // one and the colours may have changed.
        renderer.setColorTexture(texture);
        renderer.setMask(new FloatColor(red, green, blue, alpha));
        renderer.setBorder(new FloatColor(addRed, addGreen, addBlue, addAlpha));
        renderer.setNormalMap(identityMatrix);
        renderer.setMesh(mesh);
        renderer.setTextures(modelMatrix, mv, pr);
        renderer.draw();
    }

    /**
     * Swaps the image of a bitmap-built handle; cache-built handles throw since their texture may
     * be shared. Returns false only for a null image or a handle with no texture.
     */
    public final synchronized boolean updateBitmap(RenderContext context, Bitmap image) {
        if (cache != null) {
            throw new RuntimeException("Unsupport TextureHandler subImage");
        }
        if (image == null) { return false; }
        if (texture == null) {
            return false;
        }
        // When the texture cannot take the new bitmap in place, release disposes it and the
        // material, then both are recreated with the old options.
        if (!texture.updateFromBitmap(image)) {
            final Texture.TextureOptions options = texture.getOptions();
            release();
            loadBitmap(context, image, options);
            renderer = context.createTransform();
            return true;
        } else {
            // In-place update: texWidth and texHeight stay as they were, so only the image size
            // and UV scale are refreshed.
            imageWidth = texture.getCurrentWidth();
            imageHeight = texture.getCurrentHeight();
            uScale = uvScale(imageWidth, texWidth);
            vScale = uvScale(imageHeight, texHeight);
            return true;
        }
    }
}
