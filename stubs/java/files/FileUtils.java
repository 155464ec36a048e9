package files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Stand-in for AdColony's file-system helpers (ad SDK, not served): write, read and delete files
 * (UTF-8, or ISO-8859-1 for raw bytes). File operations run at once, so no queue is kept.
 */
public class FileUtils {
    public static void writeFile(String path, String data, boolean utf8) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(path), utf8 ? "UTF-8" : "ISO-8859-1")) {
            writer.write(data);
        }
    }

    public static StringBuilder readFile(String path, boolean utf8) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[1024];
        try (Reader reader = new InputStreamReader(new FileInputStream(path), utf8 ? "UTF-8" : "ISO-8859-1")) {
            int read;
            while ((read = reader.read(buffer)) >= 0) {
                text.append(buffer, 0, read);
            }
        }
        return text;
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** Called when a file operation is done; nothing is queued behind it. */
    public static void finish(FileUtils queue) {
    }
}
