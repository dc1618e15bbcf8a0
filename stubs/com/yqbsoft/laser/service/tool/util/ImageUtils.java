/* Stand-in for the platform library's ImageUtils: only the members this project calls. */
package com.yqbsoft.laser.service.tool.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ImageUtils {

    private static final Logger LOG = LoggerFactory.getLogger(ImageUtils.class);

    private ImageUtils() {
    }

    /** Writes the bytes to the file at path (creating its folder); returns false, and logs, when it cannot. */
    public static boolean writeImageToDisk(byte[] bytes, String path) {
        if (bytes == null || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            LOG.error("ImageUtils.writeImageToDisk cannot create {}", dir);
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            LOG.error("ImageUtils.writeImageToDisk " + path, e);
            return false;
        }
    }

    /**
     * Packs the files into a zip at zipPath. With keepDirStructure each entry is named by the file's
     * path (without its root), else by its bare name. Missing files and repeated names are skipped.
     */
    public static void toZip(List<String> filePaths, String zipPath, boolean keepDirStructure) throws IOException {
        File zipFile = new File(zipPath);
        File dir = zipFile.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        Set<String> names = new HashSet<>();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            if (filePaths == null) {
                return;
            }
            for (String path : filePaths) {
                File file = path == null ? null : new File(path);
                if (file == null || !file.isFile()) {
                    continue;
                }
                String name = keepDirStructure ? entryPath(file) : file.getName();
                if (!names.add(name)) {
                    continue;
                }
                zip.putNextEntry(new ZipEntry(name));
                Files.copy(file.toPath(), zip);
                zip.closeEntry();
            }
        }
    }

    private static String entryPath(File file) {
        String name = file.getPath().replace(File.separatorChar, '/');
        int colon = name.indexOf(':');
        if (colon >= 0 && colon < name.indexOf('/')) {
            name = name.substring(colon + 1);
        }
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        return name;
    }
}
