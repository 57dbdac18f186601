/*
 * Extracts gzip-compressed tar archives with Commons Compress. The file is read through a buffer
 * and a GZIP decoder into a tar stream. Each entry is written under the destination directory
 * after its canonical path is checked against it. Failures are logged and reported as false.
 */
package app.core2.util;

import app.util.Logger;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

public final class GzipUtils {

    /**
     * Unpacks a .tar.gz file into dstDir (created if missing); entries that would land outside
     * dstDir are skipped. False when the archive cannot be read.
     */
    public static boolean untarGZip(File archive, String dstDir) {
        File root = new File(dstDir);
        try (InputStream in = new BufferedInputStream(new FileInputStream(archive));
             TarArchiveInputStream tar = new TarArchiveInputStream(new GZIPInputStream(in))) {
            // The trailing separator keeps a sibling such as "/x/out2" from passing as inside
            // "/x/out". Both canonical paths resolve ".." and symbolic links.
            String rootPath = root.getCanonicalPath() + File.separator;
            TarArchiveEntry entry;
            while ((entry = tar.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                // An entry named "../evil" under the root /x/out resolves to /x/evil, fails the
                // prefix test and is skipped; extraction continues with the next entry.
                if (!target.getCanonicalPath().startsWith(rootPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else if (entry.isFile()) {
                    target.getParentFile().mkdirs();
                    // An existing file at the target is overwritten.
                    try (OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        // tar.read returns -1 at the end of the current entry, not the archive, so
                        // this loop copies exactly one entry.
                        while ((len = tar.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                }
            }
            return true;
        } catch (IOException e) {
            Logger.error(e);
            return false;
        }
    }
}
