package com.sysazo.components.positioning2.mformat;

/**
 * M-Format data version, as the data and the route search give it (text such as a date stamp).
 */
public class NTMFormatVersion {

    /**
     * Version text; empty when unknown.
     */
    private String mVersion = "";

    public NTMFormatVersion() {
    }

    /**
     * @param version version text
     */
    public NTMFormatVersion(String version) {
        setVersion(version);
    }

    /**
     * @param version version text; the NUL padding of a fixed-size buffer is dropped
     */
    public void setVersion(String version) {
        mVersion = version == null ? "" : version.trim();
    }

    public String getVersion() {
        return mVersion;
    }

    /**
     * @return whether a version is set
     */
    public boolean isValidVersion() {
        return !mVersion.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NTMFormatVersion && mVersion.equals(((NTMFormatVersion) o).mVersion);
    }

    @Override
    public int hashCode() {
        return mVersion.hashCode();
    }

    @Override
    public String toString() {
        return mVersion;
    }
}
