package accesscolor

/**
 * The server colour that the debug menu selects (its name is what the menu stores and shows, its
 * label what the choice dialog lists); NORMAL is the one used while none is set.
 */
enum class AccessColor(val label: String) {
    NORMAL("通常"),
    BLUE("ブルー"),
    GREEN("グリーン"),
}
