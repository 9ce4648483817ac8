/*
 * Deletes single files and whole directory trees from path strings. deleteDirectory recurses
 * through deleteFile and itself, and every failure is reported as false instead of being thrown.
 */
package com.garvera.common.utils;

import java.io.File;

public class FileUtils {

    /**
     * Returns true only when the path names an existing regular file and File.delete succeeds.
     * Null, empty, missing or directory paths give false, and a thrown error is printed and also
     * gives false.
     */
    public static boolean deleteFile(String filePath) {
        LogUtils.logDebug("delete file: " + filePath);
        if (filePath == null || filePath.equals("")) {
            return false;
        }
        File f = new File(filePath);
        if (f.isFile()) {
            try {
                LogUtils.logInfoWithTag("DirectoryManager deleteFile", filePath);
                return f.delete();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 删除目录（文件夹）以及目录下的文件
     *
     * @param sPath 被删除目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String sPath) {
        //如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // listFiles returns null on an I/O error, which counts as failure.
        if (files == null) return false;
        // Deletion is depth first, and the loop stops at the first child that cannot be removed,
        // so later entries and this directory stay in place.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                //删除子文件
                flag = FileUtils.deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } //删除子目录
            else {
                flag = FileUtils.deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) return false;
        //删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }



}
