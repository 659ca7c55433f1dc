/*
 * Forwards a member-page request to the owner's view, doing nothing when no view is attached.
 */
package app.root

import com.sysazo.local.trafficmap.data.member.MemberPageFrom

class ShowMemberPageAction(
    private val owner: RootViewModel
) : (MemberPageFrom) -> Unit {

    override fun invoke(from: MemberPageFrom) {
        owner.view?.showMemberPage(from)
    }
}
