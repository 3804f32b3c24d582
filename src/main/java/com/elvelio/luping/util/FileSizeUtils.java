/*
 * Reports the size of a file or a directory tree as readable text. getFileSize uses getDirSize,
 * which recurses and adds up getFileLength for each file, or calls getFileLength alone for a file.
 * formatSize then renders the byte count. Any exception along the way makes the result "0B".
 */
package com.elvelio.luping.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 获取文件大小工具类
 */
public class FileSizeUtils {
    /**
     * 返回文件占用的空间大小
     *
     * @param size
     * @return
     */
    private static String formatSize(long size) {
        String suffix;
        // Each branch divides by its unit and keeps two decimals: 1536 gives "1.50KB", 512 gives
        // "512.00B". Zero is a separate case because "#.00" would format it as ".00".
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            suffix = "0B";
        } else if (size < 1024) {
            suffix = "B";
            suffix = df.format((double) size) + suffix;
        } else if (size < (1024 * 1024)) {
            suffix = "KB";
            suffix = df.format((double) size / (1024)) + suffix;
        } else if (size < (1024 * 1024 * 1024)) {
            suffix = "MB";
            suffix = df.format((double) size / (1024 * 1024)) + suffix;
        } else {
            suffix = "GB";
            suffix = df.format((double) size / (1024 * 1024 * 1024)) + suffix;
        }
        return suffix;
    }

    /**
     * 获取指定文件大小
     *
     * @param path
     */
    public static String getFileSize(String path) {
        long size;
        // A missing path is not a directory, so it goes to getFileLength, which creates it as an
        // empty file.
        File file = new File(path);
        try {
            if (file.isDirectory()) {
                size = getDirSize(file);
            } else
                size = getFileLength(file);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
            size = 0;
        }
        return formatSize(size);
    }

    /**
     * 获取指定文件大小
     *
     * @param f 文件
     * @return
     * @throws IOException
     */
    private static long getFileLength(File f) throws IOException {
        // The size comes from the stream's channel, a long, and the stream is closed again. A
        // missing file is created empty and counts as 0.
        long size = 0;
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.getChannel().size();
            }
        } else {
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }


    /**
     * 获取指定文件夹大小
     *
     * @param f 文件
     * @return
     * @throws IOException
     */
    public static long getDirSize(File f) throws IOException {
        long size = 0;
        // If listFiles returns null for an unreadable directory, the exception reaches
        // getFileSize, which then reports 0B for the whole tree.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirSize(flist[i]);
            } else {
                size = size + getFileLength(flist[i]);
            }
        }
        return size;
    }
}
