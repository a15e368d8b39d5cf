/*
 * Unpacks a downloaded gift zip into a folder and reports the outcome.
 */
package app.io.vellenor.anim.download;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZIPUtil {
    public interface ZIPListener {
        void succeed();

        void erorr();
    }

    /**
     * Reports through the listener once: erorr for any IOException (a missing zip, an entry
     * outside the folder), otherwise succeed. Files written before a failure stay in place, and
     * other exceptions skip both callbacks.
     */
    public static void UnZipFolder(String zipFileString, String outPathString, ZIPListener listener) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFileString))) {
            File outDir = new File(outPathString);
            // The trailing separator makes the prefix check exact: with root /data/gift/, the path
            // /data/gift2/a does not pass.
            String root = outDir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(outDir, entry.getName());
                // Canonical paths resolve .. and links, so an entry such as ../x ends outside root
                // and stops the whole unpack.
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new IOException("entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Creates the parents too, as an entry may come before its directory entry or
                    // without one.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        copy(in, out);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            listener.erorr();
            return;
        }
        listener.succeed();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
