/*
 * Static disk helpers: the total byte size of a directory tree, and a check that a path exists.
 */
package unnamed;

import java.io.File;

/**
 * 磁盘文件操作工具
 */
public final class FileUtils {

    /**
     * 指定目录所占空间，单位：byte
     */
    public static long directorySize(java.io.File directory) {
        java.io.File[] files = directory.listFiles();
        long length = 0;
        // 不是目录或无法读取时 listFiles 返回 null
        if (files == null) {
            return 0;
        }
        for (java.io.File file : files) {
            if (file.isDirectory()) {
                // Recurses into subdirectories, so the sum covers the whole tree; a subdirectory
                // that cannot be listed adds 0.
                length += directorySize(file);
            } else {
                length += file.length();
            }
        }
        return length;
    }


    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
