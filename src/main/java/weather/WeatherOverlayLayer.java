/*
 * Map overlay that draws weather forecast points and skips any that overlap. Each pass clears a
 * screen-space collision grid and tests points against an enlarged copy of the map camera. Items
 * are sorted with smaller rank priority values first, and ties go to items shown in the previous
 * pass. Items in view and in zoom range reserve an icon-sized rectangle and are drawn only if it
 * fits. The drawn set then replaces visibleItems.
 */
package weather;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.ndk.NTNvCamera;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;
import app.traffic.WeatherInfoMode;

import geo.RectRegistry;

import map.mesh.TouchEvent;

import render.gl.GlRenderContext;

import ui.BaseUiElement;

public final class WeatherOverlayLayer extends BaseUiElement {

    /** 地点情報リスト */
    public final List<WeatherPointItem> items;

    /** スクリーン座標グリッド */
    public final RectRegistry collisionGrid;

    /** 地点のドロー順を決める */
    public final Comparator<WeatherPointItem> itemOrder;

    /**
     * Items drawn in the last completed pass, in draw order; read by itemOrder while sorting.
     */
    public final Set<WeatherPointItem> visibleItems;

    /** 表示モード */
    public WeatherInfoMode displayMode;

    /** 描画範囲判定用のカメラ */
    public final NTNvCamera camera;

    public WeatherOverlayLayer(Environment environment) {
        super(environment);
        this.collisionGrid = new RectRegistry(50);
        // The comparator reads visibleItems, which is assigned later in this constructor; it only
        // runs from drawContent's sort.
        this.itemOrder = new Comparator<WeatherPointItem>() {
            public int compare(WeatherPointItem p1, WeatherPointItem p2) {
                // Example: p1 was shown last pass and p2 was not, both with priority 3, so
                // compare(p1, p2) gives -1, compare(p2, p1) gives 1, and p1 sorts first. Unequal
                // priorities always order by value, smaller first.
                if (WeatherOverlayLayer.this.visibleItems.contains(p1) && !WeatherOverlayLayer.this.visibleItems.contains(p2)) {
                    // p1が先
                    if (p1.getRankPriority() <= p2.getRankPriority()) return -1;
                } else if (!WeatherOverlayLayer.this.visibleItems.contains(p1) && WeatherOverlayLayer.this.visibleItems.contains(p2)) {
                    // p2が先
                    if (p1.getRankPriority() < p2.getRankPriority()) return -1;
                } else {
                    // 順番どおり優先度にするが
                    // 同優先度の場合順序を維持する
                    if (p1.getRankPriority() < p2.getRankPriority()) return -1;
                    // When neither or both were shown last pass and priorities are equal, the
                    // result is 0, so the stable sort keeps their list order.
                    if (p1.getRankPriority() <= p2.getRankPriority()) return 0;
                }
                return 1;
            }
        };
        setEnabled(true);
        this.items = Collections.synchronizedList(new LinkedList<WeatherPointItem>());
        this.visibleItems = Collections.synchronizedSet(new LinkedHashSet<WeatherPointItem>());
        this.camera = new NTNvCamera();
    }

    @Override
    public void update(GlRenderContext glRenderContext) {
    }

    @Override
    public synchronized void drawContent(GlRenderContext gl, Environment environment) {
        // 気象オーバーレイ描画を行うかどうか
        if (this.items == null || this.items.isEmpty()) return;
        collisionGrid.clear();

        // カメラ情報を取得
        final GLCamera mapCamera = ((NavMapRenderer) environment).camera;
        final float zoom = mapCamera.getTileZoomLevel();

        final float clientWidth = mapCamera.getClientWidth();
        final float clientHeight = mapCamera.getClientHeight();

        // いったんカメラをコピーして描画範囲を取得
        camera.set(mapCamera);
        // Example: a 1000 by 600 client becomes 1200 by 720 on the copy, so points a little
        // outside the screen can pass the in-view test.
        camera.setClientSize(clientWidth * 1.2f, clientHeight * 1.2f);
        final Set<WeatherPointItem> currentVisible = new LinkedHashSet<>();

        // ドロー順にソートする
        Collections.sort(items, itemOrder);

        // 地点を描画
        final NTVector2 location = new NTVector2();
        // Items earlier in the sorted list claim grid space first, so later overlapping items are
        // the ones skipped.
        for (WeatherPointItem item : items) {
            // 範囲内かどうか
            if (!camera.isLocationInView(item.forecastData.getLocation())) continue;
            // ズームできる範囲内か
            if (item.zoomRange != null && !item.zoomRange.contains(zoom)) continue;

            // 描画位置をセット
            mapCamera.worldToClient(item.forecastData.getLocation(), location);
            // One vector serves the whole pass, so each item is drawn before the next item is
            // projected into it.
            item.screenPosition = location;

            // 予報スポットアイコンの描画サイズ
            float w = item.icon != null ? item.icon.imageWidth : 0;
            float h = item.icon != null ? item.icon.imageHeight : 0;

            // Any mode other than WIND_DIRECTION, including null, reserves 0.8 of the icon size on
            // each side; wind mode uses 0.35. A 40 by 40 icon at (100, 100) reserves (68,
            // 68)-(132, 132) normally and (86, 86)-(114, 114) in wind mode.
            if (displayMode != WeatherInfoMode.WIND_DIRECTION) {
                // 通常モード
                if(!collisionGrid.tryAddRect(
                        location.x - w * 8.0f / 10.0f, location.y - h * 8.0f / 10.0f,
                        location.x + w * 8.0f / 10.0f, location.y + h * 8.0f / 10.0f)) {
                    // 重なる場合は描画スキップ
                    continue;
                }
            } else {
                // 風向モード
                if(!collisionGrid.tryAddRect(
                        location.x - w * 3.5f / 10.0f, location.y - h * 3.5f / 10.0f,
                        location.x + w * 3.5f / 10.0f, location.y + h * 3.5f / 10.0f)) {
                    // 重なる場合は描画スキップ
                    continue;
                }
            }

            currentVisible.add(item);

            // 描画
            item.draw(gl, mapCamera);
        }

        // The set is replaced only after the pass, so the sort above ordered items against the
        // previous pass's set.
        visibleItems.clear();
        visibleItems.addAll(currentVisible);
    }

    @Override
    public boolean handleGesture(TouchEvent event) {
        return false;
    }

    @Override
    public void onDestroy() {
        if (camera != null) {
            camera.destroy();
        }
    }

    @Override
    public void onUnload() {
    }
}
