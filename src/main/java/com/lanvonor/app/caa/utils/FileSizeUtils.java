/*
 * Computes the size of a file or a whole directory tree and turns byte counts into text with a B,
 * KB, MB or GB unit. getPathSize chooses the recursive directory walk or the single file length
 * and hands the total to formatSize; any exception along the way leaves the total at 0 and gives
 * "0B".
 */
package com.lanvonor.app.caa.utils;

import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtils {

    /**
     * 将文件大小转换为带单位的字符串
     *
     * @param fileSize 文件大小
     * @return 带单位的文件大小
     */
    public static String formatSize(long fileSize) {
        // The pattern always prints two decimals and drops a zero integer part, so 0.5 would print
        // as ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        String wrongSize = "0B";
        if (fileSize == 0) {
            return wrongSize;
        }
        // Thresholds are powers of 1024: 1536 gives 1.50KB and 3145728 gives 3.00MB; a negative
        // size falls into this first branch.
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "GB";
        }
        return fileSizeString;
    }


    /**
     * 获取指定文件大小
     *
     * @param filePath 文件地址
     * @return 带单位的文件大小
     */
    public static String getPathSize(String filePath) {
        File file = new File(filePath);
        long fileS = 0;
        try {
            //如果是文件夹，递归遍历计算文件大小
            if (file.isDirectory()) {
                fileS = getDirectorySize(file);
            } else {
                fileS = getFileSize(file);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return formatSize(fileS);
    }


    /**
     * 获取文件大小，文件不存在时会创建该文件
     *
     * @param file file
     * @return 文件大小
     */
    public static long getFileSize(File file) throws Exception {
        // A missing file is created empty and counted as 0; if creation throws, the exception
        // reaches the caller, and getPathSize catches it.
        long size = 0;
        // The size comes from the file length, which is a long and so covers files above 2 GB.
        if (file.exists()) {
            size = file.length();
        } else {
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 递归获取文件夹大小
     *
     * @param file file
     * @return 文件夹大小
     */
    public static long getDirectorySize(File file) throws Exception {
        long size = 0;
        File files[] = file.listFiles();
        // listFiles returns null for a path that is not a directory or cannot be read, which
        // counts as 0.
        if (files == null) {
            return size;
        }
        for (File f : files) {
            // Recursion goes one level per nested directory, summing child sizes into a long.
            size = size + (f.isDirectory() ? getDirectorySize(f) : getFileSize(f));
        }
        return size;
    }
}
