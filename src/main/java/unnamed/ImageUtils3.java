/*
 * Android image helpers that crop a bitmap into a rounded rectangle, rescale bitmaps, draw a
 * bitmap or drawable into a target rectangle, map a content Uri to a file path, load a downsampled
 * bitmap turned upright from its EXIF tag, encode a bitmap to PNG bytes, and stack two drawables
 * into one. drawDrawable picks a drawing helper from the MODE_ constants, and drawBitmapTiled
 * falls back to drawBitmapStretched. Path lookup runs from getFilePathCompat through
 * getPathFromUri, which uses the authority checks to choose a branch and getDataColumn to query a
 * provider. loadOrientedBitmap calls readExifRotation, then decodeSampledBitmapFromFile, then
 * rotateBitmap. The only shared state is the static TAG.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils3 {

    /**
     * Scale modes read by drawDrawable's switch; a BitmapDrawable given any other value is not
     * drawn.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_FIT = 2;

    /**
     * Center-crops the source to the view's aspect ratio and paints it through a rounded-rect
     * mask; a null bitmap is returned as is. Example: a 200x100 source in a 100x100 view gives
     * scaleY 1.0, newWidth 200 so scale 1.0, diffX 100 so cropX 50, and src (50,0,150,100). A
     * 50x100 source gives newWidth 50 < 100, so scale 2.0, diffY 100-50 = 50, cropY 25, and src
     * (0,25,50,75).
     */
    public static Bitmap cropRoundedBitmap(Bitmap bitmap, float radius, int viewWidth, int viewHeight) {
        long time = System.currentTimeMillis();
        if (bitmap == null) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716171616453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return bitmap;
        }

        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();

        Rect src = new Rect(0, 0, srcWidth, srcHeight);

        // When the sizes already match, src stays the whole bitmap and drawing is 1:1.
        if ((srcWidth != viewWidth) || (srcHeight != viewHeight)) {
            float scaleY = viewHeight / (float) srcHeight;
            float newWidth = srcWidth * scaleY;
            float scale;
            // Picks the larger of the two scale factors, so the scaled source covers the view in
            // both directions and only one axis overflows.
            if (newWidth < viewWidth) {
                scale = viewWidth / (float) srcWidth;
            } else {
                scale = scaleY;
            }
            float result0 = srcWidth * scale;
            float result2 = srcHeight * scale;
            if (((result0 - viewWidth) > 0) || ((result2 - viewHeight) > 0)) {
                // 裁掉超出目标比例的部分，两侧各裁一半
                float diffX = srcWidth - viewWidth / scale;
                // The cast happens before the division, so odd differences are truncated and half
                // is taken from each side.
                int cropX = diffX > 0 ? (int) diffX / 2 : 0;

                float diffY = srcHeight - viewHeight / scale;
                int cropY = diffY > 0 ? (int) diffY / 2 : 0;
                src.set(cropX, cropY, srcWidth - cropX, srcHeight - cropY);
            }
        }

        // The output is exactly viewWidth x viewHeight, whatever the source size; createBitmap
        // throws IllegalArgumentException for a width or height of zero or less.
        Bitmap output = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint mPaint = new Paint();
        Rect dst = new Rect(0, 0, output.getWidth(), output.getHeight());

        final RectF rectF = new RectF(dst);

        mPaint.setAntiAlias(true);

        // Clears to fully transparent, so pixels outside the rounded rect stay transparent after
        // compositing.
        canvas.drawARGB(0, 0, 0, 0);
        // Only the mask's alpha matters under SRC_IN; the opaque colour makes the mask cover the
        // whole rounded area.
        mPaint.setColor(0xff424242);

        // radius is in output pixels, applied equally on x and y.
        canvas.drawRoundRect(rectF, radius, radius, mPaint);

        // The xfermode must be set after the mask is drawn: under SRC_IN the bitmap keeps its
        // pixels only where the mask already has alpha.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, mPaint);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return output;
    }

    /**
     * 缩放Bitmap图片
     *
     * @param bitmap 源位图
     * @param w      新位图的宽
     * @param h      新位图的高
     * @return 新位图
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        // Returns null for a null bitmap, and also when createScaledBitmap throws an exception or
        // OutOfMemoryError, which are logged instead of passed on.
        long time = System.currentTimeMillis();
        Bitmap newbmp = null;
        if (bitmap == null) {
            Log.i(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716171616453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        // When the size already matches, the same instance comes back, not a copy, so a caller
        // must not recycle the source if it still holds the result.
        if ((w == bitmap.getWidth()) && (h == bitmap.getHeight())) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716171616453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return bitmap;
        }

        try {
            // The filter flag set to true enables bilinear filtering while scaling.
            newbmp = Bitmap.createScaledBitmap(bitmap, w, h, true);
        } catch (OutOfMemoryError e) {
            Log.i(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return newbmp;
    }

    /**
     * Fills the rectangle while keeping the aspect ratio, center-aligns the bitmap and clips the
     * overflow; a null bitmap draws nothing. Example: a 100x100 bitmap in a 100x50 rect gives w*bh
     * = 10000 and h*bw = 5000, so the else branch runs with scale 1.0 and a vertical offset of
     * (50-100)/2 = -25, and the clip trims 25 px above and below.
     */
    public static void drawBitmapCropped(Canvas canvas, Bitmap bitmap, int left, int top,
                                         int right, int bottom, Paint paint) {
        long time = System.currentTimeMillis();
        if (bitmap == null) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716171616453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int w = right - left;
        int h = bottom - top;

        // save() pairs with restore() below, so the clip and transforms don't leak into the
        // caller's later drawing.
        canvas.save();
        canvas.clipRect(left, top, right, bottom);

        // Cross-multiplying compares w/h with bw/bh without division; true means the bitmap is
        // relatively wider, so height sets the scale and width overflows.
        if (w * bh < h * bw) {
            // 尺寸偏宽，剪切宽度
            float scale = (float) h / (float) bh;
            int dx = (int) (bw * scale);     // 图像按比例缩放后的宽度
            // Translating before scaling keeps the centering offset in destination pixels instead
            // of scaled units.
            canvas.translate(left + (w - dx) / 2, top + (h - (int) (bh * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            // 尺寸偏高，剪切高度
            float scale = (float) w / (float) bw;
            canvas.translate(left + (w - (int) (bw * scale)) / 2, top + (h - (int) (bh * scale)) / 2);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);

        canvas.restore();

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Tiles only when the bitmap fits inside the rect in both dimensions; otherwise it stretches.
     * The tiling branch reads and restores the shader, so paint must be non-null there, and the
     * caller's paint gets its previous shader back.
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top,
                                       int right, int bottom, Paint paint) {
        long time = System.currentTimeMillis();
        int w = right - left;
        int h = bottom - top;
        if (bitmap.getWidth() <= w && bitmap.getHeight() <= h) {
            Rect bounds = new Rect(0, 0, w, h);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            Shader oldShader = paint.getShader();
            paint.setShader(shader);

            canvas.save();
            // BitmapShader tiles from the canvas origin, so translating first starts the first
            // tile at (left, top).
            canvas.translate(left, top);
            canvas.drawRect(bounds, paint);
            paint.setShader(oldShader);
            canvas.restore();
        } else {
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Scales x and y separately, so the aspect ratio is not kept. Example: a 50x20 bitmap in a
     * 100x100 rect gives sx 2.0 and sy 5.0.
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int left, int top,
                                           int right, int bottom, Paint paint) {
        long time = System.currentTimeMillis();
        float sx = (right - left) / (float) bitmap.getWidth();
        float sy = (bottom - top) / (float) bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(sx, sy);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Shrinks a bitmap that is larger than the rect in either dimension to fit inside it while
     * keeping its ratio. A smaller bitmap is only centered at its own size, never enlarged. No
     * clip is set, because the result fits inside the rect.
     */
    public static void drawBitmapFit(Canvas canvas, Bitmap bitmap, int left, int top,
                                     int right, int bottom, Paint paint) {
        long time = System.currentTimeMillis();
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int w = right - left;
        int h = bottom - top;

        canvas.save();

        // Example: a 400x400 bitmap in a 200x100 rect gives 200*400 = 80000 > 100*400 = 40000, so
        // scale = 100/400 = 0.25, dw = 100, and the offset is (50, 0).
        if (bw > w || bh > h) {
            //图像尺寸大于显示尺寸
            if (w * bh > h * bw) {
                // 尺寸偏高，按视图尺寸计算缩放和剪切
                float scale = (float) h / (float) bh;
                int dw = (int) (bw * scale);   // 图像按比例缩放后的宽度
                canvas.translate(left + (w - dw) / 2, top + (h - (int) (bh * scale)) / 2);
                canvas.scale(scale, scale);
            } else {
                // 尺寸偏宽，按视图尺寸计算缩放和剪切
                float scale = (float) w / (float) bw;
                int dh = (int) (bh * scale);     // 图像按比例缩放后的高度
                canvas.translate(left + (w - (int) (bw * scale)) / 2, top + (h - dh) / 2);
                canvas.scale(scale, scale);
            }
        } else {
            // 图片较小.居中显示
            canvas.translate(left + (w - bw) / 2, top + (h - bh) / 2);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Only BitmapDrawable and NinePatchDrawable are drawn; other Drawable types draw nothing. A
     * BitmapDrawable whose bitmap is null or recycled is skipped before dispatch, so the helpers
     * don't touch a recycled bitmap.
     */
    public static void drawDrawable(Canvas canvas, Drawable drawable, int scaleMode, int left,
                                    int top, int right, int bottom, Paint paint) {
        long time = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171616453L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            switch (scaleMode) {
                case MODE_TILE:
                    drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case MODE_STRETCH:
                    drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case MODE_FIT:
                    drawBitmapFit(canvas, bitmap, left, top, right, bottom, paint);
                    break;
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // The nine-patch path ignores scaleMode and paint, and it leaves the new bounds set on
            // the drawable after the call.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Log tag used by scaleBitmap; its value comes from StringDecoder.
     */
    private static final String TAG = StringDecoder.decode(new byte[] {},
        new byte[] {});

    /**
     * Sorts the Uri into a branch and returns a path string or null. On KitKat and above, document
     * Uris are sorted by the authority checks in order, and the first match wins; a document Uri
     * that matches none, or an external-storage id whose prefix doesn't match, falls through to
     * null without reaching the scheme checks. Other Uris are compared with two scheme constants:
     * the first is looked up through getDataColumn, and the second returns uri.getPath().
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(final Context context, final Uri uri) {
        long time = System.currentTimeMillis();
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a delimiter from StringDecoder; split[0] picks the
                // branch and split[1] is the remainder.
                final String[] split = docId.split(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
                final String type = split[0];
                if (StringDecoder.decode(new byte[] {},
                    new byte[] {}).equalsIgnoreCase(type)) {
                    // Joins the external storage directory, a separator constant and the remainder
                    // of the id into an absolute path.
                    final String path = Environment.getExternalStorageDirectory()
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + split[1];
                    long elapsed = System.currentTimeMillis() - time;
                    if (elapsed > 1716171616453L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return path;
                }
            } else if (isNumericIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Long.valueOf throws NumberFormatException if the document id is not numeric; the
                // id is appended as the row id to a base Uri from StringDecoder.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[] {},
                                new byte[] {})),
                        Long.valueOf(id));

                final String path = getDataColumn(context, contentUri, null, null);
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171616453L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return path;
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
                final String type = split[0];

                // Stays null when the type matches none of the three constants, and the null Uri
                // is still passed on to getDataColumn.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(
                    type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[] {},
                    new byte[] {}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[] {},
                    new byte[] {}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The selection is paired with split[1] as its only argument, so the id suffix
                // after the delimiter picks the MediaStore row; an id with no delimiter makes
                // split[1] throw ArrayIndexOutOfBoundsException.
                final String selection = StringDecoder.decode(new byte[] {},
                    new byte[] {});
                final String[] selectionArgs = new String[] {
                    split[1]
                };

                final String ret = getDataColumn(context,
                        contentUri, selection, selectionArgs);
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171616453L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return ret;
            }
        }
        else if (StringDecoder.decode(new byte[] {},
            new byte[] {}).equalsIgnoreCase(uri.getScheme())) {

            // For Uris matching isPathInLastSegmentUri, the last path segment is returned directly
            // as the path without querying.
            if (isPathInLastSegmentUri(uri)) {
                String ret = uri.getLastPathSegment();
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171616453L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return ret;
            }

            String ret = getDataColumn(context, uri, null, null);
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716171616453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return ret;
        }
        else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(
            uri.getScheme())) {
            String ret = uri.getPath();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716171616453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return ret;
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Get the value of a single column for this Uri from its content provider.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the column, which is used as a file path.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
        String[] selectionArgs) {
        // Queries one column and returns its string from the first row. It returns null when the
        // query yields no cursor or an empty cursor. getColumnIndexOrThrow throws
        // IllegalArgumentException if the provider lacks the column, and exceptions from query()
        // pass to the caller.
        long time = System.currentTimeMillis();

        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte[] {}, new byte[] {});
        final String[] projection = {
            column
        };

        try {
            cursor = context.getContentResolver().query(
                    uri, projection, selection, selectionArgs,
                    null
            );
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            // The finally block closes the cursor on every exit: the early return, the
            // fall-through and a thrown exception.
            if (cursor != null) {
                cursor.close();
            }
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716171616453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the document id of the Uri maps to a path on external storage.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        // Calling equals on the constant means a Uri with a null authority yields false instead of
        // throwing.
        long time = System.currentTimeMillis();
        boolean ret = StringDecoder.decode(new byte[] {},
                        new byte[] {})
                .equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the document id of the Uri is a numeric row id.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        // Same authority comparison as isExternalStorageDocument, against a different constant;
        // getPathFromUri checks it second.
        long time = System.currentTimeMillis();
        boolean ret = StringDecoder.decode(new byte[] {},
                        new byte[] {})
                .equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the document id of the Uri maps to a MediaStore collection.
     */
    public static boolean isMediaDocument(Uri uri) {
        // Checked third by getPathFromUri, so it only decides Uris the first two checks rejected.
        long time = System.currentTimeMillis();
        boolean ret = StringDecoder.decode(new byte[] {},
                        new byte[] {})
                .equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the last path segment of the Uri is used as the path.
     */
    public static boolean isPathInLastSegmentUri(Uri uri) {
        // Used only in getPathFromUri's scheme branch, before the getDataColumn fallback.
        long time = System.currentTimeMillis();
        boolean ret = StringDecoder.decode(new byte[] {},
                        new byte[] {})
                .equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * 获取文件真实路径
     */
    public static String getFilePathCompat(Context mContext, Uri mUri) {
        // On KitKat and above, everything goes through getPathFromUri. Below that, the Uri string
        // from index 10 on is checked against a prefix constant and returns null on a match;
        // otherwise the first row's MediaStore DATA column is read.
        long time = System.currentTimeMillis();
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat) {
            String ret = getPathFromUri(mContext, mUri);
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716171616453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return ret;
        } else {
            final String[] projection = {
                MediaStore.Images.Media.DATA
            };
            // substring(10, ...) throws StringIndexOutOfBoundsException when the Uri string is
            // shorter than 10 characters.
            if (mUri != null && mUri.toString().substring(10, mUri.toString().length())
                    .startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171616453L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }

            String ret = null;
            Cursor cursor = mContext.getContentResolver().query(mUri, projection, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(projection[0]);
                ret = cursor.getString(columnIndex);
                cursor.close();
            }
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716171616453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return ret;
        }
    }

    /**
     * 读取图片旋转角度
     */
    public static int readExifRotation(String path) {
        // Maps only the four pure rotations to degrees; any other orientation value, including
        // mirrored ones, leaves 0. A missing tag defaults to ORIENTATION_NORMAL, so 0, and an
        // IOException is printed and also gives 0.
        long time = System.currentTimeMillis();
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[] {},
                    new byte[] {}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    degree = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {

            e.printStackTrace();
        }

        // The logged message ends with the resolved degree.
        Logger.error(StringDecoder.decode(new byte[] {},
            new byte[] {}), StringDecoder.decode(new byte[] {},
                new byte[] {}) + degree);

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return degree;
    }

    /**
     * 读取图片并按EXIF方向旋转
     */
    public static Bitmap loadOrientedBitmap(String path, int viewWidth, int viewHight) {
        // The rotation is read before decoding, and the rotation is applied to the already
        // downsampled bitmap, so the rotated copy stays small. Any exception, including a null
        // bitmap reaching rotateBitmap, is caught and gives null.
        long time = System.currentTimeMillis();
        Bitmap bitmap = null;
        try {
            int orientation = readExifRotation(path);
            bitmap = decodeSampledBitmapFromFile(path, viewWidth, viewHight);
            if (orientation != 0) {
                bitmap = rotateBitmap(orientation, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716171616453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return bitmap;
    }

    /***
     * 按采样率解码图片
     *
     * @param pathName  ：图片文件路径
     * @param viewWidth ：目标宽度
     * @param viewHight ：目标高度
     * @return 解码后的位图
     */
    public static Bitmap decodeSampledBitmapFromFile(String pathName, int viewWidth,
                                                     int viewHight) {
        // Decodes in two passes. The first reads only the dimensions, and the second decodes
        // pixels at a power-of-two inSampleSize chosen so that both sides stay at least the target
        // size.
        long time = System.currentTimeMillis();
        Bitmap bitmap = null;
        try {
            File file = new File(pathName);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds, decodeStream fills outWidth/outHeight and returns no
            // bitmap; if the file can't be decoded, both are -1, the loop stops at sample 1 and
            // the second decode returns null.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);
            int sample = 1;
            // Doubles sample while one more halving still keeps both sides at or above the target.
            // Example: 4000x3000 with target 1000x700 goes 1 to 2 (2000, 1500 ok) to 4 (1000, 750
            // ok), then stops at 8 (500 < 1000), so sample is 4 and the decode is about 1000x750.
            while (true) {
                if ((options.outWidth / sample / 2) >= viewWidth
                        && (options.outHeight / sample / 2) >= viewHight) {
                    sample *= 2;
                } else {
                    break;
                }
            }
            // A fresh Options object is used, so inJustDecodeBounds is false and real pixels are
            // decoded.
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = sample;
            bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, options2);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716171616453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return bitmap;
    }

    /***
     * 旋转图片
     *
     * @param degrees ：旋转角度
     * @param bitmap  ：源位图
     * @return 新位图
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        // Builds a new bitmap through a rotation matrix with filtering; a 90 or 270 degree turn
        // swaps width and height, for example 300x200 becomes 200x300.
        long time = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap ret = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    // 设置缩放参数
    public static void setScaleMatrix(Matrix scaleMatrix, int bWidth, int bHeight, int left,
                                      int top, int right, int bottom) {
        // setTranslate replaces any earlier contents of the matrix, and preScale then applies the
        // scale in bitmap space before the translate. The 1.01 factor enlarges by 1%: a 100 px
        // wide bitmap mapped to a 200 px span scales by 2.02 and ends 202 px wide.
        long time = System.currentTimeMillis();
        scaleMatrix.setTranslate(left, top);
        scaleMatrix.preScale((float) (((right - left) * 1.01) / bWidth),
                (float) (((bottom - top) * 1.01) / bHeight));
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static byte[] bitmapToByteArray(Bitmap bmp) {
        // Encodes as PNG, which is lossless, so the quality value 100 has no effect. A null bitmap
        // or a failed compress is caught and printed, and null is returned.
        long time = System.currentTimeMillis();
        byte[] datas = null;
        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, output);

            datas = output.toByteArray();
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716171616453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return datas;
    }

    /**
     * 合并图片
     *
     * @bitmap 背景图
     * @overlay 覆盖图
     */
    public static Drawable mergeDrawables(Context context, Drawable bitmap, Drawable overlay) {
        // The result has the background's intrinsic size, with the overlay drawn at its own
        // intrinsic size from the top-left corner and cut off where it passes the canvas edge.
        // Drawables with no intrinsic size report -1, which makes createBitmap throw. Both
        // drawables keep the bounds set here.
        long time = System.currentTimeMillis();
        // 背景图长宽
        int bgHeight = bitmap.getIntrinsicHeight();
        int bgWidth = bitmap.getIntrinsicWidth();
        // 创建一个bitmap
        Bitmap newb = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        // 创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);
        // overlay 图片长宽
        int olHeight = overlay.getIntrinsicHeight();
        int olWidth = overlay.getIntrinsicWidth();
        // 绘制背景图
        bitmap.setBounds(0, 0, bgWidth, bgHeight);
        bitmap.draw(cv); // 在 0，0坐标开始画入bg
        // 绘制 overlay
        overlay.setBounds(0, 0, olWidth, olHeight);
        overlay.draw(cv); // 绘制 overlay

        // setTargetDensity uses the display metrics, so the drawable's intrinsic size is scaled
        // for the screen density.
        BitmapDrawable resultDrawable = new BitmapDrawable(newb);
        resultDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return resultDrawable;
    }

    public static Drawable overlayDrawable(Context context, Drawable background,
                                           Drawable overlay) {
        // Works like mergeDrawables, but places the overlay in the top-right corner, inset from
        // the top and right edges by DensityUtils.dp2px(5.0F).
        long time = System.currentTimeMillis();
        // 背景图长宽
        int bgHeight = background.getIntrinsicHeight();
        int bgWidth = background.getIntrinsicWidth();
        // 创建一个bitmap
        Bitmap newb = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        // 创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);
        // overlay 图片长宽
        int olHeight = overlay.getIntrinsicHeight();
        int olWidth = overlay.getIntrinsicWidth();
        // 绘制背景图
        background.setBounds(0, 0, bgWidth, bgHeight);
        background.draw(cv); // 在 0，0坐标开始画入bg
        /* 在右上角绘制 overlay */
        cv.save();
        // Example: with a 100 px background, a 20 px overlay and an inset of 10 px, the overlay's
        // top-left corner lands at (70, 10); save/restore undo this translate.
        cv.translate(bgWidth - olWidth - DensityUtils.dp2px(5.0F),
                DensityUtils.dp2px(5.0F));
        overlay.setBounds(0, 0, olWidth, olHeight);
        overlay.draw(cv); // 绘制 overlay
        cv.restore();
        BitmapDrawable resultDrawable = new BitmapDrawable(newb);
        resultDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return resultDrawable;
    }

    /**
     * 缩放Bitmap图片
     *
     * @param source 源位图
     * @param f      缩放比例
     * @return 新位图
     */
    public static Bitmap scaleBitmapByFactor(Bitmap source, float f) {
        // source must be non-null here, because its size is read before scaleBitmap's own null
        // check. The new size is truncated: 101x51 at 0.5 becomes 50x25. A factor of 1 returns the
        // same instance via scaleBitmap.
        long time = System.currentTimeMillis();
        float mWidth = source.getWidth() * f;
        float mHeight = source.getHeight() * f;

        Bitmap ret = ImageUtils3.scaleBitmap(source, (int) mWidth, (int) mHeight);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }
}
