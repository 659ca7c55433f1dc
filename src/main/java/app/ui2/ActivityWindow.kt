/*
 * Reads the status bar height as the top edge of the window's visible display frame.
 */
package app.ui2

import android.graphics.Rect
import androidx.fragment.app.FragmentActivity

/**
 * ステータスバーの高さを取得する
 */
val FragmentActivity.statusBarHeight: Int
    get() {
        Rect().let { rect ->
            window.decorView.getWindowVisibleDisplayFrame(rect)
            return rect.top
        }
    }
