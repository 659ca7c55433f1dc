package callback

/**
 * A change of the member course, as RequestHeaderManager broadcasts it and
 * MemberStatusChangeReceiver reads it back: value is the broadcast's extra.
 */
enum class MemberStatus(val value: String) : CallbackEvent {
    MEMBER_TO_FREE("member_to_free"),
    FREE_TO_MEMBER("free_to_member"),
}
