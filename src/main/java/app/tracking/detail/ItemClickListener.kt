/*
 * Forwards any view click to the owning MemberPromoteItem's onClick function.
 */
package app.tracking.detail

import android.view.View

class ItemClickListener(
    private val owner: MemberPromoteItem
) : View.OnClickListener {
    override fun onClick(v: View?) = this.owner.onClick()
}
