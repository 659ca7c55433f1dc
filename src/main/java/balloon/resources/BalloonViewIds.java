/*
 * Seven int constants for balloon views, each one greater than the field before it, plus an empty
 * constructor.
 */
package balloon.resources;

public final class BalloonViewIds {

    public static final int balloon = 2131361896;
    public static final int balloonOverlayView = 2131361897;
    public static final int balloon_arrow = 2131361898;
    public static final int balloon_card = 2131361899;
    public static final int balloon_content = 2131361900;
    public static final int balloon_text = 2131361901;
    public static final int balloon_wrapper = 2131361902;

    public BalloonViewIds() {
    }
}
