package app.guide2;

/**
 * The guidance state machine's states; LibraStateMachine keeps one GuidanceState for each and
 * starts in Normal.
 */
public enum GuidanceEvent {
    Normal,
    FollowRoad,
    GuideRoad,
    GuidePause
}
