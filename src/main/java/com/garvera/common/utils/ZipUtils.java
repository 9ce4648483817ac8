/*
 * Extracts an in-memory zip archive into a directory. It first empties the target by deleting it,
 * then writes each entry under it, creating parent folders as needed. Entries are streamed through
 * one 8 KB buffer, and the input stream is closed even when an entry fails.
 */
package com.garvera.common.utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipUtils {

    public static void unzip(byte[] zipFileBytes, File toDir) throws IOException {
        ZipInputStream is = new ZipInputStream(
                new ByteArrayInputStream(zipFileBytes)
        );
        try {
            // delete folder before unzip
            FileUtils.deleteDirectory(toDir.getAbsolutePath());

            ZipEntry ze;
            byte[] buffer = new byte[8192];
            int count;
            // Canonical form resolves .. and links, so the containment test below compares real
            // paths.
            String targetPath = toDir.getCanonicalPath();

            while ((ze = is.getNextEntry()) != null) {
                File file = new File(toDir, ze.getName());
                // reject entries that would be written outside the target directory
                String entryPath = file.getCanonicalPath();
                // An entry such as ../x resolves outside targetPath and aborts the whole unzip
                // with an IOException; entries written earlier stay on disk. The separator suffix
                // keeps a sibling such as out2 from matching out.
                if (!entryPath.equals(targetPath) && !entryPath.startsWith(targetPath + File.separator)) {
                    throw new IOException("Zip entry is outside of the target dir: " + ze.getName());
                }
                // A file needs its parent folder even when the archive lists no directory entry
                // for it.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                }
                if (ze.isDirectory()) {
                    continue;
                }
                // An existing file at this path is overwritten.
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    // Reading stops at the end of the current entry, because ZipInputStream
                    // returns -1 there until getNextEntry is called.
                    while ((count = is.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                } finally {
                    fout.close();
                }
            }
        } finally {
            is.close();
        }
    }
}
