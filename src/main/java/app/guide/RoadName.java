package app.guide;

/**
 * The road names of a guide point: official, popular and the expressway numbering. GuideNamesLoader
 * puts empty strings here rather than null.
 */
public final class RoadName {
    public final String name;
    public final String popularName;
    public final String numbering;

    public RoadName(final String name, final String popularName, final String numbering) {
        this.name = name;
        this.popularName = popularName;
        this.numbering = numbering;
    }
}
