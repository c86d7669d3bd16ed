/*
 * Measures, formats and clears a cache folder under the application cache directory, and clears
 * Glide's disk and memory caches. getCacheSize and clearAllCache resolve the same path by
 * appending two StringDecoder segments to getCacheDir(). One sums file sizes recursively and
 * formats the total in steps of 1024; the other deletes the tree bottom-up. The Glide methods
 * check the calling thread, because Glide clears its disk cache off the main thread and its memory
 * cache on it.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    /**
     * Sums file lengths recursively. listFiles returns null for a plain file or an unreadable
     * directory, which adds nothing, and an exception ends that level's walk with the partial
     * total so far.
     */
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File value : fileList) {
                    if (value.isDirectory()) {
                        size = size + getFolderSize(value);
                    } else {
                        size = size + value.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * @param deleteThisPath 如果为TRUE则删除该目录，反之则不删除
     */
    private boolean deleteFile(String filePath, boolean deleteThisPath) {
        // Children are deleted first, depth-first, so a directory is already empty when its own
        // turn comes; a directory that still holds anything is left in place. A null listFiles on
        // a directory throws and gives false, but delete results are not checked, so true means
        // only that no exception occurred.
        try {
            File file = new File(filePath);
            if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (File value : files) {
                    deleteFile(value.getAbsolutePath(), true);
                }
            }
            if (deleteThisPath) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Divides by 1024 per step and stops at the first unit whose next step would be below 1,
     * rounding half-up to two places. For example, 1536 gives kiloByte 1.5 and megaByte about
     * 0.0015, so it prints 1.50 plus that step's suffix; below 1024 the raw double prints, such as
     * 512.0.
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString uses the shortest decimal form, so
            // rounding never sees the double's full binary expansion.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kiloByte));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(megaByte));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(gigaByte));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Values of 1024 teraBytes or more fall through to this branch and stay in this unit.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getCacheSize(Application application) {
        String cacheSize;
        // Measures the same directory that clearAllCache deletes; on an exception the fallback
        // string from StringDecoder is returned instead.
        try {
            File file = new File(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long fileLength = getFolderSize(file);
            cacheSize = formatSize(fileLength);
        } catch (Exception e) {
            cacheSize = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            e.printStackTrace();
        }
        return cacheSize;
    }

    /*
     * 清除disk缓存，如果在主线程中调用，则会在重开异步线程执行防止阻塞
     */
    public boolean clearDiskCache2(Application application) {
        try {
            // On the main thread the clear runs on a new thread and true is returned at once,
            // before clearing finishes; on any other thread it runs inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /*
     * 清除内存缓存，需要在主线程中执行,
     */
    public boolean clearMemoryCache(Application application) {
        try {
            // Called off the main thread, this clears nothing and returns false.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public boolean clearAllCache(Application application) {
        // Passing true also removes the directory itself once it is empty; the result follows
        // deleteFile's rules.
        boolean status = deleteFile(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        return status;
    }


}
