/*
 * Measures and clears the app's internal cache directory, and also its external cache directory
 * when external storage is mounted. getCacheSize sums both trees recursively and formats the total
 * in 1024-based units. clearCache deletes both trees depth-first.
 */
package com.elvelio.luping.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {
    /**
     * 清空缓存
     */
    public static void clearCache(Context context) {
        // deleteRecursive removes the cache directories themselves too, not only their contents.
        deleteRecursive(context.getCacheDir());
        //这里一定要做sd卡状态的判断
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursive(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes children before their directory, because File.delete only removes empty directories.
     * It stops with false at the first child that cannot be deleted, so the remaining entries
     * stay.
     */
    private static boolean deleteRecursive(File dir) {

        // 递归删除文件夹下的每一个文件,
        // 如果碰到目录、进行递归刪除操作,
        // 当所有的文件都删完之后再删除当前目录
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();

    }
    /**
     * If listFiles fails, for example by returning null for a plain file, the exception is caught
     * and the size summed so far is returned.
     */
    public static long getFolderSize(File file){

        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++)
            {
                // 如果是目录则递归计算
                if (fileList[i].isDirectory())
                {
                    size = size + getFolderSize(fileList[i]);
                }
                else
                {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    // 格式化单位
    public static String formatSize(double size) {
        // Picks the first unit whose value is below 1024 and rounds half up to two places: 1536
        // bytes gives 1.50K, 3145728 gives 3.00M. Anything under 1 KB still shows in K, so 512
        // gives 0.50K.
        double kiloByte = size / 1024;

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return  new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        }
        // Here the BigDecimal is built from the double directly, not from its string, so rounding
        // works on the exact binary value.
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";

    }


    public static String getCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir()) ;
        //这里一定要做sd卡状态的判断
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());

        }
        return formatSize(cacheSize);
    }
}
