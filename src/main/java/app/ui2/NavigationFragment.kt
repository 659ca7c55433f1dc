/*
 * Fragment navigation helpers on the Navigation component: moving by directions or ID, popping the
 * back stack, and passing results through back-stack entries' SavedStateHandle. setNavResult
 * writes into the previous non-graph entry, while both observe functions read from the current
 * entry, reset the value after delivery and tie cleanup to the view lifecycle. So the observers
 * must be registered once the fragment's view exists.
 */
package app.ui2

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

private const val TAG = "NavController"

/**
 * NavControllerを取得する。見つからない場合はログを出力した上で例外を再送出する
 */
private fun Fragment.getNavController(): NavController {
    // Only IllegalStateException is logged, but every failure is rethrown by getOrThrow.
    return runCatching { findNavController() }.onFailure {
        if (it is IllegalStateException) {
            Log.e(TAG, "did not find navController on Fragment")
        }
    }.getOrThrow()
}

/**
 * キーボードを隠す
 */
fun Fragment.hideKeyboard() {
    // With nothing focused, it returns before any keyboard call.
    val view = activity?.currentFocus ?: return
    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    view.clearFocus()
    imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * 遷移エラーは握りつぶす
 */
fun Fragment.navigateWithDirections(directions: NavDirections) {
    // Failures from getNavController are caught too, so a fragment outside a NavHost simply does
    // nothing.
    runCatching {
        getNavController().navigate(directions.actionId, directions.arguments, null)
    }
}

/**
 * SavedStateHandleからの遷移結果の監視。受け取った値はnullで上書きする
 * @param key requestKey
 * @param onChanged 値取得時の動作
 */
fun <T> Fragment.observeNavResultChanged(
    key: String? = null, onChanged: (T?) -> Unit
) {
    val requestKey = key.orEmpty()
    val navController = findNavController()
    val backBackStackEntry = navController.currentBackStackEntry
    val savedStateHandle = backBackStackEntry?.savedStateHandle
    // A null current entry means nothing is observed; observing with viewLifecycleOwner stops
    // delivery with the view.
    savedStateHandle?.getLiveData<T>(requestKey)?.observe(
        viewLifecycleOwner
    ) { result ->
        if (result != null) {
            // Reset before the callback so a re-observed LiveData does not hand back the same
            // result; that null then reaches this observer and is skipped.
            savedStateHandle.set<T>(requestKey, null)
            onChanged(result)
        }
    }
    viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The current entry is looked up again here, at destroy time, rather than reusing
                // the one observed.
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<T>(requestKey)
            }
        }
    })
}

/**
 * ダイアログ等のかぶせる型のFragment遷移のためのnavController経由の値取得
 */
fun <T> Fragment.observeNavResultFromDialog(
    key: String? = null, onChanged: (T) -> Unit
) {
    val requestKey = key.orEmpty()
    // The entry is captured once; it resumes when an overlaying dialog closes, which is when
    // results written by setNavResult get read.
    val currentBackStackEntry = getNavController().currentBackStackEntry ?: return
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Values are set to null rather than removed, so contains stays true afterwards and
            // later resumes stop at the null check.
            if (currentBackStackEntry.savedStateHandle.contains(requestKey)) {
                val result = currentBackStackEntry.savedStateHandle.get<T>(requestKey) ?: return@LifecycleEventObserver
                onChanged(result)
                currentBackStackEntry.savedStateHandle.set<T>(requestKey, null)
            }
        }
    }
    currentBackStackEntry.lifecycle.addObserver(observer)
    viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The entry can outlive the view, so the observer is detached here to stop it
                // calling back into a destroyed view.
                currentBackStackEntry.lifecycle.removeObserver(observer)
            }
        }
    })
}

/**
 * 前の画面(NavGraphを除く)のSavedStateHandleへの値の書き込み。
 * @param key requestKey
 * @param value 書き込む値
 */
fun <T> Fragment.setNavResult(key: String, value: T) {
    // The back stack ends with the current entry. Reversing and dropping one skips it, and graph
    // entries are skipped too. If no entry matches, nothing is written.
    val entry = getNavController().currentBackStack.value.reversed().drop(1).firstOrNull { it.destination !is NavGraph }
    entry?.savedStateHandle?.set(key, value)
}

/**
 * アプリのNavigationControllerを使用した遷移を行います.
 * @param resId ナビゲーション先
 * @param bundle 引数
 * @param navOptions 遷移設定
 */
fun Fragment.navigate(@IdRes resId: Int, bundle: Bundle? = null, navOptions: NavOptions? = null) {
    // Uses the activity-level controller, not the fragment's.
    val controller = requireActivity().findNavController()
    // requireActivity throws if the fragment is not attached.
    controller.navigate(resId, bundle, navOptions)
}

/**
 * 戻る操作.
 * [integer]が null なら単純にバックスタックから1つ戻る
 * @param integer 戻りたい画面のID
 * @param isInclusive  [integer]の画面も終了させたいならtrue, [integer]の画面の1個後ろで止まるなら false
 */
fun Fragment.popBackStackInternal(integer: Int? = null, isInclusive: Boolean = false): Boolean {
    // Returns the controller's result, false when nothing was popped, such as an ID not on the
    // back stack.
    return if (integer == null) {
        getNavController().popBackStack()
    } else {
        getNavController().popBackStack(integer, isInclusive)
    }
}
