package app.status.util;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for Play Core's split file storage (not served): files are kept under a directory per
 * app version, so a file's version is the name of its parent directory.
 */
public class SplitFileStore {
    public interface VersionSource {
        int currentVersion();
    }

    public final File root;
    public final VersionSource versionSource;

    public SplitFileStore(File root, VersionSource versionSource) {
        this.root = root;
        this.versionSource = versionSource;
    }

    public ArrayList<File> listFiles() {
        ArrayList<File> files = new ArrayList<>();
        File[] versions = root.listFiles();
        if (versions != null) {
            for (File version : versions) {
                File[] stored = version.listFiles();
                if (stored != null) {
                    for (File file : stored) {
                        files.add(file);
                    }
                }
            }
        }
        return files;
    }

    /** -1 when the parent directory's name is not a version number; the flag is not used here. */
    public static int readVersion(File file, boolean flag) {
        try {
            return Integer.parseInt(file.getParentFile().getName());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
