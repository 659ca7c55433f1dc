/*
 * UI element that draws a frozen-road forecast grid through a native renderer, using the GLCamera
 * of the NavMapRenderer environment. It asks for a redraw whenever the renderer reports a change.
 * renderer is assigned from outside and must be set before drawing, colouring or destroying, since
 * each of these dereferences it. drawContent and setColors are synchronized on the layer, so a
 * colour change never interleaves with a draw.
 */
package app.map.grid;

import android.graphics.Color;

import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.gl.gridfrozenroad.NTNvGridFrozenRoadRenderer;

import java.util.Map;

import map.mesh.TouchEvent;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;

import render.gl.GlRenderContext;

import app.traffic.SnowCondition;

import ui.BaseUiElement;

/**
 * 凍結予測
 */
public final class GridFrozenRoadLayer extends BaseUiElement
{
    /**
     * レンダラーインスタンス:描画ハンドル
     */
    public NTNvGridFrozenRoadRenderer renderer;
    
    /** 
     * コンストラクタ
     */
    public GridFrozenRoadLayer(final Environment context)
    {
        super(context);
    }

    /**
     * 空き処理
     */
    @Override
    public final void onUnload() {}

    /*
     * インスタンス破棄
     */
    @Override
    public final void onDestroy()
    {
        renderer.destroy();
    }

    /** 
     * 内容更新
     */
    @Override
    public final void update(final GlRenderContext context) {}

    /**
     * 内容描画
     */
    @Override
    public final synchronized void drawContent(final GlRenderContext context, final Environment environment)
    {
        final NTNvGridRenderer instance = renderer;
        // The environment must be a NavMapRenderer, or this cast throws ClassCastException.
        final GLCamera camera = ((NavMapRenderer) environment).camera;
        
        final boolean update = instance.draw(context, camera, false);
        //描画更新あり:再描画を通知
        if (update)
            notifyChanged();
    }

    /**
     * タッチ処理
     */
    @Override
    public final boolean handleGesture(final TouchEvent event)
    {
        // Always reports the gesture as not handled.
        return false;
    }

    /**
     * 色登録
     */
    public final synchronized void setColors(final Map<SnowCondition, Integer> colors)
    {
        // Each SnowCondition's code gets its ARGB colour split into 0–255 channels. For example,
        // 0xFF0080FF gives a=255, r=0, g=128, b=255. An empty map changes nothing.
        for (final Map.Entry<SnowCondition, Integer> color : colors.entrySet()) {
            final int cond = color.getValue();
            renderer.setColor(color.getKey().code,
                              Color.alpha(cond),   //a
                              Color.red(cond),     //r
                              Color.green(cond),   //g
                              Color.blue(cond));   //b
        }
    }
}
