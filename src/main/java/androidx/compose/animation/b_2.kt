/*
 * One-argument callback: casts its argument to MeshFactory.Builder and places the captured
 * MeshFactory at position 0, 0.
 */
package androidx.compose.animation

import g2.MeshFactory
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class b_2(private val c: MeshFactory) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        MeshFactory.Builder.place(p0 as MeshFactory.Builder, this.c, 0, 0)
    }
}
