/*
 * Tells the owner's member use case whether status is FREE_TO_MEMBER; every other status passes
 * false.
 */
package app.root

import callback.MemberStatus

class MemberStatusUpdateJob(
    private val owner: RootViewModel,
    private val status: MemberStatus
){

    suspend fun update() {
        owner.memberUseCase.onChangedMemberStatus(status == MemberStatus.FREE_TO_MEMBER)
    }
}
