/*
 * Two int constants for balloon layouts, with consecutive values.
 */
package balloon.resources;

public final class BalloonLayoutIds {

    public static final int balloon_layout_body = 2131558431;
    public static final int balloon_layout_overlay = 2131558432;

    public BalloonLayoutIds() {
        super();
    }
}
