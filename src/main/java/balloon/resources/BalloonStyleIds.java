/*
 * Six int constants for balloon animation styles, with values rising by one in declaration order;
 * instances hold no state.
 */
package balloon.resources;

public final class BalloonStyleIds {

    public static final int Balloon_Elastic_Anim = 2132082702;
    public static final int Balloon_Fade_Anim = 2132082703;
    public static final int Balloon_None_Anim = 2132082704;
    public static final int Balloon_Normal_Anim = 2132082705;
    public static final int Balloon_Normal_Dispose_Anim = 2132082706;
    public static final int Balloon_Overshoot_Anim = 2132082707;

    public BalloonStyleIds() {
        super();
    }
}
