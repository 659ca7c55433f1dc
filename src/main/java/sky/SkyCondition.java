package sky;

/**
 * The sky colours of the map for the day and for the night: each a colour (ARGB) and a sky type.
 * ColorUpdater picks the one that suits the lighting mode; an unset one falls back to the day's.
 */
public class SkyCondition {
    public SkyTint day;
    public SkyTint night;

    public static class SkyTint {
        public final int color;
        public final int skyType;

        public SkyTint(int color, int skyType) {
            this.color = color;
            this.skyType = skyType;
        }
    }
}
