/*
 * File helpers for the screen recorder. They build and create the app's recording, cache and
 * screenshot directories, list recorded MP4 files newest first, name recording segments, write
 * list files for merging, and copy, delete and rename files. They also publish finished recordings
 * to the shared video collection. For recordings on Android 11 and later, copyFile inserts a
 * MediaStore row and streams the file into it; otherwise it does a plain byte copy. Each directory
 * getter creates its directory on demand and returns null if that fails.
 */
package com.elvelio.luping.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.elvelio.luping.App;
import com.elvelio.luping.bean.ScreenRecordBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

public class ScreenRecordFileUtils {
    /**
     * 复制文件
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     * @return boolean
     */
    public static boolean copyFile(Context context, String oldPath, String newPath, boolean isRecord) {
        // On Android 11 and later a recording is published through MediaStore instead of being
        // written to newPath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&  isRecord){
            File f = new File(oldPath);
            if (f.exists() && f.isFile() && f.canRead()) {
                return insertVideoToMediaStore(context,oldPath);
            }
            return false;
        }

        try {
            File f = new File(oldPath);
            if (f.exists() && f.isFile() && f.canRead()) {
                // An existing file at newPath is overwritten. Both streams are closed, also when a
                // read or write throws.
                try (FileInputStream inStream = new FileInputStream(oldPath);
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    // Only the first length bytes of each read are written, because a read, the
                    // last one above all, can return fewer than 1024.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, length);
                    }
                    fs.flush();
                }

                return true;
            }
            return false;
        } catch (Exception e) {
            // Any failure returns false, such as newPath lying in a missing directory, and a
            // partly written target may be left behind.
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 创建合并需要的文本文件
     * @param context
     * @param file 文件列表
     */
    public static String createConcatListFile(String cacheDirPath, Context context, String... file){
        // Each entry keeps only the base name from getFileName, so the list holds relative names:
        // "/x/0_12.mp4" becomes the line "file 0_12.mp4".
        File directory = new File(cacheDirPath);
        File outfile = new File(directory, "input.txt"); //文本文件，用来保存所有要合并的视频文件的文件名
        StringBuilder sb = new StringBuilder();
        for (String currFile : file) {
            sb.append("file ").append(ScreenRecordFileUtils.getFileName(currFile)).append("\n");
        }
        String strContent = sb.toString();
        // An existing input.txt is deleted, then the method calls itself to take the create
        // branch, so the list never keeps lines from an earlier call.
        if (!outfile.exists()) {
            try {
                outfile.createNewFile();
                // "rwd" writes content straight through to storage; the file was just created, so
                // seeking to its length starts at 0.
                RandomAccessFile raf = new RandomAccessFile(outfile, "rwd");
                raf.seek(outfile.length());
                raf.write(strContent.getBytes());
                raf.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Returns null when the file cannot be created or written, and the absolute path
                // otherwise.
                return null;
            }
        } else {
            outfile.delete();
            return createConcatListFile(cacheDirPath, context, file);
        }
        return outfile.getAbsolutePath();
    }

    /**
     * 删除文件夹以及目录下的文件
     * @param filePath 被删除目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String filePath) {
        // Deletes the tree depth-first and stops at the first entry that cannot be removed,
        // leaving that directory and any remaining entries in place. A path that is missing or is
        // not a directory returns false.
        boolean flag = false;
        //如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            System.out.println("删除目录失败：" + filePath + "不存在！");
            return false;
        }
        flag = true;
        File[] files = dirFile.listFiles();
        //遍历删除文件夹下的所有文件(包括子目录)
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                //删除子文件
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } else if (files[i].isDirectory()) {
                //删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }

        if (!flag) {
            System.out.println("删除目录失败！");
            return false;
        }
        // The directory itself is removed last, because File.delete fails on a directory that is
        // not empty.
        if (dirFile.delete()) {
            System.out.println("删除目录" + filePath + "成功！");

            return true;
        } else {
            return false;
        }

    }

    /**
     *
     * 删除单个文件
     * @param filePath 被删除文件的文件路径
     * @return 单个文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath) {
        // A directory path falls through to the same branch as a missing file and returns false.
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                System.out.println("删除单个文件" + filePath + "成功！");
                return true;
            } else {
                System.out.println("删除单个文件" + filePath + "失败！");
                return false;
            }
        }
        System.out.println("删除单个文件失败：" + filePath + "不存在！");
        return false;
    }

    /**
     * 删除文件，可以是单个文件或文件夹
     * @param filePath 被删除的文件路径
     * @return 删除成功返回true，否则返回false
     */
    public static boolean delete(String filePath) {
        // Checks the path's type, so callers need not know whether it is a file or a directory.
        File file = new File(filePath);
        if (!file.exists()) {
            System.out.println("删除文件失败:" + filePath + "不存在！");
            return false;
        } else {
            if (file.isFile()) {
                return deleteFile(filePath);
            } else {
                return deleteDirectory(filePath);
            }
        }
    }


    /**
     * 获取录屏文件列表
     */
    public static List<ScreenRecordBean> getRecordList()
    {
        // Keeps only names whose extension is exactly "mp4", case-sensitive, so files with other
        // extensions are skipped. Returns null, not an empty list, when the directory cannot be
        // listed.
        File[] listf = new File(getScreenRecordDir()).listFiles();
        if (listf == null) {
            Log.e("error", "空目录");
            return null;
        }

        List<ScreenRecordBean> list = new ArrayList<>();
        for (int i = 0, j = listf.length; i < j; i++) {
            // Built from the directory path plus the entry name, which names the same file as
            // listf[i].
            File fi = new File(getScreenRecordDir() + listf[i].getName());
            if (getFileExtension(fi.getName()).equals("mp4")) {
                ScreenRecordBean bean = new ScreenRecordBean();
                bean.setFlieName(fi.getName());
                bean.setPath(fi.getAbsolutePath());
                // Size is stored as formatted text, and the date field receives the duration in
                // milliseconds from getVideoDuration, which is 0 when it cannot be read.
                bean.setSize(FileSizeUtils.getFileSize(fi.getAbsolutePath()));
                bean.setDate(ScreenRecordFileUtils.getVideoDuration(fi.getAbsolutePath()));
                bean.setCreatTime(fi.lastModified());
                list.add(bean);
            }
        }

        // Newest first: the comparator returns 1 when o1 is older, so modified times 100 and 200
        // put 200 first.
        Collections.sort(list, new Comparator<ScreenRecordBean>() {
            @Override
            public int compare(ScreenRecordBean o1, ScreenRecordBean o2) {
                if (o1.getCreatTime() < o2.getCreatTime())
                    return 1;
                else if (o1.getCreatTime() == o2.getCreatTime())
                    return 0;
                else
                    return -1;
            }
        });
        return list;
    }

    /**
     * 获取缓存目录
     */
    public static String getMyCacheDir() {
        // Created on first use; a non-null result ends with '/', so callers can append file names
        // directly.
        String cacheDir = App.getInstance().getFilesDir().getAbsolutePath() + "/MyCache/";

        File file = new File(cacheDir);
        if (!file.exists()) {
            boolean isCreate = file.mkdirs();
            if (!isCreate) {
                return null;
            }
        }

        return cacheDir;
    }
    // 从文件路径中获取文件名
    public static String getFileName(String pathandname) {
        // lastIndexOf gives -1 when there is no separator, so start + 1 = 0 returns the whole
        // string; "/a/b.mp4" gives "b.mp4".
        int start = pathandname.lastIndexOf(File.separator);
        return pathandname.substring(start + 1);
    }

    /**
     * 根据文件路径返回文件后缀名
     */
    public static String getFileExtension(String pathandname) {
        // Returns the text after the last '.', or the input unchanged when there is no dot or the
        // dot is the last character: "a.b.mp4" gives "mp4", "a." stays "a.", "abc" stays "abc".
        // Null or empty input is returned as is.
        String ext = pathandname;
        // 如果路径和文件名不为空
        if (null != ext && ext.length() > 0) {
            int i = ext.lastIndexOf('.');
            // 如果文件名中包含有'.'
            if (i > -1 && i < ext.length() - 1) {
                ext = ext.substring(i + 1);
            }
        }
        return ext;
    }

    /**
     * 获取视频时长
     *
     * @param filePath 视频的路径
     * @return int 视频的毫秒数
     */
    public static int getVideoDuration(String filePath) {
        // Returns 0 on any failure. That includes missing duration metadata, where parseInt(null)
        // throws. The retriever is released either way.
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(filePath);
            String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Integer.parseInt(duration);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 文件拷贝并通知刷新收集
     *
     * @param oldFilePath String 原文件路径
     * @param newPath     String 复制后路径
     * @return boolean
     */
    public static boolean copyFileAndScan(final Context context, String oldFilePath, String newPath, boolean isRecord) {
        // The broadcast asks the media scanner to index newPath; nothing is sent when copyFile
        // returns false.
        if (copyFile(context, oldFilePath, newPath, isRecord)) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(newPath);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
            return true;
        }
        return false;
    }

    /**
     * 录屏缓存目录
     */
    public static String getRecordCacheDir() {
        // Nested inside the recording directory; mkdirs also creates the missing parent, and null
        // means creation failed.
        String cacheDir = App.getInstance().getFilesDir().getAbsolutePath() + "/XbsScreenRecord/XbsRecordCache/";
        File file = new File(cacheDir);
        if (!file.exists()) {
            return file.mkdirs() ? cacheDir : null;
        }

        return cacheDir;
    }

    /**
     * 获取第1段视频缓存
     */
    public static String getFirstSegmentPath(String lastSegmentPath) {
        // Returns a prefix, not a file name. "1_" is used only when lastSegmentPath exists and its
        // name starts with "1_"; otherwise the prefix is "0_". An existing ".../1_170.mp4" gives
        // ".../XbsScreenRecord/1_".
        String path = getScreenRecordDir() + "0_";
        if (!(new File(lastSegmentPath).exists())) {
            return path;
        }

        if (getFileName(lastSegmentPath).startsWith("1_")) {
            path = getScreenRecordDir() + "1_";
        }


        return path;
    }

    /**
     * 下一段视频缓存
     */
    public static String getNextSegmentPath(String lastSegmentPath) {
        // Uses the same prefix rule as getFirstSegmentPath, but returns a full path with the
        // current time in milliseconds and ".mp4". The clock is read again when switching to "1_",
        // so the two candidates may differ.
        String path = getScreenRecordDir() + "0_" + System.currentTimeMillis() + ".mp4";
        if (!(new File(lastSegmentPath).exists())) {
            return path;
        }
        if (getFileName(lastSegmentPath).startsWith("1_")) {
            path = getScreenRecordDir() + "1_" + System.currentTimeMillis() + ".mp4";
        }


        return path;
    }

    /**
     * 列表分段视频路径
     */
    public static String getSegmentPathForList(ArrayList<String> files) {
        // Switches to "1_" as soon as any listed file name starts with "1_"; an empty list keeps
        // "0_".
        String path = getScreenRecordDir() + "0_" + System.currentTimeMillis() + ".mp4";
        for (String key : files) {
            if (ScreenRecordFileUtils.getFileName(key).startsWith("1_")) {
                path = getScreenRecordDir() + "1_" + System.currentTimeMillis() + ".mp4";
                return path;
            }
        }

        return path;
    }

    /**
     * luping 文件根目录
     */
    public static String getLupingDir() {
        // Lives under the shared external storage root, unlike the other directories here, which
        // sit in the app's files directory.
        String cacheDir = Environment.getExternalStorageDirectory() + "/luping/";
        File file = new File(cacheDir);
        if (!file.exists()) {
            return file.mkdirs() ? cacheDir : null;
        }

        return cacheDir;
    }


    /**
     * 录频缓存目录
     */
    public static String getScreenRecordDir() {
        // Base directory used by getRecordList and the segment-path helpers; returns null if it
        // cannot be created.
        String cacheDir = App.getInstance().getFilesDir().getAbsolutePath() + "/XbsScreenRecord/";
        File file = new File(cacheDir);
        if (!file.exists()) {
            return file.mkdirs() ? cacheDir : null;
        }

        return cacheDir;
    }


    /**
     * 截图缓存目录
     */
    public static String getScreenshotDir() {
        String cacheDir = App.getInstance().getFilesDir().getAbsolutePath() + "/Screenshot/";
        File file = new File(cacheDir);
        if (!file.exists()) {
            return file.mkdirs() ? cacheDir : null;
        }

        return cacheDir;
    }
    /**
     * @param oldName 原文件路径
     * @param newName 新文件路径
     */
    public static void renameFile(String oldName , String  newName) {
        File oldFile = new File(oldName);
        File newFile = new File(newName);
        //修改文件名
        boolean flag = oldFile.renameTo(newFile);
    }


    /**
     * 保存视频到公共目录
     * @param context
     * @param srcPath   源路径
     * @return
     */
    private static boolean insertVideoToMediaStore(Context context, String srcPath) {
        // Width, height and duration are read from the source so the new row describes the video.
        // If any of them is missing, parseInt throws out of this method, since neither this method
        // nor copyFile's Android 11 branch catches it.
        ContentResolver resolver = context.getContentResolver();
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(srcPath); //data是视频的路径
        final int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        final int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        final int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long nowTimeMillis = System.currentTimeMillis();

        File srcFile = new File(srcPath);
        String title = srcFile.getName();
        String displayName = srcFile.getName();

        /*需要插入的属性值*/
        ContentValues mVideoContentValues = new ContentValues();
        mVideoContentValues.put(MediaStore.Video.Media.TITLE, title);
        mVideoContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, displayName);
        // DATE_TAKEN is in milliseconds while DATE_MODIFIED is in seconds, hence the division by
        // 1000.
        mVideoContentValues.put(MediaStore.Video.Media.DATE_TAKEN, nowTimeMillis);
        mVideoContentValues.put(MediaStore.Video.Media.DATE_MODIFIED, nowTimeMillis / 1000);
        mVideoContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        mVideoContentValues.put(MediaStore.Video.Media.WIDTH, width);
        mVideoContentValues.put(MediaStore.Video.Media.HEIGHT, height);
        // Images.Media.SIZE is the shared MediaColumns size column, so it also applies to this
        // video row.
        mVideoContentValues.put(MediaStore.Images.Media.SIZE, new File(srcPath).length());
        mVideoContentValues.put(MediaStore.Video.Media.DURATION, duration);

        /* 使用MediaStore保存文件 */
        Uri external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // insert creates the row and returns its content URI; a null means the provider refused,
        // and nothing is copied.
        Uri insertUri = resolver.insert(external, mVideoContentValues);
        if (insertUri == null) {
            return false;
        }

        return writeVideoToUri(srcPath, mVideoContentValues, resolver, insertUri);
    }

    /**
     * Streams the source file into the new entry with Okio, then sets IS_PENDING to 0 and updates
     * the row with all the values given at insert. Both streams are closed before true is
     * returned.
     */
    private static boolean writeVideoToUri(String srcPath, ContentValues mVideoContentValues, ContentResolver resolver, Uri insertUri) {
        try {
            //保存视频文件到insertUri新建文件
            try (OutputStream os = resolver.openOutputStream(insertUri, "rw");
                 BufferedSource bufferedSource = Okio.buffer(Okio.source(new File(srcPath)))) {
                Sink sink = Okio.sink(os);
                bufferedSource.readAll(sink);
                //通知媒体库更新
                mVideoContentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
                resolver.update(insertUri, mVideoContentValues, null, null);
                // 更新后再查询一次插入的记录
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Cursor cursor = App.getInstance().getApplicationContext().getContentResolver().query(insertUri, null, null, null);
                    if (cursor != null) {
                        cursor.getCount();
                        cursor.close();
                    }
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
