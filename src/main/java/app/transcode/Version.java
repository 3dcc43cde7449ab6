/*
 * Dotted numeric version such as 1.2.10, with any "-SNAPSHOT" marker removed, ordered part by part
 * as integers rather than as text. Missing trailing parts count as zero, so equals, hashCode and
 * compareTo all treat 1.2 and 1.2.0 as the same version.
 */
package app.transcode;

public class Version implements Comparable<Version> {

    public String version;

    final public String getVersion() {
        return version;
    }

    public Version(String version) {
        // The marker is removed before validation, so "1.2.0-SNAPSHOT" is stored as "1.2.0";
        // anything else outside digits and single dots, such as "1.2a" or "1..2", is rejected.
        if (version != null && version.contains("-SNAPSHOT")) {
            version = version.replace("-SNAPSHOT", "");
        }
        if (version == null) {
            throw new IllegalArgumentException("Version can not be null");
        }
        if (!version.matches("[0-9]+(\\.[0-9]+)*")) {
            throw new IllegalArgumentException("Invalid version format");
        }
        this.version = version;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (Version.class != obj.getClass()) {
            return false;
        }
        return compareTo((Version) obj) == 0;
    }

    @Override
    public int hashCode() {
        String[] parts = getVersion().split("\\.");
        int end = parts.length;
        // Trailing zero parts are skipped so the hash agrees with equals: "1.2" and "1.2.0" both
        // hash over just 1 and 2.
        while (end > 0 && Integer.parseInt(parts[end - 1]) == 0) {
            end--;
        }
        int hash = 1;
        for (int i = 0; i < end; i++) {
            hash = 31 * hash + Integer.parseInt(parts[i]);
        }
        return hash;
    }

    @Override
    public int compareTo(Version that) {
        if (that == null) {
            return 1;
        }
        String[] thisParts = this.getVersion().split("\\.");
        String[] thatParts = that.getVersion().split("\\.");
        int length = Math.max(thisParts.length, thatParts.length);
        for (int i = 0; i < length; i++) {
            // Parts compare as ints, so "1.10" ranks above "1.9" because 10 > 9, and a missing
            // part counts as 0.
            int thisPart = i < thisParts.length ? Integer.parseInt(thisParts[i]) : 0;
            int thatPart = i < thatParts.length ? Integer.parseInt(thatParts[i]) : 0;
            if (thisPart < thatPart) {
                return -1;
            }
            if (thisPart > thatPart) {
                return 1;
            }
        }
        return 0;
    }

}
