/*
 * Base for drawable UI elements. draw and the touch and gesture entry points check skipDraw and
 * enabled before calling the subclass hooks drawContent, handleTouch and handleGesture. State
 * changes are reported to the parent Environment through notifyChanged, which asks the renderer to
 * flush.
 */
package ui;

import android.view.MotionEvent;

import app.map.Environment;
import app.map.NavMapRenderer;

import map.mesh.TouchEvent;

import render.gl.GlRenderContext;

/**
 * 描画要素の基底クラス.
 */
public abstract class BaseUiElement implements UiElement {
    /**
     * trueの場合はこの要素以下を描画しません.
     */
    public boolean skipDraw = false;

    /**
     * enabledがtrueの場合のみ要素がタッチなどを受け付けます.
     */
    public boolean enabled = true;

    /**
     * 状態変更の通知先です.
     * 状態が変わった場合はnotifyChangedでflushを要求します.
     */
    public final Environment parent;

    public BaseUiElement(Environment parent) {
        this.parent = parent;
    }

    public void setEnabled(boolean isEnabled) {
        // Repeated calls with the same value do not request a flush.
        if (enabled == isEnabled) {
            return;
        }
        enabled = isEnabled;
        notifyChanged();
    }

    public final boolean onTouch(MotionEvent event) {
        if (enabled) {
            return handleTouch(event);
        }
        return false;
    }

    public final void draw(GlRenderContext context, Environment environment) {
        if (skipDraw) {
            return;
        }

        if (enabled) {
            // Each element's drawing is wrapped in a debug group named after its runtime class;
            // the push and pop must stay paired.
            context.pushDebugGroup(getClass().getSimpleName());
            drawContent(context, environment);
            context.popDebugGroup();
        }
    }

    public final boolean onGesture(TouchEvent event) {
        if (enabled) {
            return handleGesture(event);
        }
        return false;
    }

    /**
     * タッチイベントを処理します.
     * デフォルトでは何もせずfalseを返します.
     * @param event イベント
     * @return 処理した場合 true
     */
    public boolean handleTouch(MotionEvent event) {
        return false;
    }

    /**
     * 描画します.
     * @param context GLコンテキスト
     * @param environment 描画環境
     */
    public abstract void drawContent(GlRenderContext context, Environment environment);

    /**
     * ジェスチャーイベントを処理します.
     * @param event イベント
     * @return 処理した場合 true
     */
    public abstract boolean handleGesture(TouchEvent event);

    /**
     * parentに状態更新を通知します.
     */
    public final void notifyChanged() {
        // Elements built without a parent, such as UiElementGroup, never flush. Any non-null
        // parent must be a NavMapRenderer.
        if (parent != null) {
            ((NavMapRenderer) parent).flush();
        }
    }
}
