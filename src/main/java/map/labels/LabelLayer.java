/*
 * Draws line-following labels from a shared item list. Each drawContent first disposes queued
 * textures and flushes the texture cache if one was requested. It then sorts items, prepares a
 * per-frame copy of the reductor with extra filter regions, and draws up to MAX_VISIBLE labels. It
 * keeps requesting redraws while any drawn label is still fading in. The LRU cache's eviction
 * listener feeds pendingDispose, and invalidate only sets needsFlush, so the flush happens on the
 * next draw. visibleItems is shared with the comparator, which reads the previous frame's result.
 */
package map.labels;

import android.content.Context;

import com.sysazo.components.map3.render.ndk.NTNvPolygonReductor;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import app.map.Environment;
import app.map.NavMapRenderer;

import geo.LruCache;
import geo.RectRegistry;

import map.mesh.TouchEvent;

import render.gl.GlRenderContext;

import app.overlay3.TextureSprite;

import ui.BaseUiElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * 라벨 레이어.
 */
public final class LabelLayer extends BaseUiElement {

    /** 라벨 팔레트 (null이면 그리지 않음) */
    public INTNvPalette palette;

    public final Context context;

    /** LRU 텍스처 캐시 */
    public final LruCache<TileKey, TextureSprite> entryCache;

    /** 해제 대기 중인 텍스처 목록 */
    public final LinkedList pendingDispose = new LinkedList();

    public final NTNvPolygonReductor reductor;

    /** 표시할 아이템 목록 */
    public final ArrayList items;
    public final RectRegistry preFilter;
    public final RectRegistry postFilter;

    /** reductor를 복사해 그리기마다 사용하는 작업용 reductor */
    public final NTNvPolygonReductor workReductor = new NTNvPolygonReductor();

    /** 화면에 그려진 라벨 목록 */
    public final ArrayList visibleItems;

    /** 라벨 스케일 배수 */
    public float scale = 1.0F;

    /** 라벨 크기 (dp 단위, density를 곱해 사용) */
    public float dpSize = 2.0F;

    public boolean forceVisible;

    /** 설정되면 애니메이션 진행 확인을 건너뛴다 */
    public boolean skipExtras;

    public boolean smoothing;

    /** 다음 그리기에서 캐시를 비울지 여부 */
    public boolean needsFlush;

    /**
     * 라벨 정렬 comparator.
     * visibleItems에 이미 포함된 아이템을 우선한다.
     */
    public final LabelOrderComparator orderComparator = new LabelOrderComparator();

    /**
     * Caps how many labels one frame can draw; the draw loop stops once visibleItems reaches this
     * size.
     */
    private static final int MAX_VISIBLE = 8;

    public LabelLayer(
            Context context,
            Environment env,
            NTNvPolygonReductor reductor,
            RectRegistry preFilter,
            RectRegistry postFilter) {
        super(env);
        this.context = context;
        entryCache = new LruCache<>(1024);
        // Evicted sprites are only queued here; they are disposed at the start of a later
        // drawContent.
        entryCache.setListener(new EvictionListener(this));
        visibleItems = new ArrayList<>();
        items = new ArrayList<>();
        needsFlush = false;
        this.reductor = reductor;
        this.preFilter = preFilter;
        this.postFilter = postFilter;
        forceVisible = false;
        skipExtras = false;
        smoothing = false;
    }

    @Override
    public final void update(GlRenderContext glContext) {}

    @Override
    public final synchronized void drawContent(GlRenderContext glContext, Environment env) {
        NavMapRenderer renderer = (NavMapRenderer) env;
        // Runs before the early returns, so the camera is switched to perspective even when
        // nothing is drawn.
        renderer.camera.setProjectionPerspective();

        if (items.isEmpty()) return;
        if (palette == null || reductor == null) return;

        // 1. pending dispose 처리
        if (!pendingDispose.isEmpty()) disposePending();

        // 1-1. 지연 flush: needsFlush=true → LRU flush
        if (needsFlush) flushToPending();

        // 2. 정렬
        try {
            // Must run before visibleItems.clear(), because the comparator ranks last frame's
            // drawn labels first, which keeps shown labels from being displaced. If the comparator
            // throws, the frame continues with whatever order items then have.
            Collections.sort(items, orderComparator);
        } catch (IllegalArgumentException ignored) {
            // comparator 일관성 위반 감지 시 무시
        }

        // 3. 축소 필터 (workReductor로 복사한 뒤 추가 영역 등록)
        workReductor.copy(reductor);
        preFilter.addSpacesTo(workReductor);
        postFilter.addSpacesTo(workReductor);

        // 4. 렌더링
        visibleItems.clear();
        // Converts the dp size to pixels, for example 2.0 dp at density 3.0 gives a bitmapScale of
        // 6.0.
        float bitmapScale = dpSize * context.getResources().getDisplayMetrics().density;
        outer:
        for (Iterator<AnnotationAlongLineSegment> it = items.iterator(); it.hasNext(); ) {
            if (visibleItems.size() >= MAX_VISIBLE) break;
            AnnotationAlongLineSegment item = it.next();

            // 4-1. 이름과 텍스트가 이미 그려진 라벨에 포함되면 스킵
            for (Iterator<AnnotationAlongLineSegment> v =
                            visibleItems.iterator(); v.hasNext(); ) {
                AnnotationAlongLineSegment vi = v.next();
                // Skips an item whose name and text are both substrings of an already drawn label.
                // For example, a drawn "Main St" / "12" hides a later "Main" / "". Because
                // contains("") is true, an item with empty name and text is skipped once any label
                // is visible.
                if (vi.name.contains(item.name) && vi.text.contains(item.text)) {
                    continue outer;
                }
            }

            // 4-2. 렌더링
            if (item.draw(
                            glContext,
                            renderer,
                            palette,
                            forceVisible,
                            skipExtras,
                            scale,
                            bitmapScale,
                            smoothing,
                            entryCache,
                            workReductor,
                            reductor)) {
                // Only labels whose draw returns true count toward MAX_VISIBLE and take part in
                // the duplicate check.
                visibleItems.add(item);
            }
        }

        // 5. 애니메이션이 진행 중이면 다시 그리기 요청
        if (!skipExtras) {
            boolean animating = false;
            for (Iterator<AnnotationAlongLineSegment> it = visibleItems.iterator(); it.hasNext(); ) {
                AnnotationAlongLineSegment item = it.next();
                // A label counts as animating while either fade is active and its alpha is still
                // below 1. notifyChanged then schedules another frame so the fade can progress.
                if ((item.primaryFade.isActive() && item.primaryFade.alpha < 1f)
                                || (item.secondaryFade.isActive()
                                        && item.secondaryFade.alpha
                                                < 1f)) {
                    animating = true;
                    break;
                }
            }
            if (animating) {
                notifyChanged();
            }
        }
    }

    /**
     * 엔트리 캐시를 pendingDispose로 이동한 뒤 해제한다.
     */
    public final synchronized void flushToPending() {
        // Moves every cached sprite to the pending list, empties the cache, and disposes them all
        // immediately. It then clears needsFlush so the next draw does not flush again.
        for (Iterator<Map.Entry<TileKey, TextureSprite>> it =
                        entryCache.entrySet().iterator();
                it.hasNext(); ) {
            pendingDispose.add(it.next().getValue());
        }
        entryCache.clear();
        disposePending();
        needsFlush = false;
    }

    /** 해제 대기 중인 텍스처를 해제 */
    public final synchronized void disposePending() {
        for (Iterator<TextureSprite> it = pendingDispose.iterator(); it.hasNext(); ) {
            it.next().dispose();
        }
        // Clearing after the loop keeps already disposed sprites from being disposed a second time
        // on the next call.
        pendingDispose.clear();
    }

    /** 캐시 무효화 + 재렌더링 예약 */
    public final synchronized void invalidate() {
        // Only marks the flush; the cached textures are released inside the next drawContent,
        // after which the notification triggers a redraw.
        needsFlush = true;
        notifyChanged();
    }

    @Override
    public final boolean handleGesture(TouchEvent e) {
        return false;
    }

    @Override
    public final void onDestroy() {
        // With palette null, any later drawContent returns before touching the cleared cache or
        // the destroyed workReductor.
        palette = null;
        entryCache.clear();
        pendingDispose.clear();
        workReductor.destroy();
    }

    @Override
    public final synchronized void onUnload() {
        pendingDispose.clear();
        entryCache.clear();
    }

    /**
     * 라벨 정렬 기준: visibleItems 포함 → 이름 있는 라벨 → rank 오름차순
     * → 텍스트 있는 라벨 → id 오름차순.
     */
    public final class LabelOrderComparator implements Comparator {
        @Override
        public int compare(Object left, Object right) {
            AnnotationAlongLineSegment first = (AnnotationAlongLineSegment) left;
            AnnotationAlongLineSegment second = (AnnotationAlongLineSegment) right;
            // This reads visibleItems from the previous frame, because the sort runs before the
            // list is cleared; the lookup is linear over at most MAX_VISIBLE entries.
            boolean firstVisible = visibleItems.contains(first);
            boolean secondVisible = visibleItems.contains(second);

            if (firstVisible && !secondVisible) return -1;
            if (!firstVisible && secondVisible) return 1;

            // 이름이 있는 라벨 우선
            boolean firstUnnamed = first.name.isEmpty();
            boolean secondUnnamed = second.name.isEmpty();
            if (!firstUnnamed && secondUnnamed) return -1;
            if (firstUnnamed && !secondUnnamed) return 1;

            // rank 오름차순
            if (first.rank < second.rank) return -1;
            if (first.rank > second.rank) return 1;
            // 텍스트 존재 > 빈 텍스트
            boolean firstHasText = !first.text.isEmpty();
            boolean secondHasText = !second.text.isEmpty();
            if (firstHasText && !secondHasText) return -1;
            if (!firstHasText && secondHasText) return 1;

            // 마지막으로 id 오름차순
            if (first.id < second.id) return -1;
            if (first.id > second.id) return 1;
            return 0;
        }
    }
}
