/*
 * Contract for elements that the renderer updates and draws, feeds touch and gesture events to,
 * and later unloads or destroys.
 */
package ui;

import android.view.MotionEvent;

import app.map.Environment;

import map.mesh.TouchEvent;

import render.gl.GlRenderContext;

/**
 * 描画要素のインターフェース.
 */
public interface UiElement {
    boolean onTouch(MotionEvent event);

    void update(GlRenderContext context);

    void draw(GlRenderContext context, Environment environment);

    boolean onGesture(TouchEvent event);

    void onDestroy();

    void onUnload();
}
