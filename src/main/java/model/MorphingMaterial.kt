package model

/** The 3D material of a roadside tree, by tree type and season. */
enum class MorphingMaterial {
    NORMAL,
    NORMAL_WITHERING,
    PLANT_NORMAL,
    PLANT_NORMAL_WITHERING,
    CHERRY_BLOSSOM,
    CHERRY_BLOSSOM_WEEPING,
    AUTUMN_RED,
    AUTUMN_YELLOW,
    AUTUMN_RED_WEEPING,
    AUTUMN_YELLOW_WEEPING
}
