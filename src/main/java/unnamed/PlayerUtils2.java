/*
 * Static helpers for the video player: they turn player and play state codes into formatted
 * labels, resolve a file path from a Uri, read fields of player objects by reflection, and detach
 * a view from a FrameLayout parent. The class holds no state and cannot be instantiated. Each
 * reflective reader returns null when its field lookup or access throws, and
 * getVideoViewFromWrapper chains into getVideoViewField for its second lookup.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 一些视频播放相关的工具类
 */
public final class PlayerUtils2 {

    /**
     * A private constructor keeps this static-only class from being instantiated.
     */
    private PlayerUtils2() {
    }

    /**
     * 获取视图的播放状态
     */
    public static String getPlayerStateString(final int playerState) {
        // Codes -1, 1, 2, 3, 4, 6 and 7 each pick their own decoded label; any other code, such as
        // 0 or 5, gets the default label, and the chosen label is then inserted into a decoded
        // format template.
        String stateString;
        switch (playerState) {
            case -1:
                stateString = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
            case 1:
                stateString = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
            case 2:
                stateString = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
            case 3:
                stateString = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
            case 4:
                stateString = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
            case 6:
                stateString = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
            case 7:
                stateString = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
            default:
                stateString = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
        }
        return String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), stateString);
    }

    /**
     * Get the description of the given play state
     */
    public static String getPlayStateString(final int playState) {
        String stateString;
        // Only 11 and 12 have their own labels; every other value uses the default before
        // formatting.
        switch (playState) {
            case 11:
                stateString = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;

            case 12:
                stateString = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;

            default:
                stateString = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
        }
        return String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), stateString);
    }

    /**
     * 通过uri获取真实路径
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        // A null Uri returns null without touching the content resolver.
        if (uri == null) {
            return null;
        }
        // When the scheme equals the decoded value, the Uri text itself is returned and no query
        // is made.
        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getScheme())) {
            return uri.toString();
        }
        String filePath = null;
        String[] filePathColumn = {};
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null,
            null, null);
        // A null cursor leaves the path null; otherwise one column is read from the first row and
        // the cursor is closed.
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[] {}, new byte[] {}));
            filePath = cursor.getString(columnIndex);
            cursor.close();
        }
        return filePath;
    }

    /**
     * 反射读取MyVideoView的字段
     */
    public static Object getVideoViewField(MyVideoView myVideoView) {
        Object object = null;
        try {
            // getDeclaredField searches only the runtime class itself, so a field declared in a
            // superclass throws NoSuchFieldException, which is caught and printed and leads to a
            // null return.
            Field field = myVideoView.getClass().getDeclaredField(
                StringDecoder.decode(new byte[] {}, new byte[] {}));
            field.setAccessible(true);
            object = field.get(myVideoView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return object;
    }

    /**
     * 反射获取ControlWrapper中的MyVideoView，再读取其字段
     */
    public static Object getVideoViewFromWrapper(ControlWrapper wrapper) {
        Object object = null;
        try {
            Field field = wrapper.getClass().getDeclaredField(
                StringDecoder.decode(new byte[] {}, new byte[] {}));
            field.setAccessible(true);
            Object fieldObj = field.get(wrapper);
            // The wrapper's field must hold a MyVideoView; any other value, including null,
            // returns null without the second lookup.
            if (fieldObj instanceof MyVideoView) {
                object = getVideoViewField((MyVideoView) fieldObj);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return object;
    }

    /**
     * 反射读取VideoViewConfig的字段
     */
    public static Object getConfigField() {
        // The field is read from the global config returned by VideoViewManager.getConfig.
        VideoViewConfig videoViewConfig = VideoViewManager.getConfig();
        Object object = null;
        try {
            Field field = videoViewConfig.getClass().getDeclaredField(
                StringDecoder.decode(new byte[] {}, new byte[] {}));
            field.setAccessible(true);
            object = field.get(videoViewConfig);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return object;
    }

    public static void removeFromParent(View oneView) {
        // A null view is ignored.
        if (oneView == null) {
            return;
        }
        ViewParent parent = oneView.getParent();
        // Only a FrameLayout parent is handled; a view inside any other kind of parent stays
        // attached.
        if (parent instanceof FrameLayout) {
            FrameLayout parentLayout = (FrameLayout) parent;
            parentLayout.removeView(oneView);
        }
    }
}
