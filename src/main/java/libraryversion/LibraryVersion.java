/*
 * Immutable name and version pair implementing LibraryVersionInfo, with null checks and value
 * equality.
 */
package libraryversion;

public final class LibraryVersion extends LibraryVersionInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // The name is checked before the version, so when both are null the message names
        // libraryName.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override // libraryversion.LibraryVersionInfo
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override // libraryversion.LibraryVersionInfo
    public final String getVersion() {
        return this.version;
    }

    public final String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any LibraryVersionInfo, not only this class, and compares name and
        // version through their getters.
        if (o instanceof LibraryVersionInfo) {
            LibraryVersionInfo that = (LibraryVersionInfo) o;
            if (!this.libraryName.equals(that.getLibraryName()) || !this.version.equals(that.getVersion())) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Hashes the name, XORs it with 1000003 and multiplies by 1000003 before XORing in the
        // version hash, so the two fields do not contribute symmetrically.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }
}
