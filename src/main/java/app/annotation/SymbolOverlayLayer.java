/*
 * Chooses, each frame, which map labels and POI annotations fit on screen without overlap, draws
 * them in screen space and routes touches to them. Candidates live in pendingItems; they are added
 * directly or through updateLabels, removed through removeLabels or removeAnnotations, and each of
 * these asks for a redraw. drawContent sorts the candidates with LabelOrderComparator, skips those
 * inside regionFilter, projects the rest and lets placeItem accept each one into labels or into
 * visibleAnnotations and visibleIcons. The accepted lists are drawn with halos and an optional
 * two-framebuffer blur, and handleGesture hit-tests them topmost first.
 */
package app.annotation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.NTNvPolygonReductor;

import java.nio.FloatBuffer;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

import map.annotation.ImageAnnotation;
import map.annotation.PointAnnotation;
import app.color.FloatColor;
import geo.GeoRectIndex;
import geo.RectRegistry;
import render.gl.BlendFactor;
import render.gl.BlurTextureMaterial;
import render.gl.BufferUtils;
import render.gl.DrawableOverlay;
import render.gl.GlRenderContext;
import render.gl.GlVertexBuffer;
import render.gl.Mesh;
import render.gl.PrimitiveType;
import render.gl.RenderTarget;
import render.gl.VertexBuffer;
import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;
import map.mesh.TouchEvent;
import app.overlay3.TextureHandle;
import app.overlay3.TextureUtils;
import app.symbol.ListFactory;
import app.traffic.Anchor;
import marker.Marker;

import ui.BaseUiElement;

public final class SymbolOverlayLayer
        extends BaseUiElement
{
    private static final NTGeoLocation INVALID_LOCATION = new NTGeoLocation(Integer.MIN_VALUE, Integer.MIN_VALUE);
    private static final NTMapRegion DEFAULT_REGION = new NTMapRegion("jp");

    /**
     * White with zero alpha; framebufferB is cleared to it before the first blur pass.
     */
    public static final FloatColor COLOR_CLEAR_WHITE = new FloatColor(1.0f, 1.0f, 1.0f, 0.0f);
    /**
     * Translucent dark grey passed to the blur material as its mask.
     */
    public static final FloatColor COLOR_SHADOW = new FloatColor(0.25f, 0.25f, 0.25f, 0.8f);

   
    /**
     * Sorts candidates so placement tries the strongest first: ICON/POI_ICON before TEXT/POI_TEXT,
     * then fixed before non-fixed, then higher getPriority3 first, then lower getCode first, then
     * items found by isInCollisionList first. For non-fixed pairs, a draw order of 0 also comes
     * before a non-zero one.
     */
    private final class LabelOrderComparator
            implements Comparator
    {

        @Override
        public final int compare(Object self, Object other)
        {
            NoteLabel a = (NoteLabel) self;
            NoteLabel b = (NoteLabel) other;
            // Example: an ICON against a POI_TEXT returns -1 whatever the priorities, so icons
            // sort ahead of text.
            if (((a.getDrawType() == NoteLabel.DrawType.ICON) || (a.getDrawType() == NoteLabel.DrawType.POI_ICON)) && ((b.getDrawType() == NoteLabel.DrawType.TEXT) || (b.getDrawType() == NoteLabel.DrawType.POI_TEXT)))
            {
                return -1;
            }
            else if (((a.getDrawType() == NoteLabel.DrawType.TEXT) || (a.getDrawType() == NoteLabel.DrawType.POI_TEXT)) && ((b.getDrawType() == NoteLabel.DrawType.ICON) || (b.getDrawType() == NoteLabel.DrawType.POI_ICON)))
            {
                return 1;
            }
            else
            {
                // Both fixed: priority 7 against 3 gives -1. Equal priority falls through to code,
                // then to collision-list membership. A lower priority reaches the final return 1.
                if ((a.isFixed() == true) && (b.isFixed() == true))
                {
                    if (a.getPriority3() > b.getPriority3())
                    {
                        return -1;
                    }
                    else if (a.getPriority3() >= b.getPriority3())
                    {
                        if (a.getCode() < b.getCode())
                        {
                            return -1;
                        }
                        else if (a.getCode() <= b.getCode())
                        {
                            // isInCollisionList runs during the sort, before drawContent clears
                            // the lists, so it reports whether the item was accepted in the
                            // previous frame. Such items stay ahead of equal rivals and keep their
                            // places between frames.
                            if ((isInCollisionList(SymbolOverlayLayer.this, a) == true) && (isInCollisionList(SymbolOverlayLayer.this, b) == false))
                            {
                                return -1;
                            }
                            else if ((isInCollisionList(SymbolOverlayLayer.this, a) == false) && (isInCollisionList(SymbolOverlayLayer.this, b) == true))
                            {
                                return 1;
                            }
                            else
                            {
                                return 0;
                            }
                        }
                    }
                }
                else if ((a.isFixed() == true) && (b.isFixed() == false))
                {
                    return -1;
                }
                else if ((a.isFixed() == false) && (b.isFixed() == true))
                {
                    return 1;
                }
                else
                {
                    // Non-fixed pair with equal priority and both draw orders 0: code decides,
                    // then membership. For example, codes 12 and 30 give -1, while codes 30 and 12
                    // fall through to return 1.
                    if ((a.getPriority3() == b.getPriority3()) && (a.getDrawOrder() == 0) && (b.getDrawOrder() == 0))
                    {
                        if (a.getCode() < b.getCode())
                        {
                            return -1;
                        }
                        else if (a.getCode() <= b.getCode())
                        {
                            if ((isInCollisionList(SymbolOverlayLayer.this, a) == true) && (isInCollisionList(SymbolOverlayLayer.this, b) == false))
                            {
                                return -1;
                            }
                            else if ((isInCollisionList(SymbolOverlayLayer.this, a) == false) && (isInCollisionList(SymbolOverlayLayer.this, b) == true))
                            {
                                return 1;
                            }
                            else
                            {
                                return 0;
                            }
                        }
                    }
                    else if (a.getPriority3() > b.getPriority3())
                    {
                        return -1;
                    }
                    else if (a.getPriority3() >= b.getPriority3())
                    {
                        if (a.getCode() < b.getCode())
                        {
                            return -1;
                        }
                        else if (a.getCode() <= b.getCode())
                        {
                            if ((a.getDrawOrder() == 0) && (b.getDrawOrder() == 0))
                            {
                                if ((isInCollisionList(SymbolOverlayLayer.this, a) == true) && (isInCollisionList(SymbolOverlayLayer.this, b) == false))
                                {
                                    return -1;
                                }
                                else if ((isInCollisionList(SymbolOverlayLayer.this, a) == false) && (isInCollisionList(SymbolOverlayLayer.this, b) == true))
                                {
                                    return 1;
                                }
                            }
                            // Reached only when priorities and codes match and at least one draw
                            // order is non-zero. An order of 0 goes first: orders 0 and 2 give -1,
                            // while orders 3 and 5 give 0.
                            if ((a.getDrawOrder() == 0) && (b.getDrawOrder() != 0))
                            {
                                return -1;
                            }
                            else if ((a.getDrawOrder() != 0) && (b.getDrawOrder() == 0))
                            {
                                return 1;
                            }
                            else
                            {
                                return 0;
                            }
                        }
                    }
                }
                // Every pair not decided above ends here with a placed after b, for example when a
                // has lower priority, or equal priority and a higher code.
                return 1;
            }
        }
    }


    /**
     * Candidates kept across frames; drawContent sorts this list in place and reads it for
     * placement.
     */
    public final List<NoteLabel> pendingItems = ListFactory.newSynchronizedList();
    /**
     * TextAnnotation and IconAnnotation candidates accepted by placeItem, rebuilt every frame;
     * updateLabels also reads it as input.
     */
    public final List<BaseAnnotation> labels = ListFactory.newSynchronizedList();
    /**
     * TextLabel and PoiIconItem candidates accepted by placeItem, in placement order. They are
     * drawn after labels and hit-tested before them.
     */
    public final List<AnnotationItem> visibleAnnotations = ListFactory.newSynchronizedList();
    public final List<AnnotationItem> visibleIcons = ListFactory.newSynchronizedList();

    public final Context context;

    /**
     * Locations inside this index are skipped each frame before projection.
     */
    public final GeoRectIndex regionFilter;
    /**
     * Free-space test for rotated town and angled text, anchored text and PoiIconItem icons.
     */
    public final NTNvPolygonReductor reductor;
    /**
     * Consulted only for IconAnnotation candidates, through fitsInSpace with checkCollision false.
     */
    public final RectRegistry collisionGrid;
    /**
     * Receives every box that reserveAnchoredSpace accepts; the null check there allows a null
     * argument.
     */
    public final RectRegistry spaceListener;

    /**
     * Native copy of the environment camera, refreshed on each drawContent; handleGesture reads
     * its sky rect between frames.
     */
    public final NTNvCamera camera = new NTNvCamera();
    public final float labelOffset;
    public final int iconSize;
    /**
     * Dark grey disc made in update and drawn under selected labels and haloed annotations.
     */
    public TextureHandle circleIcon;

    /**
     * Offscreen targets A and B with their wrappers. They are created or resized by
     * ensureOffscreenTargets and used only by applyBlurPass.
     */
    public RenderTarget renderTargetA = null;
    public DrawableOverlay framebufferA = null;
    public RenderTarget renderTargetB = null;
    public DrawableOverlay framebufferB = null;

    /**
     * When true, drawAnnotations runs applyBlurPass between the halos and the annotations.
     */
    public boolean blurEnabled = false;
    public final LabelOrderComparator labelOrder = new LabelOrderComparator();

    public SymbolOverlayLayer(Context context, Environment environment, NTNvPolygonReductor reductor, GeoRectIndex regionFilter, RectRegistry collisionGrid, RectRegistry spaceListener)
    {
        super(environment);
        this.context = context;
        // Halo size scales with screen density: density 3.0 gives a 15 px disc. The cast
        // truncates, so 2.75 gives 13.
        this.iconSize = (int) (context.getResources().getDisplayMetrics().density * 5.0f);
        this.regionFilter = regionFilter;
        this.reductor = reductor;
        this.collisionGrid = collisionGrid;
        this.spaceListener = spaceListener;
        this.labelOffset = context.getResources().getDisplayMetrics().density * 3.0f;
    }

    /**
     * ICON and TEXT items are looked up in labels, and POI_ICON and POI_TEXT items in
     * visibleAnnotations. Any other draw type counts as absent. Each lookup is a linear contains.
     */
    public static boolean isInCollisionList(SymbolOverlayLayer self, NoteLabel label)
    {
        if (label.getDrawType() == NoteLabel.DrawType.ICON)
        {
            return ((List) self.labels).contains(label);
        }
        else if (label.getDrawType() == NoteLabel.DrawType.TEXT)
        {
            return ((List) self.labels).contains(label);
        }
        else if (label.getDrawType() == NoteLabel.DrawType.POI_ICON)
        {
            return ((List) self.visibleAnnotations).contains(label);
        }
        else if (label.getDrawType() == NoteLabel.DrawType.POI_TEXT)
        {
            return ((List) self.visibleAnnotations).contains(label);
        }
        else
        {
            return false;
        }
    }


    public static Mesh createQuadMesh(GlRenderContext canvasContext, float width, float height)
    {
        // Corners (0,0), (0,h), (w,h), (w,0) drawn as a triangle fan make two triangles. The UVs
        // run v opposite to y, so screen corner (0,0) samples v = 1.
        float quadPoints[] = {0.0f, 0.0f, 0.0f, height, width, height, width, 0.0f};
        float quadUvs[] = {0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f};
        FloatBuffer positionBuffer = BufferUtils.toFloatBuffer(quadPoints);
        FloatBuffer coordBuffer = BufferUtils.toFloatBuffer(quadUvs);
        GlVertexBuffer vbo = canvasContext.createGlVertexBuffer(4, new VertexBuffer.PositionAttribute(positionBuffer, 2, 8), new VertexBuffer.TexCoordAttribute(coordBuffer, 0));
        return canvasContext.createVertexMesh(0, 4, PrimitiveType.TRIANGLE_FAN, vbo);
    }

    @Override
    public final void update(GlRenderContext canvasContext)
    {
        Bitmap.Config formatMode = TextureUtils.bitmapConfig;
        // Paints a dark grey anti-aliased disc filling the square. The texture is created before
        // recycle frees the bitmap, and each call to update replaces circleIcon with a new handle.
        Bitmap iconBitmap = Bitmap.createBitmap(iconSize, iconSize, formatMode);
        Canvas bitmapCanvas = new Canvas(iconBitmap);
        Paint paintPen = new Paint();
        paintPen.setAntiAlias(true);
        paintPen.setColor(Color.DKGRAY);
        bitmapCanvas.drawCircle(iconSize / 2.0f, iconSize / 2.0f, iconSize / 2.0f, paintPen);
        TextureHandle handle = new TextureHandle(canvasContext, iconBitmap);
        iconBitmap.recycle();
        circleIcon = handle;
    }

    @Override
    public final synchronized void drawContent(GlRenderContext canvasContext, Environment environment)
    {
        // Drawing uses the parent renderer's camera, while the environment's camera is copied into
        // the native camera for gesture tests. Both casts assume NavMapRenderer.
        GLCamera canvasCamera = ((NavMapRenderer) parent).camera;
        camera.set(((NavMapRenderer) environment).camera);
        // Labels are laid out and drawn in client pixels under an orthographic projection, which
        // is restored to perspective on both exits.
        canvasCamera.setProjectionOrtho2D();
        NTGeoLocation tmpLoc = new NTGeoLocation();
        NTVector2 screenPoint = new NTVector2();
        // With no candidates the output lists are emptied too, so nothing is drawn and
        // handleGesture finds nothing.
        if (pendingItems.isEmpty())
        {
            visibleIcons.clear();
            visibleAnnotations.clear();
            labels.clear();
            canvasCamera.setProjectionPerspective();
            return;
        };
        // If the comparator makes the sort throw IllegalArgumentException, placement carries on
        // with the list in whatever order the sort left it.
        try
        {
            Collections.sort(pendingItems, labelOrder);
        }
        catch (IllegalArgumentException ex)
        {
            // ignore
        };
        // Cleared only after sorting, because the comparator reads these lists to favour items
        // accepted in the previous frame.
        labels.clear();
        visibleAnnotations.clear();
        visibleIcons.clear();
        for (NoteLabel candidate : pendingItems)
        {
            tmpLoc.set(candidate.getLocation());
            // Candidates in the filtered region are neither projected nor placed, so their marker
            // keeps its old position.
            if (regionFilter.containsLocation(tmpLoc) == true)
            {
                continue;
            };
            canvasCamera.worldToClient(tmpLoc, screenPoint);
            // The marker gets the screen point before placement, so rejected candidates are moved
            // too.
            candidate.marker.setPosition(screenPoint);
            placeItem(canvasCamera, screenPoint, candidate);
        }
        drawLabels(canvasContext, environment, canvasCamera);
        drawAnnotations(canvasContext, environment, canvasCamera);
        canvasCamera.setProjectionPerspective();
    }

    @Override
    public final synchronized boolean handleGesture(TouchEvent ev)
    {
        if ((ev == null) || (ev.point == null))
        {
            return false;
        };
        if (camera.getSkyRect().contains(ev.point.x, ev.point.y) == true)
        {
            return false;
        };
        // Annotations are drawn after labels, so they are tried first. Both lists are walked from
        // the end, giving the last-drawn, topmost item the first chance.
        for (ListIterator it = visibleAnnotations.listIterator(visibleAnnotations.size()); it.hasPrevious(); )
        {
            NoteLabel candidate = (NoteLabel) it.previous();
            if (candidate.marker.handleTouch(ev) == true)
            {
                return true;
            };
        }
        for (ListIterator it = labels.listIterator(labels.size()); it.hasPrevious(); )
        {
            NoteLabel candidate = (NoteLabel) it.previous();
            if (candidate.marker.handleTouch(ev) == true)
            {
                return true;
            };
        }
        return false;
    }

    public final void placeItem(GLCamera camera, NTVector2 screenPoint, NoteLabel label)
    {
        // dispatch on the position of the label's draw type in its enum
        switch (label.getDrawType().ordinal())
        {
            // IconAnnotation: its offsetX and offsetY serve as the box size, tested through
            // collisionGrid rather than reductor.
            case 1:
            {
                IconAnnotation poiIcon = (IconAnnotation)label;
                PointAnnotation icon = (PointAnnotation)poiIcon.mapAnnotationObject;
                if (fitsInSpace(screenPoint, icon.offsetX, icon.offsetY, camera, false) == true)
                {
                    // Scale is density * 22 / offsetX. For example, density 3.0 with offsetX 33
                    // gives 3.0 / 1.5 = 2.0.
                    poiIcon.scale = context.getResources().getDisplayMetrics().density / ((float)icon.offsetX / 22.0f);
                    labels.add(poiIcon);
                };
            }
            break;
            case 0:
            {
                // TextAnnotation: town names and angled text are placed rotated about screenPoint,
                // and unrotated text is placed through its anchor code.
                TextAnnotation text = (TextAnnotation)label;
                ImageAnnotation data = (ImageAnnotation)text.mapAnnotationObject;
                int textAngle = data.annotationData.getAngle();
                if (data.annotationData.isTown() == true)
                {
                    // Town names are skipped once tilt exceeds 20 degrees; a tilt of exactly 20
                    // still passes.
                    if (camera.getTilt() > 20.0f)
                    {
                        break;
                    };
                    float halfW = data.width / 2;
                    float halfH = data.height / 2;
                    float left = screenPoint.x - halfW;
                    float top = screenPoint.y - halfH;
                    float right = screenPoint.x + halfW;
                    float bottom = screenPoint.y + halfH;
                    // The on-screen test pads the short side by half the long side, so a box
                    // turned upright is still caught. For example, 80 by 20 at (100,100) tests
                    // (60,50)-(140,150).
                    if (halfW > halfH)
                    {
                        if (camera.getDrawArea().intersects(left, top - halfW, right, bottom + halfW) == false)
                        {
                            break;
                        };
                    }
                    else if (halfW < halfH)
                    {
                        if (camera.getDrawArea().intersects(left - halfH, top, right + halfH, bottom) == false)
                        {
                            break;
                        };
                    }
                    else
                    {
                        if (camera.getDrawArea().intersects(left, top, right, bottom) == false)
                        {
                            break;
                        };
                    };
                    // Float % keeps the sign: direction 300 plus angle 90 gives 30, while negative
                    // sums stay negative.
                    float detectAngle = (camera.getDirection() + textAngle) % 360.0f;
                    // With tilt, the screen column through the box is projected to the ground to
                    // get a ground direction, and theta measures the text angle against it. The
                    // new angle takes cos(theta) as x and the sine of the old angle, shrunk by
                    // cos(yaw), as y.
                    if (camera.getTilt() != 0.0f)
                    {
                        double angle_radian = Math.toRadians(detectAngle);
                        PointF tlEnd = camera.clientToGround(new PointF(screenPoint.x, top));
                        PointF brEnd = camera.clientToGround(new PointF(screenPoint.x, bottom));
                        NTVector2 ground = new NTVector2(tlEnd.x, tlEnd.y);
                        ground.x -= brEnd.x;
                        ground.y -= brEnd.y;
                        ground.normalize();
                        double theta = Math.toRadians(ground.getAngle() + detectAngle - 270.0f);
                        double halfHeight = camera.getClientHeight() / 2.0f;
                        // Yaw adds up to ±22.5 degrees depending on screen height. With client
                        // height 800, y 200 gives 0.5 × 22.5 = 11.25 plus tilt, while y 400 adds
                        // nothing.
                        double yaw_radian = Math.toRadians(22.5f * ((halfHeight - screenPoint.y) / halfHeight) + camera.getTilt());
                        NTVector2 vec = new NTVector2((float)Math.cos(theta), (float)Math.sin(angle_radian) * (float)Math.cos(yaw_radian));
                        vec.normalize();
                        detectAngle = vec.getAngle();
                    };
                    // The box is tested rotated by -detectAngle about screenPoint, and the marker
                    // is then given that same rotation.
                    if (reductor.isSpace(left, top, right, bottom, screenPoint.x, screenPoint.y, -detectAngle) == true)
                    {
                        text.marker.rotation = -detectAngle;
                        ((List) labels).add(text);
                    };
                }
                else if (textAngle == 0)
                {
                    // Unrotated text: screenPoint plus data.anchor is the pivot and data.priority
                    // is the anchor code. The stored offset is the pivot's shift from screenPoint,
                    // which equals data.anchor.
                    PointF offset = new PointF(screenPoint.x, screenPoint.y);
                    PointF textAnchor = data.anchor;
                    offset.offset(textAnchor.x, textAnchor.y);
                    if (reserveAnchoredSpace(offset, data.priority, data.width, data.height, camera) == true)
                    {
                        Anchor anchor = resolveAnchor(data.priority);
                        synchronized (text)
                        {
                            text.marker.setGravity(anchor);
                        };
                        text.setOffset(new PointF(offset.x - screenPoint.x, offset.y - screenPoint.y));
                        ((List) labels).add(text);
                    };
                }
                else
                {
                    if (camera.getTilt() > 20.0f)
                    {
                        break;
                    };
                    float halfW = data.width / 2;
                    float halfH = data.height / 2;
                    float left = screenPoint.x - halfW;
                    float top = screenPoint.y - halfH;
                    float right = screenPoint.x + halfW;
                    float bottom = screenPoint.y + halfH;
                    if (halfW > halfH)
                    {
                        if (camera.getDrawArea().intersects(left, top - halfW, right, bottom + halfW) == false)
                        {
                            break;
                        };
                    }
                    else if (halfW < halfH)
                    {
                        if (camera.getDrawArea().intersects(left - halfH, top, right + halfH, bottom) == false)
                        {
                            break;
                        };
                    }
                    else
                    {
                        if (camera.getDrawArea().intersects(left, top, right, bottom) == false)
                        {
                            break;
                        };
                    };
                    // Same angle derivation as for town names, with the same 20-degree tilt
                    // cut-off and padded on-screen test above.
                    float detectAngle = (camera.getDirection() + textAngle) % 360.0f;
                    if (camera.getTilt() != 0.0f)
                    {
                        double angle_radian = Math.toRadians(detectAngle);
                        PointF tlEnd = camera.clientToGround(new PointF(screenPoint.x, top));
                        PointF brEnd = camera.clientToGround(new PointF(screenPoint.x, bottom));
                        NTVector2 ground = new NTVector2(tlEnd.x, tlEnd.y);
                        ground.x -= brEnd.x;
                        ground.y -= brEnd.y;
                        ground.normalize();
                        double theta = Math.toRadians(ground.getAngle() + detectAngle - 270.0f);
                        double halfHeight = camera.getClientHeight() / 2.0f;
                        double yaw_radian = Math.toRadians(22.5f * ((halfHeight - screenPoint.y) / halfHeight) + camera.getTilt());
                        NTVector2 vec = new NTVector2((float)Math.cos(theta), (float)Math.sin(angle_radian) * (float)Math.cos(yaw_radian));
                        vec.normalize();
                        detectAngle = vec.getAngle();
                    };
                    // Only non-town text is turned a half turn when the angle's magnitude lies in
                    // [90, 270]: 120 becomes 300, and -100 becomes 80.
                    if ((90.0f <= Math.abs(detectAngle)) && (270.0f >= Math.abs(detectAngle)))
                    {
                        detectAngle = 180.0f + detectAngle;
                    };
                    if (reductor.isSpace(left, top, right, bottom, screenPoint.x, screenPoint.y, -detectAngle) == true)
                    {
                        text.marker.rotation = -detectAngle;
                        ((List) labels).add(text);
                    };
                };
            }
            break;
            case 3:
            {
                // PoiIconItem: tested only against reductor, not collisionGrid, and scaled like
                // IconAnnotation with the icon width in place of offsetX. Accepted items go to
                // both annotation lists.
                PoiIconItem iconItem = (PoiIconItem)label;
                if (fitsInSpace(screenPoint, iconItem.icon.getWidth(), iconItem.icon.getHeight(), camera, true) == true)
                {
                    iconItem.scale = context.getResources().getDisplayMetrics().density / ((float)iconItem.icon.getWidth() / 22.0f);
                    visibleIcons.add(iconItem);
                    visibleAnnotations.add(iconItem);
                };
            }
            break;
            case 2:
            {
                // TextLabel: the pivot is screenPoint plus the text's offset, the origin is the
                // anchor code, and the box is the size of the NORMAL-state texture.
                TextLabel textItem = (TextLabel)label;
                PointF textPos = new PointF(screenPoint.x, screenPoint.y);
                PointF offsetVec = textItem.text.getOffset();
                textPos.offset(offsetVec.x, offsetVec.y);
                if (reserveAnchoredSpace(textPos, textItem.text.getOrigin(), textItem.marker.getTexture(Marker.ButtonState.NORMAL).getWidth(), textItem.marker.getTexture(Marker.ButtonState.NORMAL).getHeight(), camera) == true)
                {
                    Anchor anchor = resolveAnchor(textItem.text.getOrigin());
                    synchronized (textItem)
                    {
                        textItem.marker.setGravity(anchor);
                    };
                    textItem.setOffset(new PointF(textPos.x - screenPoint.x, textPos.y - screenPoint.y));
                    visibleIcons.add(textItem);
                    visibleAnnotations.add(textItem);
                };
            }
            break;
        }
    }

    public final boolean fitsInSpace(PointF center, float widthPx, float heightPx, GLCamera camera, boolean checkCollision)
    {
        // Box centred on center: 44 by 44 at (100,200) spans (78,178)-(122,222). The on-screen
        // test comes first, then one of two overlap structures chosen by checkCollision.
        float halfW = widthPx / 2.0f;
        float halfH = heightPx / 2.0f;
        float rectLeft = center.x - halfW;
        float rectTop = center.y - halfH;
        float rectRight = center.x + halfW;
        float rectBottom = center.y + halfH;
        if (camera.getDrawArea().intersects(rectLeft, rectTop, rectRight, rectBottom) == false)
        {
            return false;
        };
        if (checkCollision == true)
        {
            if (reductor.isSpace(rectLeft, rectTop, rectRight, rectBottom) == false)
            {
                return false;
            };
        }
        else if (collisionGrid.tryAddRect(rectLeft, rectTop, rectRight, rectBottom) == false)
        {
            return false;
        };
        return true;
    }

    public final boolean reserveAnchoredSpace(PointF pivot, int anchorPriority, float widthPx, float heightPx, GLCamera camera)
    {
        // Anchor codes follow a 3 by 3 grid. Codes 1-3 put the pivot on the top edge, 4-6 at mid
        // height and 7-9 on the bottom edge; 1, 4 and 7 put it on the left edge, 2, 5 and 8 at mid
        // width, and 3, 6 and 9 on the right. Other codes leave the pivot at the top-left corner.
        float left = pivot.x;
        float top = pivot.y;
        switch (anchorPriority)
        {
            case 6: case 5: case 4:
            {
                top -= heightPx / 2.0f;
            }
            break;
            case 9: case 8: case 7:
            {
                top -= heightPx;
            }
            break;
        }
        switch (anchorPriority)
        {
            case 8: case 5: case 2:
            {
                left -= widthPx / 2.0f;
            }
            break;
            case 9: case 6: case 3:
            {
                left -= widthPx;
            }
            break;
        }
        // Example with pivot (100,50) and a 40 by 20 box: code 5 gives (80,40)-(120,60), and code
        // 9 gives (60,30)-(100,50).
        float right = left + widthPx;
        float bottom = top + heightPx;
        if (camera.getDrawArea().intersects(left, top, right, bottom) == false)
        {
            return false;
        };
        // Tested unrotated about the pivot; spaceListener only receives boxes that passed both
        // tests.
        if (reductor.isSpace(left, top, right, bottom, pivot.x, pivot.y, 0.0f) == false)
        {
            return false;
        };
        if (spaceListener != null)
        {
            spaceListener.addRect(left, top, right, bottom);
        };
        return true;
    }

    private static Anchor resolveAnchor(int priority)
    {
        // Uses the same grid as reserveAnchoredSpace. Code 1 and any unlisted code, such as 0,
        // give TOP_LEFT, matching the box that method places with the pivot at its top-left.
        Anchor anchor = Anchor.TOP_LEFT;
        switch (priority)
        {
            case 2: anchor = Anchor.TOP; break;
            case 3: anchor = Anchor.TOP_RIGHT; break;
            case 5: anchor = Anchor.CENTER; break;
            case 8: anchor = Anchor.BOTTOM; break;
            case 6: anchor = Anchor.RIGHT; break;
            case 9: anchor = Anchor.BOTTOM_RIGHT; break;
            case 4: anchor = Anchor.LEFT; break;
            case 7: anchor = Anchor.BOTTOM_LEFT; break;
        };
        return anchor;
    }

    public final void ensureOffscreenTargets(GlRenderContext canvasContext, float clientWidth, float clientHeight)
    {
        // Sizes are truncated, so 1079.6 becomes 1079. A zero or negative size leaves existing
        // targets as they are.
        int width = (int) clientWidth;
        int height = (int) clientHeight;
        if ((width <= 0) || (height <= 0))
        {
            return;
        };
        if (renderTargetA != null)
        {
            // Only A's size is compared; when it differs, both targets are deleted and created
            // again at the new size.
            if ((renderTargetA.getWidth() != width) || (renderTargetA.getHeight() != height))
            {
                canvasContext.deleteFramebuffer(renderTargetA);
                renderTargetA = canvasContext.createFramebuffer(width, height);
                framebufferA = canvasContext.wrapFramebuffer(renderTargetA);
                if (renderTargetB != null)
                {
                    canvasContext.deleteFramebuffer(renderTargetB);
                };
                renderTargetB = canvasContext.createFramebuffer(width, height);
                framebufferB = canvasContext.wrapFramebuffer(renderTargetB);
            };
        }
        else
        {
            // First use, or after onUnload: A is missing, so both targets are created, and any
            // existing B is deleted first.
            renderTargetA = canvasContext.createFramebuffer(width, height);
            framebufferA = canvasContext.wrapFramebuffer(renderTargetA);
            if (renderTargetB != null)
            {
                canvasContext.deleteFramebuffer(renderTargetB);
            };
            renderTargetB = canvasContext.createFramebuffer(width, height);
            framebufferB = canvasContext.wrapFramebuffer(renderTargetB);
        };
    }

    @Override
    public final void onDestroy()
    {
        camera.destroy();
    }

    @Override
    public final void onUnload()
    {
        // Drops the references only, so the next ensureOffscreenTargets call takes its creation
        // branch.
        renderTargetA = null;
        framebufferA = null;
        renderTargetB = null;
        framebufferB = null;
    }

    public final synchronized void drawLabels(GlRenderContext canvasContext, Environment environment, GLCamera canvasCamera)
    {
        // Circles for selected labels are drawn in a pass of their own, so every label lands above
        // every circle.
        for (BaseAnnotation label : labels)
        {
            if (label.isSelected() == true)
            {
                circleIcon.drawSized(canvasContext, canvasCamera, label.marker.position.x, label.marker.position.y, true);
            };
        }
        for (BaseAnnotation label : labels)
        {
            label.draw(canvasContext, environment);
        };
    }

    public final synchronized void drawAnnotations(GlRenderContext canvasContext, Environment environment, GLCamera canvasCamera)
    {
        if (visibleAnnotations.isEmpty() == true)
        {
            return;
        };
        // Halo circles go first for the same reason; AnnotationItem.needsHalo returns false unless
        // a subclass overrides it.
        for (AnnotationItem label : visibleAnnotations)
        {
            if (label.needsHalo() == true)
            {
                circleIcon.drawSized(canvasContext, canvasCamera, label.marker.position.x, label.marker.position.y, true);
            };
        }
        // The blur's final draw comes after the halos and before the annotations themselves.
        if (blurEnabled == true)
        {
            applyBlurPass(canvasContext, environment, canvasCamera);
        };
        for (AnnotationItem label : visibleAnnotations)
        {
            label.draw(canvasContext, environment);
        };
    }

    public final synchronized void applyBlurPass(GlRenderContext canvasContext, Environment environment, GLCamera canvasCamera)
    {
        // If the client size is zero or negative and no targets exist yet, the null check below
        // skips the pass.
        ensureOffscreenTargets(canvasContext, canvasCamera.getClientWidth(), canvasCamera.getClientHeight());
        if (renderTargetA == null || framebufferA == null || renderTargetB == null || framebufferB == null)
        {
            return;
        };
        // Runs a RenderCallback for this layer with framebufferA as the target; A's color texture
        // is the source of the first blur.
        RenderCallback callback = new RenderCallback(this, canvasContext, environment);
        canvasContext.runInFrame(framebufferA, callback);
        // A new quad and blur material are built on every pass, sized to the client area in
        // pixels.
        Mesh quad = createQuadMesh(canvasContext, canvasCamera.getClientWidth(), canvasCamera.getClientHeight());
        BlurTextureMaterial blur = canvasContext.createBlurTextureMaterial();
        blur.setWeightSize(10);
        blur.setWeightFactor(5.0f);
        blur.setStencilTestEnable(true);
        blur.setMesh(quad);
        blur.setMask(COLOR_SHADOW);
        blur.setTextures(null, canvasCamera.getModelViewMatrix(), canvasCamera.getProjectionMatrix());
        // First pass: framebufferB is pushed, cleared to transparent white, and receives the
        // blurred texture of A.
        canvasContext.pushFrame(framebufferB);
        framebufferB.addLayer(COLOR_CLEAR_WHITE);
        framebufferB.render();
        canvasContext.release();
        canvasContext.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        blur.setColorTexture(renderTargetA.getColorTexture());
        blur.setVisible(true);
        blur.draw();
        canvasContext.popFrame();
        // Second pass: back on the previous frame, the same material draws B's texture with alpha
        // blending. The quad and material stay set on the context afterwards.
        canvasContext.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        blur.setColorTexture(renderTargetB.getColorTexture());
        blur.setVisible(false);
        blur.draw();
        canvasContext.setMeshSource(quad);
        canvasContext.setMaterial(blur);
    }

    /** Asks for the next frame, in which the candidates are placed again. */
    public final void requestRedraw()
    {
        notifyChanged();
    }

    /**
     * Makes the labels that the owner added to labels candidates of the next placement, once
     * each.
     */
    public final synchronized void updateLabels()
    {
        // The contains check keeps each label in pendingItems at most once, at the cost of a
        // linear scan per label.
        for (BaseAnnotation label : labels)
        {
            if (!pendingItems.contains(label))
            {
                pendingItems.add(label);
            };
        }
        requestRedraw();
    }

    public final synchronized void removeLabels(List<BaseAnnotation> labels)
    {
        // removeAll drops every occurrence; the removed items stay in the drawn lists until the
        // requested frame rebuilds them.
        pendingItems.removeAll(labels);
        requestRedraw();
    }

    public final synchronized void removeAnnotations(List<AnnotationItem> annotations)
    {
        for (AnnotationItem item : annotations)
        {
            // List.remove drops only the first occurrence of each item, and a false result changes
            // nothing.
            if (pendingItems.remove(item) == false)
            {
                continue;
            };
        }
        requestRedraw();
    }

}
