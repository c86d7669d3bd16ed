/*
 * On API level 26 only, asks a reflectively found static method of ActivityInfo whether the
 * activity's styled attributes describe a translucent or floating window. If it does, the
 * activity's ActivityInfo, read through a reflected field, gets its requested screen orientation
 * reset to unspecified. Each reflective step runs inside a try block, so any failure leaves the
 * activity as it was.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityOrientationFix {
    public static void fixOrientation(Activity activity){

        // An equality test, not a range: levels 25 and 27 skip both reflective steps.
        if(android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            if(isTranslucentOrFloating(activity)){
                forceUnspecifiedOrientation(activity);
            }
        }
    }

    private static boolean isTranslucentOrFloating(Activity activity){

        boolean isTranslucentOrFloating = false;
        try{
            // Any exception in this block, including a missing class, field or method, is printed
            // and leaves the result false.
            int[] styleableRes = (int[]) Class.forName(StringDecoder.decode(new byte[]{},new byte[]{})).getField(StringDecoder.decode(new byte[]{},new byte[]{})).get(null);
            TypedArray ta = activity.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{},new byte[]{}), TypedArray.class);
            m.setAccessible(true);
            // The null receiver means the target must be static; a null return fails on unboxing
            // and is caught like any other error.
            isTranslucentOrFloating = (Boolean)m.invoke(null,ta);
            m.setAccessible(false);
        }catch (Exception e){
            e.printStackTrace();
        }

        return isTranslucentOrFloating;
    }

    /**
     * The true or false result reports whether the overwrite happened, but fixOrientation ignores
     * it.
     */
    private static boolean forceUnspecifiedOrientation(Activity activity){
        try{
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo)field.get(activity);
            // This changes the ActivityInfo object that the activity already holds, in place,
            // rather than a new copy.
            activityInfo.screenOrientation =  ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return  false;
        }
    }
}
