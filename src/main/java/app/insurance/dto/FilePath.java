/*
 * Describes one file by an optional position, path and reference id, with value equality over all
 * three, and also keeps one static list of FilePath objects shared by the whole process. The list
 * starts as an empty ArrayList and is reached either through the static getPaths and setPaths or
 * through the Companion singleton, whose methods only delegate to them. getPaths returns the live
 * list, so an element one caller adds is seen by every other caller.
 */
package app.insurance.dto;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilePath {
    public static final Companion Companion = new Companion(null);
    /**
     * A later setPaths affects every following getPaths call, while references already handed out
     * keep pointing at the old list.
     */
    private static List<FilePath> paths = new ArrayList();
    private String path;
    private Integer position;
    private String refId;


    public FilePath() {
        // Mask 7 sets bits 1, 2 and 4, so position, path and refId all start null.
        this(null, null, null, 7, null);
    }

    public FilePath(Integer position, String path, String refId) {
        this.position = position;
        this.path = path;
        this.refId = refId;
    }

    // Set bits of mask mark the arguments that take their default value.
    public FilePath(Integer position, String path, String refId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : position, (mask & 2) != 0 ? null : path, (mask & 4) != 0 ? null : refId);
    }

    public static final List<FilePath> getPaths() {
        return paths;
    }

    /**
     * This static setter stores whatever list it gets. Only Companion.setPaths passes its argument
     * through Intrinsics.checkNotNullParameter first.
     */
    public static final void setPaths(List<FilePath> list) {
        paths = list;
    }

    public final String getPath() {
        return path;
    }

    public final Integer getPosition() {
        return position;
    }

    public final String getRefId() {
        return refId;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof FilePath) {
                FilePath filePath = (FilePath)object;
                if (Intrinsics.areEqual(position, filePath.position) && Intrinsics.areEqual(path, filePath.path) && Intrinsics.areEqual(refId, filePath.refId))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer position = this.position;
        // The three fields fold as ((position * 31) + path) * 31 + refId, with null as 0; position
        // 1 with a null path and refId gives 31 * 31 = 961.
        int positionHash = ((position != null) ? position.hashCode() : 0) * 31;
        String path = this.path;
        int pathHash = (positionHash + ((path != null) ? path.hashCode() : 0)) * 31;
        String refId = this.refId;
        return pathHash + ((refId != null) ? refId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FilePath(position=" + position + ", path=" + path + ", refId=" + refId + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List<FilePath> getPaths() {
            return FilePath.getPaths();
        }

        public final void setPaths(List<FilePath> paths) {
            Intrinsics.checkNotNullParameter(paths, "<set-?>");
            FilePath.setPaths(paths);
        }
    }
}
