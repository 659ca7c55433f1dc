/*
 * Holds the free-word search box text for binding and forwards user actions to a navigator. Each
 * distinct new text value goes to the input callback through a property-changed observer. The
 * Enter key listener turns non-blank text into a search and blank text into an empty field.
 */
package com.sysazo.local.trafficmap.presentation.widget.freewordbox

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModel
import kotlin.jvm.JvmStatic
import androidx.databinding.ObservableField
import androidx.databinding.Observable

class FreeWordBoxViewModel(
    private var navigator: FreeWordBoxNavigator?,
    inputCallback: FreeWordBoxInputCallback?,
    val iconType: FreeWordBoxIconType,
    val isFocusEditTextFirst: Boolean = true
) : ViewModel() {

    val freeword = ObservableField(INIT_WORD)

    /**
     * Last text passed to the input callback, so the observer skips a value it has already
     * reported.
     */
    var beforeInput = ""

    fun onClickIcon() = navigator?.onClickIcon(iconType)

    fun onFreeWordClear() {
        freeword.set(INIT_WORD)
        beforeInput = ""
        navigator?.onFreeWordClear()
    }

    /**
     * Acts only on Enter key-up and consumes it. Other keys and Enter key-down return false and
     * pass on. Whitespace-only text such as "  " is reset to empty instead of searched.
     */
    val keyListener = View.OnKeyListener { _, keyCode, event ->
        if ((event.action == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            val word = freeword.get()
            if (word.isNullOrBlank()) {
                freeword.set(INIT_WORD)
            } else {
                search(word)
            }
            return@OnKeyListener true
        }
        return@OnKeyListener false
    }

    fun search(word: String) {
        navigator?.showFreeWordSearchResult(word)
    }

    init {
        freeword.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val word = freeword.get() ?: return
                if (word == beforeInput) return
                beforeInput = word
                inputCallback?.inputWord(word)
            }
        })
    }

    interface FreeWordBoxInputCallback {
        fun inputWord(word: String)
    }

    override fun onCleared() {
        super.onCleared()
        // After this, the safe calls make later icon taps, clears and searches do nothing.
        navigator = null
    }

    companion object {
        private const val INIT_WORD = ""

        @JvmStatic
        fun setOnKeyListener(editText: EditText, listener: View.OnKeyListener?) {
            editText.setOnKeyListener(listener)
        }
    }
}
