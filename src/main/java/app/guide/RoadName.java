package app.guide;

/**
 * The road names of a guide point: official, popular and expressway. GuideNamesLoader puts empty
 * strings here rather than null.
 */
public final class RoadName {
    public final String name;
    public final String popularName;
    public final String expresswayName;

    public RoadName(final String name, final String popularName, final String expresswayName) {
        this.name = name;
        this.popularName = popularName;
        this.expresswayName = expresswayName;
    }
}
