/*
 * Holds at most one pending label-rendering task and turns it into label objects on request.
 * addRendererTask queues a task only when none is waiting. createMapSpotLetteringTask consumes the
 * task, rasterising each view-based label style into a bitmap per route state, and then frees the
 * slot for the next task. Every public method synchronizes on the renderer, so queuing, polling
 * and consuming never interleave.
 */
package com.sysazo.components.map3.render.manager.mapspot.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringLabelStyle;
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringStyleInfo;
import com.sysazo.components.map3.render.manager.mapspot.data.NTMapSpotData;
import com.sysazo.components.map3.render.manager.mapspot.type.NTMapSpotLetteringObject;
import com.sysazo.components.map3.render.manager.mapspot.type.NTMapSpotLetteringObjectsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.traffic.RouteState;

public class NTMapSpotLetteringRenderer {

    private FrameLayout mFrameLayout;
    private NTMapSpotLetteringRendererTask mRendererTask = null;
    private Canvas mCanvas = new Canvas();

    /**
     * Viewをビットマップに描画する
     * サイズが0の場合はnullを返す
     */
    private Bitmap createViewBitmap(View contentView) {
        if(contentView==null) return null;
        // The host layout is reused across calls and is rebuilt only when a view comes from a
        // different Context.
        if(mFrameLayout==null || mFrameLayout.getContext() != contentView.getContext()) {
            mFrameLayout = new FrameLayout(contentView.getContext());
        }

        mFrameLayout.addView(contentView);
        mFrameLayout.measure(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // A view that measures zero in either dimension yields null; the caller stores that null
        // in the bitmap map, and the conversion step skips it.
        if ((mFrameLayout.getMeasuredWidth()<=0) || (mFrameLayout.getMeasuredHeight()<=0)) {
            mFrameLayout.removeView(contentView);
            return null;
        }

        Bitmap texture = Bitmap.createBitmap(mFrameLayout.getMeasuredWidth(), mFrameLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        mCanvas.setBitmap(texture);
        mFrameLayout.layout(0, 0, mFrameLayout.getMeasuredWidth(), mFrameLayout.getMeasuredHeight());
        mFrameLayout.draw(mCanvas);

        // The view is detached on both exit paths because an Android view can have only one
        // parent, and a later addView of it would otherwise fail.
        mFrameLayout.removeView(contentView);
        return texture;
    }

    /**
     * 描画タスクの実行要求
     *
     * @param rendererTask 外部から与える描画タスク
     * @return 与えたタスクの実行要求が上手く行ったらtrue　行かなかった場合はfalse
     */
    public synchronized boolean addRendererTask(final NTMapSpotLetteringRendererTask rendererTask) {
        // Only one task is held: a second request gets false instead of replacing the pending
        // task.
        if (mRendererTask != null) {
            return false;
        }

        mRendererTask = rendererTask;
        return true;
    }

    /**
     * スポットラベルオブジェクトの作成
     *
     * @return 生成したスポットラベルオブジェクトのセット
     */
    public synchronized NTMapSpotLetteringObjectsData createMapSpotLetteringTask(final long requestId) {
        if (mRendererTask == null) {
            return null;
        }

        // The capacity is the spot count, but spots without style info are skipped, so the list
        // can be shorter.
        final List<NTMapSpotLetteringObject> pathLabelObjectList = new ArrayList<>(mRendererTask
                .getMapSpotList().size());
        for (final NTMapSpotData mapSpot : mRendererTask.getMapSpotList()) {
            final NTMapSpotLetteringStyleInfo styleInfo = mRendererTask.getStyleInfoMap().get(mapSpot);
            if (styleInfo == null) {
                continue;
            }
            final Map<RouteState, Bitmap> viewBitmapMap = new HashMap<>();
            for (final RouteState routeState : RouteState.values()) {
                final NTMapSpotLetteringLabelStyle labelStyle = styleInfo.getLabelStyle(routeState);
                // Only VIEW-sourced styles need a bitmap. Route states with another source or with
                // no style get no map entry.
                if (labelStyle != null && labelStyle.getLabelSource()== NTMapSpotLetteringLabelStyle.LabelSource.VIEW) {
                    Bitmap bitmap = createViewBitmap(labelStyle.getIconView());
                    viewBitmapMap.put(routeState, bitmap);
                }
            }
            pathLabelObjectList.add(new NTMapSpotLetteringObject(mapSpot, styleInfo, viewBitmapMap));
        }

        final NTMapSpotLetteringObjectsData pathLabelObjectsData = new NTMapSpotLetteringObjectsData(requestId, mRendererTask.getMesh(), pathLabelObjectList, mRendererTask.isRedraw());
        // Clearing the slot marks the task as consumed, so hasRendererTask turns false and
        // addRendererTask accepts the next task.
        mRendererTask = null;
        return pathLabelObjectsData;
    }

    /**
     * 描画タスクの保持状況を確認
     *
     * @return 描画タスクを保持していればtrue 描画タスクが無い場合はfalse
     */
    public synchronized boolean hasRendererTask() {
        return mRendererTask != null;
    }

    /**
     * 与えられたメッシュの描画タスクが保持されているかどうかを確認
     *
     * @param mesh 確認するメッシュ
     * @return 与えられたメッシュの描画タスクを保持していればtrue 無ければfalse
     */
    public synchronized boolean isWaitingRendererTask(final String mesh) {
        // TextUtils.equals treats two nulls as equal, so a null mesh matches a pending task whose
        // mesh is null.
        return mRendererTask != null && TextUtils.equals(mRendererTask.getMesh(), mesh);
    }
}
