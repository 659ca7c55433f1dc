/*
 * Draws a map scale bar anchored to a screen corner or edge. The constructor builds one ScaleEntry
 * per scaleSteps value and sorts them by descending length. Each drawContent call takes meters per
 * pixel from GeoUtils.metersPerPixel, picks the first entry whose bar width falls between the
 * style's minRatio and maxRatio, and draws its ticks, outlines and text texture through drawLabel.
 * When no entry fits, findScale builds a substitute label whose texture lives in currentLabel.
 * Textures are created and disposed during drawing, and the labels list serves as the lock for the
 * entry state.
 */
package app.scalebar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.sysazo.components.common.location.NTGeoLocation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import app.color.PartsName;
import app.color.LabelResult;

import app.traffic.Anchor;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;

import geo.GeoUtils;

import map.mesh.TouchEvent;

import render.gl.GlRenderContext;
import render.gl.ScreenQuadRenderer;

import ui.BaseUiElement;

import app.overlay3.TextureHandle;
import app.overlay3.TextureUtils;

public final class ScaleBarOverlay extends BaseUiElement {

	/**
	 * Candidate steps, each a value with a unit code. Their order here does not matter, because
	 * the constructor sorts the entries built from them by getLength.
	 */
	public static final PartsName[] scaleSteps = new PartsName[] {
			new PartsName(new BigDecimal(2000), 2),
			new PartsName(new BigDecimal(1000), 2),
			new PartsName(new BigDecimal(500), 2),
			new PartsName(new BigDecimal(200), 2),
			new PartsName(new BigDecimal(100), 2),
			new PartsName(new BigDecimal(50), 2),
			new PartsName(new BigDecimal(20), 2),
			new PartsName(new BigDecimal(10), 2),
			new PartsName(new BigDecimal(5), 2),
			new PartsName(new BigDecimal(2), 2),
			new PartsName(new BigDecimal(1), 2),
			new PartsName(new BigDecimal(500), 1),
			new PartsName(new BigDecimal(200), 1),
			new PartsName(new BigDecimal(100), 1),
			new PartsName(new BigDecimal(50), 1),
			new PartsName(new BigDecimal(20), 1),
			new PartsName(new BigDecimal(10), 1),
			new PartsName(new BigDecimal(5), 1),
			new PartsName(new BigDecimal(1), 1),
	};

	/** テキスト描画用Paint */
	public Paint textPaint = null;
	/** 縁取り用Paint */
	public Paint strokePaint = null;

	public final ScaleBarStyle style;
	/**
	 * Entries sorted longest first. This list is also the monitor that guards labels, oldLabels
	 * and currentLabel in the constructor, drawContent, findScale and onUnload.
	 */
	public final ArrayList<ScaleEntry> labels;
	/**
	 * Entries whose textures still need dispose; rebuildLabels releases them and empties this list
	 * on the next draw.
	 */
	public final ArrayList<ScaleEntry> oldLabels;
	public final LabelComparator comparator = new LabelComparator();

	/**
	 * Fallback entry made in drawContent when no step fits. Its texture is disposed before the
	 * next fallback replaces it, and onUnload clears it.
	 */
	public ScaleEntry currentLabel;

	public ScaleBarOverlay(
			Context context,
			Environment environment)
	{
		super(environment);

		// Sizes are device pixels scaled by display density; with density 2, margin is 14, padding
		// is 10 by 4, tick length is 2 and tick height is 20.
		ScaleBarStyle style = new ScaleBarStyle();
		style.position = Anchor.BOTTOM_RIGHT;

		float density = context.getResources()
				.getDisplayMetrics().density;

		style.lineRenderer = new ScreenQuadRenderer();
		style.margin = 7 * density;
		style.padding = new PointF(5 * density, 2 * density);
		style.origin = new PointF();
		// These are the bounds on the bar's pixel width that fitRatio enforces. Density 2 gives 80
		// to 240, so a step is usable only if it spans that many pixels at the current scale.
		style.maxRatio = 120 * density;
		style.minRatio = 40 * density;
		style.tickLength = (int) (1 * density);
		style.tickHeight = (int) (10 * density);
		style.outlineWidth = 1;
		style.lineColor = 0xff000000;
		style.outlineColor = 0xffffffff;
		this.style = style;

		labels = new ArrayList<ScaleEntry>();
		oldLabels = new ArrayList<ScaleEntry>();

		Paint textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(0xff000000);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(14 * density);
		this.textPaint = textPaint;


		//	Create stroke paint
		Paint st = new Paint(textPaint);
		// The copy keeps textPaint's text size and anti-aliasing, so the white stroke outlines the
		// same glyphs the fill draws.
		st.setColor(0xffffffff);
		st.setStyle(Paint.Style.STROKE);
		st.setStrokeWidth(1.0f);
		strokePaint = st;

		PartsName[] labels;
		{
			labels = ScaleBarOverlay.scaleSteps;

			// Uses the same lock as drawContent. At construction labels is still empty, so nothing
			// moves to oldLabels here.
			synchronized (this.labels) {
				//	Move the current entries to the disposal list
				//	and rebuild the entries from the steps.
				this.oldLabels.addAll(this.labels);
				this.labels.clear();
				for (int i = 0; i < labels.length; i++) {
					ScaleEntry e = new ScaleEntry(
							labels[i]);
					this.labels.add(e);
				}

				// Collections.sort can throw IllegalArgumentException when a comparator breaks its
				// contract. That exception is swallowed, and drawing goes on with the list as it
				// stands.
				try {
					Collections.sort(this.labels,
							comparator);
				} catch (IllegalArgumentException e) {
					//	Ignored
				}
			}
		}

		notifyChanged();
	}

	@Override
	public final boolean handleGesture(TouchEvent te) {
		// Returning false reports every touch as not handled by the scale bar.
		return false;
	}

	@Override
	public final void update(GlRenderContext dc)
	{
	}

	@Override
	public final void drawContent(GlRenderContext rc, Environment environment)
	{
		GLCamera proj = ((NavMapRenderer) environment).camera;
		// The bar is drawn in 2D screen coordinates, so every exit from this method, including the
		// early return, switches the camera back to perspective.
		proj.setProjectionOrtho2D();

		synchronized (labels) {
			// Must run before any entry is drawn, so that pending textures are released and every
			// entry in labels has a texture.
			rebuildLabels(rc);

			NTGeoLocation loc;
			{
				loc = proj.getLocation();
			}

			// fitRatio divides each step length by this value to get a bar width in pixels.
			float ratio = GeoUtils.metersPerPixel(
					proj.getTileZoomLevel(),
					proj.getTileSize(),
					loc);

			//	Find a fit
			float fitRatio = 0;
			ScaleEntry fit = null;
			// Entries run longest first, so the pixel width shrinks along the list, and the first
			// entry inside the bounds is the longest step that fits. With ratio 2 and bounds 80 to
			// 240, length 600 gives 300 (too long) and length 400 gives 200, which is chosen.
			for (ScaleEntry i : labels) {
				fitRatio = style.fitRatio(
						ratio,
						i);
				// -1 means wider than maxRatio and -2 means narrower than minRatio. Both are
				// skipped, so an entry is drawn only at an in-range width.
				if ((fitRatio == -2) || (fitRatio == -1)) {
					continue;
				}
				fit = i;
				break;
			}

			if (fit != null)
			{
				//	Draw the matching label
				drawLabel(rc, proj, fit,
						fitRatio);
			}
			else
			{
				//	Degenerate cases: the fit
				//	wasn't found. We approximate
				//	it.
				NTGeoLocation location = proj.getLocation();
				// Reached when no entry fits, for example when all are too long or the width jumps
				// over the bounds between two steps. findScale recomputes the ratio and builds a
				// LabelResult.
				LabelResult scale = findScale(proj.getTileZoomLevel(), proj.getTileSize(), location);
				// findScale returns null only when labels is empty, and the projection must still
				// be restored before leaving.
				if (scale == null) {
					proj.setProjectionPerspective();
					return;
				}

				// The previous fallback texture is disposed before the field is replaced, so each
				// fallback draw frees the last texture and creates a new one.
				if (currentLabel != null) {
					TextureHandle oldTexture = currentLabel.label;
					if (oldTexture != null) {
						oldTexture.dispose();
						currentLabel.label = null;
					}
				}

				currentLabel = new ScaleEntry(scale.value);

				if (currentLabel.label == null) {
					//	テクスチャを作成
					Paint p = textPaint;
					Paint s = strokePaint;
					Bitmap bitmap = TextureUtils.createTextBitmap(scale.value.toString(), p, s);
					currentLabel.label = new TextureHandle(rc, bitmap);
					bitmap.recycle();
				}

				//	Draw the label.
				drawLabel(rc, proj, currentLabel, scale.pixels);
			}

		}
		proj.setProjectionPerspective();
	}

	@Override
	public final void onDestroy()
	{
	}

	@Override
	public final void onUnload() {
		// Drops texture references without calling dispose. Pending entries are forgotten and
		// every entry's label becomes null, so rebuildLabels creates fresh textures on the next
		// draw.
		synchronized (labels) {
			oldLabels.clear();

			for (ScaleEntry e : labels) {
				e.label = null;
			}

			if (currentLabel != null) {
				currentLabel.label = null;
				currentLabel = null;
			}
		}
	}

	@Override
	public final void setEnabled(
			boolean set)
	{
		super.setEnabled(set);
		notifyChanged();
	}

	/**
	 * 破棄待ちのラベルのテクスチャを解放し、未作成のテクスチャを作成する
	 * @param dc
	 */
	public final void rebuildLabels(GlRenderContext dc) {
		// drawContent calls this while it holds the labels lock. Disposal skips entries that have
		// no texture, and oldLabels is emptied so no texture is disposed twice.
		if (this.oldLabels.size() > 0) {
			for (ScaleEntry e : this.oldLabels) {
				if(e.label == null) {
					continue;
				}
				e.label.dispose();
				e.label = null;
			}
			this.oldLabels.clear();
		}

		// Entries in labels get their textures only in this loop, so entries built in the
		// constructor or nulled by onUnload receive one on the next draw.
		for (ScaleEntry e : this.labels) {
			if (e.label == null) {
				Paint p = this.textPaint;
				Paint s = this.strokePaint;
				Bitmap bitmap = TextureUtils.createTextBitmap(e.scale.toString(), p, s);
				e.label = new TextureHandle(dc, bitmap);
				bitmap.recycle();
			}
		}
	}

	public final void drawLabel(GlRenderContext dc,
						   GLCamera proj,
						   ScaleEntry i,
						   float fitRatio) {
		final float width = proj.getClientWidth();
		final float height = proj.getClientHeight();

		//	First, compute the visual bounds of the label,
		//	so we can do some simple alignment.
		TextureHandle labelTexture = i.label;
		// A box of maxRatio width whose height is the texture height plus vertical padding; a
		// missing texture counts as height 0. The bar and the text are placed inside it.
		RectF target = new RectF(0, 0,
				style.maxRatio,
				(labelTexture == null ? 0.0f : labelTexture.getHeight()) + style.padding.y);

		//	Then, compute the origin for the label.
		switch (style.position) {
			case TOP_LEFT:
				target.offset(
						(style.origin.x +
								style.margin),
						(style.origin.y +
								style.margin));
				break;
			case TOP_CENTER:
				target.offset(
						((width / 2) -
								(target.width() / 2)) +
								style.origin.x,
						(style.origin.y +
								style.margin));
				break;
			case TOP_RIGHT:
				target.offset(
						(width - target.width()) +
								style.origin.x -
								style.margin,
						(style.origin.y +
								style.margin));
				break;

			case MIDDLE_LEFT:
				target.offset(
						(style.origin.x +
								style.margin),
						((height / 2) -
								(target.height() / 2)) +
								style.origin.y);
				break;
			case MIDDLE_CENTER:
				target.offset(
						((width / 2) -
								(target.width() / 2)) +
								style.origin.x,
						((height / 2) -
								(target.height() / 2)) +
								style.origin.y);
				break;
			case MIDDLE_RIGHT:
				target.offset(
						(width - target.width()) +
								style.origin.x -
								style.margin,
						((height / 2) -
								(target.height() / 2)) +
								style.origin.y);
				break;

			case BOTTOM_LEFT:
				target.offset(
						(style.origin.x +
								style.margin),
						((height - target.height()) +
								style.origin.y) -
								style.margin);
				break;
			case BOTTOM_CENTER:
				target.offset(
						((width / 2) -
								(target.width() / 2)) +
								style.origin.x,
						((height - target.height()) +
								style.origin.y) -
								style.margin);
				break;
			case BOTTOM_RIGHT:
				// With a 1080 by 1920 client, density 2 and a zero origin, margin 14 and width 240
				// put the box's left edge at 826 and its bottom at 1906.
				target.offset(
						(width - target.width()) +
								style.origin.x -
								style.margin,
						((height - target.height()) +
								style.origin.y) -
								style.margin);
				break;
		}

		//	Align the bar within the box.
		float barLeft = target.left;
		// The bar is fitRatio pixels wide and sits against the box's anchored side: the left edge,
		// the centre, or the right edge.
		switch (style.position) {
			case TOP_LEFT:
			case MIDDLE_LEFT:
			case BOTTOM_LEFT:
				break;

			case TOP_CENTER:
			case MIDDLE_CENTER:
			case BOTTOM_CENTER:
				barLeft = (target.width() / 2) +
						target.left -
						(fitRatio / 2);
				break;

			case TOP_RIGHT:
			case MIDDLE_RIGHT:
			case BOTTOM_RIGHT:
				// Continuing the example, a 200-pixel bar starts at 1066 - 200 = 866, and the bar
				// rect spans tickHeight pixels up from the box bottom.
				barLeft = target.right -
						fitRatio;
				break;
		}

		//	Compute the size of the bar.
		RectF bar = new RectF(
				barLeft,
				target.bottom -
						style.tickHeight,
				barLeft + fitRatio,
				target.bottom);

		int tickLength = style.tickLength;
		float tickLeft = tickLength;

		//	Counts tickLeft down to zero; the result is not used afterwards.
		int idx = 0;
		while (tickLeft > 0) {
			idx++;
			if ((idx % 2) != 0) {
				if (tickLeft > 1) {
					tickLeft -= 1;
				} else {
					tickLeft = 0;
				}
			} else {
				if (tickLeft > 1.0f) {
					tickLeft -= 1;
				} else {
					tickLeft = 0;
				}
			}
		}

		//	Create rects for each of the edges
		int tickLWidth =
				tickLength / 2;
		// The tick width is split around each bar edge with the odd pixel on the inner side, so
		// tickLength 3 gives 1 pixel outside and 2 inside.
		int tickRWidth = tickLWidth +
				(tickLength % 2);

		RectF leftTickBar = new RectF(
				bar.left - tickLWidth,
				bar.top,
				bar.left + tickRWidth,
				bar.bottom);

		RectF rightTickBar =
				new RectF(
						bar.right - tickRWidth,
						bar.top,
						bar.right + tickLWidth,
						bar.bottom);

		// The baseline runs between the outer edges of the two ticks and straddles bar.bottom,
		// reaching tickRWidth above it and tickLWidth below it.
		RectF bottomTickBar =
				new RectF(
						bar.left - tickLWidth,
						bar.bottom -
								tickRWidth,
						bar.right + tickLWidth,
						bar.bottom +
								tickLWidth);

		//	Compute boxes for the outline
		RectF leftOutlineBox =
				new RectF(
						leftTickBar.left -
								(float) style.outlineWidth,
						leftTickBar.top -
								(float) style.outlineWidth,
						leftTickBar.right +
								(float) style.outlineWidth,
						leftTickBar.bottom +
								(float) style.outlineWidth);

		RectF rightOutlineBox =
				new RectF(
						rightTickBar.left -
								(float) style.outlineWidth,
						rightTickBar.top -
								(float) style.outlineWidth,
						rightTickBar.right +
								(float) style.outlineWidth,
						rightTickBar.bottom +
								(float) style.outlineWidth);

		RectF bottomOutlineBox =
				new RectF(
						bottomTickBar.left -
								(float) style.outlineWidth,
						bottomTickBar.top -
								(float) style.outlineWidth,
						bottomTickBar.right +
								(float) style.outlineWidth,
						bottomTickBar.bottom +
								(float) style.outlineWidth);


		// Each outline box is grown by outlineWidth on every side. They are drawn first, so the
		// lineColor rects painted over them leave an outlineColor border of that width.
		style.drawRect(dc, proj,
				leftOutlineBox,
				style.outlineColor);
		style.drawRect(dc, proj,
				rightOutlineBox,
				style.outlineColor);
		style.drawRect(dc, proj,
				bottomOutlineBox,
				style.outlineColor);

		style.drawRect(dc, proj,
				leftTickBar,
				style.lineColor);
		style.drawRect(dc, proj,
				rightTickBar,
				style.lineColor);
		style.drawRect(dc, proj,
				bottomTickBar,
				style.lineColor);

		//	Compute the label position
		PointF values = new PointF(
				target.left,
				target.top);
		// The text's top always matches the box top. Only its horizontal position follows the
		// anchor, and a missing texture counts as width 0.
		switch (style.position) {
			case TOP_LEFT:
			case MIDDLE_LEFT:
			case BOTTOM_LEFT:
				values.set(
						target.left +
								style.padding.x,
						values.y);
				break;

			case TOP_CENTER:
			case MIDDLE_CENTER:
			case BOTTOM_CENTER:
				values.set((target.left +
								(target.width() / 2)) -
								(i.label == null ? 0.0f :
										i.
												label.
												getWidth()) /
										2.0f,
						values.y);
				break;

			case TOP_RIGHT:
			case MIDDLE_RIGHT:
			case BOTTOM_RIGHT:
				// On the right, the text ends padding.x plus two outline widths and one tick
				// length short of the box edge, which keeps it off the right tick and its outline.
				values.set(
						(target.right -
								(i.label == null ? 0.0f :
										i.label.
												getWidth()) -
								style.padding.x -
								((style.outlineWidth * 2) +
										style.tickLength)),
						values.y);
				break;
		}

		TextureHandle label = i.label;
		if (label != null) {
			label.drawSized(dc, proj,
					values.x,
					values.y,
					false);
		}
	}

	/**
	 * Fallback search over the same sorted entries that returns a LabelResult instead of drawing.
	 * A fitting entry is returned with its pixel width; otherwise createScale builds a label
	 * spanning maxRatio pixels.
	 */
	public final LabelResult findScale(
			float zoom,
			float tileSize,
			NTGeoLocation loc)
	{
		float ratio =
				GeoUtils.metersPerPixel(
						zoom,
						tileSize,
						loc
				);

		synchronized (this.labels) {
			float target = 0;
			ScaleEntry entry = null;

			for (ScaleEntry i : this.labels) {
				// ScaleEntry keeps Object's identity equals, so indexOf returns this entry's own
				// position in the loop.
				int pos =
						this.labels.indexOf(i);

				target =
						style.fitRatio(
								ratio,
								i);

				// Too long. The method returns only when even the last and shortest entry is too
				// long, and it passes that entry to createScale for its unit.
				if (target == -1)
				{
					if (pos ==
							this.labels.size() - 1) {
						return
								style.createScale(
										ratio,
										i);
					}
					continue;
				}

				// Too short. The entry before it, which was too long, supplies the unit, and at
				// position 0 the entry itself is used. For example, results -1, -1, -2 pick entry
				// 1.
				if (target == -2) {
					if (pos >= 1) {
						pos--;
					}

					return
							style.createScale(
									ratio,
									this.labels.get(pos));
				}

				entry = i;
				break;
			}

			// Only an empty list leaves entry null, because every other path returns or breaks
			// inside the loop.
			if (entry == null) {
				return null;
			}

			return new LabelResult(
					entry.scale,
					(int) target);
		}
	}
}
