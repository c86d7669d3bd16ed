/*
 * Builds a text report of this process's memory use, and separately resets input method state for
 * an activity. The constructor looks up the ActivityManager, records the current process id and
 * resolves by reflection a method that takes an int array. describeMemory calls readMemoryInfo,
 * which invokes that method with the stored id, then appends PSS and dirty-page figures plus Java
 * and native heap sizes. Lookup failures are swallowed, so the report is null when the reflective
 * method could not be resolved or called. resetInputMethod is static and uses none of this state.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 内存信息读取
 */
public class MemoryInfoReader {
    /**
     * 获取内存信息方法
     */
    private Method memoryInfoMethod;

    /**
     * 活动管理器
     */
    private ActivityManager activityManager;

    /**
     * 应用进程
     */
    private int[] pids;

    /**
     * 初始化
     *
     * @param cxt 安卓应用上下文
     */
    public MemoryInfoReader(Context cxt) {
        // Fields start as null, so a failed lookup below leaves readMemoryInfo with nothing to
        // call and it returns null.
        memoryInfoMethod = null;
        activityManager = null;
        pids = null;

        try {
            // 获取系统服务
            activityManager = (ActivityManager)cxt.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 获取应用进程
            pids = new int[]{android.os.Process.myPid()};

            // 反射获取内存信息方法
            memoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);
        } catch (Exception e) {
            // 不处理异常
        }
    }

    /**
     * Makes at most four attempts, because the counter is pre-incremented and the loop stops when
     * it reaches 5. Each attempt calls an InputMethodManager method with the activity's decor view
     * window token, then clears a private field of the manager. It returns after the first attempt
     * that finds and sets the field. An exception anywhere in an attempt moves on to the next one,
     * and a null manager simply repeats the lookup.
     */
    public static void resetInputMethod(Activity context) {
        if (context == null) {
            return;
        }

        // 通过反射调用输入法方法并清空其字段，失败时重试
        int time = 0;
        while (++time != 5) {
            try {
                // 获取输入法服务
                InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (inputMethodManager != null) {
                    Method method = InputMethodManager.class
                            .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                    if (method != null) {
                        method.invoke(inputMethodManager, context.getWindow().getDecorView().getWindowToken());
                    }

                    Field field = InputMethodManager.class
                            .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (field != null) {
                        field.setAccessible(true);
                        field.set(inputMethodManager, null);
                        return;
                    }
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * 读取内存信息
     */
    private Debug.MemoryInfo readMemoryInfo() {
        Debug.MemoryInfo result = null;

        try {
            if (memoryInfoMethod != null) {
                // The reflective call takes the pid array and returns one MemoryInfo per pid.
                // Since the constructor stores only the current pid, index 0 describes this
                // process.
                result = ((Debug.MemoryInfo[])memoryInfoMethod.invoke(activityManager, new Object[]{pids}))[0];
            }
        } catch (Exception ignored) {

        }

        return result;
    }

    /**
     * 描述内存使用信息
     *
     * @return 返回描述内存使用信息的字符串
     */
    public String describeMemory() {
        // 变量
        String des = null;
        Debug.MemoryInfo memInfo = readMemoryInfo();
        long totalMem;
        long freeMem;
        long nativeHeap;
        long nativeHeapAlloc;
        long nativeHeapFree;

        // 描述内存信息
        if (memInfo != null) {
            des = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + memInfo.dalvikPss;
            des = des + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.dalvikSharedDirty;
            des = des + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + memInfo.dalvikPrivateDirty;
            des = des + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + memInfo.nativePss;
            des = des + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.nativeSharedDirty;
            des = des + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + memInfo.nativePrivateDirty;
            des = des + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + memInfo.otherPss;
            des = des + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.otherSharedDirty;
            des = des + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.otherPrivateDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Java heap figures come from Runtime. Total and used memory are divided by 1024
            // twice, giving megabytes as floats; for example, 16777216 bytes gives 16.0. Free
            // memory is divided only once, so it is reported in kilobytes.
            totalMem = Runtime.getRuntime().totalMemory();
            freeMem = Runtime.getRuntime().freeMemory();
            des = des + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((float)totalMem) / 1024 / 1024
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            des = des + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ((float)(totalMem - freeMem)) / 1024 / 1024
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            des = des + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ((float)freeMem) / 1024
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Shifting right by 10 divides by 1024 and drops the remainder, turning native heap
            // bytes into whole kilobytes; for example, 5000000 >> 10 = 4882.
            nativeHeap = Debug.getNativeHeapSize() >> 10;
            nativeHeapAlloc = Debug.getNativeHeapAllocatedSize() >> 10;
            nativeHeapFree = Debug.getNativeHeapFreeSize() >> 10;
            des = des + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + nativeHeap + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapAlloc
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + nativeHeapFree
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return des;
    }
}
