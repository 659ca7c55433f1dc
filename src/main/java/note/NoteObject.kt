package note

/**
 * One annotation POI as built for drawing: its text parts and its icon parts.
 */
class NoteObject {
    var textObjects: List<TextObject> = emptyList()
    var iconObjects: List<IconObject> = emptyList()
}
