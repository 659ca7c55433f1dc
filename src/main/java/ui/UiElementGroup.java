/*
 * Composite element that forwards each call to its children. update, draw, unload and destroy go
 * from first to last. Touch and gesture events go from last to first and stop at the first child
 * that handles them, so the topmost element, drawn last, sees input first. The group has no
 * parent, so its own notifyChanged does nothing.
 */
package ui;

import android.view.MotionEvent;

import app.map.Environment;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

import map.mesh.TouchEvent;

import render.gl.GlRenderContext;

/**
 * 描画要素をグループ化するクラス.
 */
public final class UiElementGroup extends BaseUiElement {

    /**
     * 子要素リスト.
     */
    // 先頭が画面下
    public final LinkedList children = new LinkedList();

    public UiElementGroup() {
        super(null);
    }

    @Override
    public final void update(GlRenderContext c) {
        for (Iterator i = children.iterator(); i.hasNext(); ) {
            UiElement element = (UiElement) i.next();
            // Children are updated even when disabled, since update bypasses the enabled check
            // that draw and onTouch apply.
            element.update(c);
        }
    }

    @Override
    public final void drawContent(GlRenderContext c, Environment e) {
        for (Iterator i = children.iterator(); i.hasNext(); ) {
            UiElement element = (UiElement) i.next();
            // Each child's draw applies its own skipDraw and enabled checks.
            element.draw(c, e);
        }
    }

    @Override
    public final boolean handleTouch(MotionEvent event) {
        ListIterator i = children.listIterator(children.size());
        while (i.hasPrevious()) {
            UiElement element = (UiElement) i.previous();
            if (element.onTouch(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean handleGesture(TouchEvent event) {
        ListIterator i = children.listIterator(children.size());
        while (i.hasPrevious()) {
            UiElement element = (UiElement) i.previous();
            if (element.onGesture(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 子要素を追加します.
     * 後に追加した要素の方が後に描画され、タッチイベントを最初に受け取ります.
     * @param e 子要素
     */
    public final void addChild(BaseUiElement e) {
        if (e != null) {
            // Null is ignored; adding the same element twice puts it in the list twice.
            children.add(e);
        }
    }

    @Override
    public final void onDestroy() {
        for (Iterator i = children.iterator(); i.hasNext(); ) {
            UiElement element = (UiElement) i.next();
            element.onDestroy();
        }
    }

    @Override
    public final void onUnload() {
        for (Iterator i = children.iterator(); i.hasNext(); ) {
            UiElement element = (UiElement) i.next();
            element.onUnload();
        }
    }
}
