/*
 * Turns the per-region annotation bytes of one held task into annotation objects. A caller adds a
 * task, then calls createAnnotationTask. That call decodes each region's bytes as UTF-8 JSON,
 * fetches the region's palettes through the listener, and builds the note, one-way and mark
 * objects. A missing palette leaves the task held, so the next call starts it over. A ratio or
 * typeface set beforehand applies to every note made after it.
 */
package com.sysazo.components.map3.render.manager.annotation.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.NTMapAnnotationParseData;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.render.manager.annotation.type.NTMapAnnotationObjects;
import com.sysazo.components.map3.render.manager.annotation.type.NTMapAnnotationObjectsData;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteAnnotationPaint;
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteIconPaint;
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteMatPaint;

import app.color.MeshLevel;
import app.overlay3.TextureUtils;

import map.annotation.AnnotationLayer;
import map.annotation.BitmapAnnotation;
import map.annotation.ImageAnnotation;
import map.annotation.PointAnnotation;
import map.annotation.RegionAnnotation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Builds the annotations of one mesh from its data, region by region, with the palettes of each
 * region: a note is a text (drawn into a bitmap, on its mat where the palette has one) and an icon,
 * a one-way arrow and a mark are icons of the palette's symbol sheet. A region's data is the JSON
 * object {"notes":[...], "oneways":[...], "marks":[...]} of annotations. Holds at most one task;
 * it stays until both palettes of every region that has annotations are there.
 */
public class NTMapAnnotationRenderer {

    /** 標準の文言縁取り幅 */
    private static final float DEFAULT_OUTLINE_WIDTH = 2f;

    /** 丸めテキスト */
    private static final String ROUND_TEXT = "...";

    /** 文字列描画の最大行数 */
    private static final int DRAWING_MAX_LINE = 2;

    /**
     * Supplies two palettes per region. The current palette's symbol sheet gives the icon offsets,
     * and the draw palette gives every paint. A null from either holds the task back.
     */
    public interface NTMapAnnotationRendererListener {
        INTNvPalette getCurrentPalette(NTMapRegion region);

        INTNvPalette getDrawPalette(NTMapRegion region);
    }

    private NTMapAnnotationRendererListener mListener;
    private NTMapAnnotationRendererTask mRendererTask;
    /**
     * This scale is passed to getAnnotationPaint for every note and stays 1.0 until
     * changeStringRatio is called.
     */
    private float mRatio = 1.0f;
    /**
     * It is null until setExternalCharTypeface is called, and is passed unchanged to the paint
     * lookup.
     */
    private Typeface mTypeface;

    public void setListener(NTMapAnnotationRendererListener listener) {
        mListener = listener;
    }

    /** Refused while a task is held. */
    public synchronized boolean addRendererTask(NTMapAnnotationRendererTask task) {
        // Only one task is held at a time. A second one is refused, not queued, until
        // createAnnotationTask finishes it or destroy drops it.
        if (mRendererTask != null) {
            return false;
        }
        mRendererTask = task;
        return true;
    }

    public synchronized boolean hasRendererTask() {
        return mRendererTask != null;
    }

    public synchronized boolean isWaitingRendererTask(MeshLevel meshLevel) {
        // True only while the held task's mesh palette level equals the given one.
        return mRendererTask != null && mRendererTask.getMeshPaletteLevel().equals(meshLevel);
    }

    public synchronized void changeStringRatio(float ratio) {
        mRatio = ratio;
    }

    public synchronized void setExternalCharTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    /**
     * Drops the held task without building it; the listener, ratio and typeface stay set.
     */
    public synchronized void destroy() {
        mRendererTask = null;
    }

    /**
     * The annotations of the task held, one entry a region, tagged with the request id; null when
     * no task is held or a palette is still missing (the task then stays). A region whose data is
     * no JSON object gives no entry.
     */
    public synchronized List<NTMapAnnotationObjectsData> createAnnotationTask(long requestId) {
        NTMapAnnotationRendererTask task = mRendererTask;
        if (task == null) {
            return null;
        }
        List<NTMapAnnotationObjectsData> dataList = new ArrayList<>();
        for (Map.Entry<NTMapRegion, byte[]> entry : task.getMainInfoGroup().getAnnotationMainInfoMap().entrySet()) {
            NTMapRegion region = entry.getKey();
            JSONObject json;
            try {
                // A region whose bytes do not parse as a JSON object is skipped and gets no entry,
                // but it does not keep the task held.
                json = new JSONObject(new String(entry.getValue(), StandardCharsets.UTF_8));
            } catch (JSONException e) {
                continue;
            }
            NTMapAnnotationObjects objects = new NTMapAnnotationObjects();
            // An empty object {} still yields an entry, with empty lists, and no palettes are
            // asked for.
            if (json.length() != 0) {
                INTNvPalette currentPalette = mListener.getCurrentPalette(region);
                INTNvPalette drawPalette = mListener.getDrawPalette(region);
                if (currentPalette == null || drawPalette == null) {
                    // Returning here drops the entries built so far and leaves mRendererTask set.
                    // A later call then repeats every region from the start, including the
                    // updateLayer calls on the palettes.
                    return null;
                }
                // The draw palette is set to the task's mesh scale and zoom before any paint
                // lookup, so the paints match the level being built.
                drawPalette.updateLayer(task.getMeshScale(), task.getMeshZoom());
                // optJSONArray gives null for a missing or non-array key, and each builder treats
                // null as no items.
                createNoteObjects(json.optJSONArray("notes"), region, currentPalette, drawPalette, objects.getNoteList());
                createOneWayObjects(json.optJSONArray("oneways"), region, currentPalette, drawPalette, objects.getOneWayList());
                createMarkObjects(json.optJSONArray("marks"), region, currentPalette, drawPalette, objects.getMarkList());
            }
            dataList.add(new NTMapAnnotationObjectsData(requestId, task.getMeshPaletteLevel(), region, objects));
        }
        // The task is cleared only once every region is done, which lets addRendererTask accept a
        // new one.
        mRendererTask = null;
        return dataList;
    }

    private void createNoteObjects(JSONArray array, NTMapRegion region, INTNvPalette currentPalette,
            INTNvPalette drawPalette, List<AnnotationLayer> noteList) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            // Elements that are not objects are skipped. Every object still becomes one
            // AnnotationLayer; if neither its text nor its icon is valid, that layer's image and
            // point lists stay empty.
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            NTMapAnnotationParseData data = new NTMapAnnotationParseData(object);
            AnnotationLayer layer = new AnnotationLayer();
            layer.images = new LinkedList<>();
            layer.points = new LinkedList<>();
            NTNvPaletteAnnotationPaint aPaint = drawPalette.getAnnotationPaint(data.getNtjCode(), mRatio, mTypeface,
                    DEFAULT_OUTLINE_WIDTH);
            // A text image is made only when the paint is valid and the text is non-empty. The
            // icon below is decided on its own.
            if (aPaint.isValid() && !data.getAppearance().isEmpty()) {
                ImageAnnotation.ImageAnnotationBuilder builder = new ImageAnnotation.ImageAnnotationBuilder();
                builder.bitmap = createTextBitmap(aPaint, drawPalette.getMatPaint(data.getNtjCode()), data.getAppearance());
                builder.anchor = new PointF(aPaint.getOffset().x, aPaint.getOffset().y);
                builder.priority = data.getPriority();
                builder.visible = false;
                builder.selectable = true;
                builder.annotationData = data;
                layer.images.add(new ImageAnnotation(builder));
            }
            NTNvPaletteIconPaint iPaint = drawPalette.getIconPaint(data.getNtjCode());
            if (isValidIcon(iPaint)) {
                PointAnnotation.PointAnnotationBuilder builder = new PointAnnotation.PointAnnotationBuilder();
                builder.position = iPaint.getIconPos();
                // The offsets take the size of one cell of the current palette's symbol sheet,
                // while the cell position comes from the draw palette's icon paint.
                builder.offsetX = currentPalette.getSymbolImage().getOneWidth();
                builder.offsetY = currentPalette.getSymbolImage().getOneHeight();
                builder.rotation = iPaint.getScale();
                builder.region = region;
                builder.annotationData = data;
                builder.label = data.getAppearance();
                layer.points.add(new PointAnnotation(builder));
            }
            noteList.add(layer);
        }
    }

    private void createOneWayObjects(JSONArray array, NTMapRegion region, INTNvPalette currentPalette,
            INTNvPalette drawPalette, List<RegionAnnotation> oneWayList) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            NTMapAnnotationParseData data = new NTMapAnnotationParseData(object);
            NTNvPaletteIconPaint iPaint = drawPalette.getIconPaint(data.getNtjCode());
            // A one-way item without a valid icon is dropped entirely, and so is a mark below.
            if (!isValidIcon(iPaint)) {
                continue;
            }
            RegionAnnotation.RegionAnnotationBuilder builder = new RegionAnnotation.RegionAnnotationBuilder();
            builder.position = iPaint.getIconPos();
            builder.offsetX = currentPalette.getSymbolImage().getOneWidth();
            builder.offsetY = currentPalette.getSymbolImage().getOneHeight();
            builder.region = region;
            builder.annotationData = data;
            oneWayList.add(new RegionAnnotation(builder));
        }
    }

    private void createMarkObjects(JSONArray array, NTMapRegion region, INTNvPalette currentPalette,
            INTNvPalette drawPalette, List<BitmapAnnotation> markList) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            NTMapAnnotationParseData data = new NTMapAnnotationParseData(object);
            NTNvPaletteIconPaint iPaint = drawPalette.getIconPaint(data.getNtjCode());
            if (!isValidIcon(iPaint)) {
                continue;
            }
            BitmapAnnotation.BitmapAnnotationBuilder builder = new BitmapAnnotation.BitmapAnnotationBuilder();
            builder.position = iPaint.getIconPos();
            builder.offsetX = currentPalette.getSymbolImage().getOneWidth();
            builder.offsetY = currentPalette.getSymbolImage().getOneHeight();
            builder.rotation = iPaint.getScale();
            builder.region = region;
            builder.annotationData = data;
            markList.add(new BitmapAnnotation(builder));
        }
    }

    /** An icon needs a valid paint, a cell inside the sheet and a positive scale. */
    private static boolean isValidIcon(NTNvPaletteIconPaint iPaint) {
        // For example, a position of (-1, 0) or a scale of 0 rejects the icon even when the paint
        // is valid.
        Point pos = iPaint.getIconPos();
        return iPaint.isValid() && pos.x >= 0 && pos.y >= 0 && iPaint.getScale() > 0f;
    }

    /** The text cut to two lines, drawn on its mat when the palette has one for the code. */
    private static Bitmap createTextBitmap(NTNvPaletteAnnotationPaint aPaint, NTNvPaletteMatPaint mPaint, String appearance) {
        // The "..." marker and the two-line limit go to the paint's omitText. The sizes below are
        // measured on the text it returns.
        String text = aPaint.omitText(appearance, ROUND_TEXT, DRAWING_MAX_LINE);
        // Padding is added on every side only when the mat paint is valid. For example, text
        // measuring 100 by 20 with padding 4 gives a 108 by 28 bitmap.
        float padding = mPaint.isValid() ? mPaint.getPadding() : 0f;
        float width = aPaint.getDrawWidth(text) + padding * 2;
        float height = aPaint.getDrawHeight(text) + padding * 2;
        // Each side is rounded and then raised to at least 1, because Bitmap.createBitmap throws
        // on a zero size. Text that measures zero still yields a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(width)), Math.max(1, Math.round(height)),
                TextureUtils.bitmapConfig);
        Canvas canvas = new Canvas(bitmap);
        if (mPaint.isValid()) {
            // The mat fills the unrounded width and height first, so the text drawn next at the
            // padding offset lies on top of it.
            mPaint.draw(canvas, 0f, 0f, width, height);
        }
        aPaint.drawText(canvas, text, padding, padding);
        return bitmap;
    }
}
