/*
 * Pairs a mesh code with a zoom level as a value key; equals and hashCode both use the two fields,
 * so it can key a hash map or set.
 */
package app.color;

/**
 * A mesh (by its code) at a zoom level.
 */
public final class MeshLevel {

    public final String meshName;
    public final int zoomLevel;

    public MeshLevel(String meshName, int zoomLevel) {
        this.meshName = meshName;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MeshLevel)) {
            return false;
        }
        MeshLevel level = (MeshLevel) other;
        // meshName must not be null, here and in hashCode, or the call throws
        // NullPointerException.
        return zoomLevel == level.zoomLevel && meshName.equals(level.meshName);
    }

    @Override
    public int hashCode() {
        return meshName.hashCode() * 31 + zoomLevel;
    }
}
