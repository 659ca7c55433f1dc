/*
 * Placement action that places nothing when invoked on a placer.
 */
package lazy.items

import layout.MeshFactory

internal object NoOpAction :
    (MeshFactory.Placer) -> Unit {
    override fun invoke(scope: MeshFactory.Placer) {}
}
