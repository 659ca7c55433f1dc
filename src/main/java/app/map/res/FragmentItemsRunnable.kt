/*
 * Runnable that walks the fragment's presenters, reading each one's runtime class without keeping
 * it.
 */
package app.map.res

import com.sysazo.soldavio.SoldaVioFragment

class FragmentItemsRunnable(
    private val fragment: SoldaVioFragment
) : Runnable {

    override fun run() {
        fragment.presenters.forEach {
            it.javaClass
        }
    }
}
