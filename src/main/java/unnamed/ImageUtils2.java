/*
 * Static helpers that turn content URIs into file paths, decode and rotate image files, crop or
 * round bitmaps, and draw bitmaps or drawables into a rectangle on a Canvas. getPath first tries
 * to re-save the URI's image as a JPEG in the app's external pictures directory, and if that fails
 * it falls back to getDocumentPath, which picks a branch by authority and scheme and often ends in
 * getDataColumn's single-row query. loadRotatedBitmap chains getExifRotation, decodeSampledBitmap
 * and rotateBitmap. drawDrawable dispatches on the MODE_ constants to the tiled, stretched or
 * centered drawing methods, each of which saves and restores the canvas, so callers see no lasting
 * transform.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils2 {
	
	/**
	 * Mode values accepted by drawDrawable; for a BitmapDrawable, any other value draws nothing.
	 */
	public static final int MODE_TILE = 0;
	public static final int MODE_STRETCH = 1;
	public static final int MODE_CENTER = 2;
	
	/**
	 * Compares the URI's authority with a decoded constant, and the three sibling checks below do
	 * the same, so getDocumentPath's branch choice rests on these constants. A null authority
	 * yields false.
	 */
	public static boolean isMediaDocument(final Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }
	
	public static boolean isExternalStorageDocument(final Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }
    
    public static boolean isDownloadsDocument(final Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }
    
    public static boolean isGooglePhotosUri(final Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }
    
    /**
     * Queries the content resolver with the given selection and arguments and returns the string
     * in a decoded column of the first row, or null when the query gives no cursor or no rows. The
     * finally block closes the cursor on every path, including the early return from inside the
     * try. getColumnIndexOrThrow throws if that column is absent, and the exception reaches the
     * caller.
     */
    public static String getDataColumn(final Context context, final Uri uri, final String s, final String[] array) {
        Cursor query = null;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] array2 = {};
        try {
            query = context.getContentResolver().query(uri, array2, s, array, (String)null);
            if (query != null && query.moveToFirst()) {
                final int columnIndexOrThrow = query.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String string = query.getString(columnIndexOrThrow);
                return string;
            }
        }
        finally {
            if (query != null) {
                query.close();
            }
        }
        return null;
    }
    
    /**
     * Resolves a URI to a filesystem path without copying data. On API 19 and above, document URIs
     * branch by authority: external-storage ids are split into a type and a relative path,
     * downloads ids are parsed as numbers and appended to a decoded base URI, and media ids pick
     * the images, video or audio table, which is then queried by id. Other URIs branch by scheme:
     * one scheme is queried directly, the other returns the URI path. Unmatched cases return null.
     */
    @TargetApi(19)
	public static String getDocumentPath(final Context context, final Uri uri) {
		final boolean kitkat = Build.VERSION.SDK_INT >= 19 ? true : false;
		if (kitkat && DocumentsContract.isDocumentUri(context, uri)) {
			if (isExternalStorageDocument(uri)) {
				final String documentId = DocumentsContract.getDocumentId(uri);
				final String[] split = documentId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
				// The id must contain the decoded separator; without it, split[1] below throws
				// ArrayIndexOutOfBoundsException.
				final String type = split[0];
				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
					return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
				}
			}
			else if (isDownloadsDocument(uri)) {
				final String id = DocumentsContract.getDocumentId(uri);
				// Long.valueOf throws NumberFormatException when the document id is not purely
				// numeric, and nothing here catches it.
				final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
				return getDataColumn(context, contentUri, null, null);
			}
			else if (isMediaDocument(uri)) {
				final String documentId2 = DocumentsContract.getDocumentId(uri);
				final String[] split2 = documentId2.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
				final String type2 = split2[0];
				// Set by the first of the three type checks that matches the part before the
				// separator.
				Uri contentUri2 = null;
				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type2)) {
					contentUri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				}
				else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type2)) {
					contentUri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				}
				else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type2)) {
					contentUri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				StringDecoder.decode(new byte[]{}, new byte[]{});
				// The part after the separator is the only selection argument, bound into the
				// decoded selection string.
				final String[] selectionArgs = { split2[1] };
				return getDataColumn(context, contentUri2, StringDecoder.decode(new byte[]{}, new byte[]{}), selectionArgs);
			}
		}
		else {
		    final String scheme = uri.getScheme();
		    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(scheme)) {
				if (isGooglePhotosUri(uri)) {
					return uri.getLastPathSegment();
				}
				return getDataColumn(context, uri, null, null);
			}
			else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(scheme)) {
				return uri.getPath();
			}
		}
		return null;
	}
    
    /**
     * Returns a path for the URI's image and prefers a fresh JPEG copy: the bitmap is loaded
     * through MediaStore and written by saveBitmap under a decoded prefix plus the current time in
     * milliseconds, so calls made in different milliseconds produce different files. Any exception
     * while loading or saving is swallowed, and the method then falls back to locating the
     * original file.
     */
    public static String getPath(final Context context, final Uri uri) {
        String saveBitmap = null;
        try {
            saveBitmap = saveBitmap(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    System.currentTimeMillis(),
                    MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri));
        } catch (Exception e) {

        }
        if (saveBitmap != null)
            return saveBitmap;

        // On API 19 and above the fallback is entirely getDocumentPath, so the code after this
        // block runs only on older releases.
        final boolean kitkat = Build.VERSION.SDK_INT >= 19 ? true : false;
        if (kitkat) {
            return getDocumentPath(context, uri);
        }
        if (uri != null) {
            final String uriStr = uri.toString();
            // Drops the first ten characters of the URI string before the prefix test; a URI
            // string shorter than ten characters makes substring throw.
            final String uriString = uriStr.substring(10, uriStr.length());
            if (uriString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return null;
            }
        }
        final String[] projection = {};
        Cursor cursor = null;
        final String columnIndex;
        if ((cursor = context.getContentResolver().query(uri, projection, null, null, null)) != null) {
            cursor.moveToFirst();
            final int column_index = cursor.getColumnIndex(projection[0]);
            columnIndex = cursor.getString(column_index);
            cursor.close();
            return columnIndex;
        }
        return null;
    }
    
    /**
     * Rotates about the origin with a Matrix. createBitmap applies it with filtering and sizes the
     * result to the rotated bounds, so 90 or 270 degrees swap the dimensions, e.g. 400x300 becomes
     * 300x400.
     */
    public static Bitmap rotateBitmap(final int degrees, final Bitmap bitmap) {
        final Matrix matrix = new Matrix();
        matrix.postRotate((float)degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
	
    /**
     * Maps an integer EXIF attribute, named by a decoded constant, of the file at the given path
     * to degrees: 6 gives 90, 3 gives 180, 8 gives 270, and any other value gives 0, including the
     * default of 1 used when the attribute is absent. An IOException is printed and also yields 0.
     * The result is logged at error level in both cases.
     */
    public static int getExifRotation(final String s) {
        int n = 0;
        try {
            final ExifInterface exifInterface = new ExifInterface(s);
            switch (exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)) {
                default: {
                    break;
                }
                case 6: {
                    n = 90;
                    break;
                }
                case 3: {
                    n = 180;
                    break;
                }
                case 8: {
                    n = 270;
                    break;
                }
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        final StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(n);
        Log.e(tag, append.toString());
        return n;
    }
    
	/**
	 * Bitmap drawables are skipped when their bitmap is null or recycled, and are otherwise drawn
	 * by mode. Nine-patches are drawn into the rectangle through setBounds, which leaves the
	 * drawable's bounds changed afterwards. Any other Drawable type draws nothing.
	 */
	public static void drawDrawable(final Canvas canvas, final Drawable drawable, final int mode, final int left, final int top, final int right, final int bottom, final Paint paint) {
		if (drawable instanceof BitmapDrawable) {
			final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			final Bitmap bitmap = bitmapDrawable.getBitmap();
			if (bitmap == null || bitmap.isRecycled()) {
				return;
			}
			switch (mode) {
			case MODE_TILE:
				drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
				break;
			case MODE_STRETCH:
				drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
				break;
			case MODE_CENTER:
				drawBitmapCenter(canvas, bitmap, left, top, right, bottom, paint);
				break;
			}
		} else if (drawable instanceof NinePatchDrawable) {
			// NinePatch drawables are "Drawables" and require to
			// be drawn a different way
			final NinePatchDrawable patch = (NinePatchDrawable) drawable;
			patch.setBounds(left, top, right, bottom);
			patch.draw(canvas);
		}
	}
	
	/**
	 * Scales the source to cover newWidth x newHeight while keeping its aspect ratio, trims the
	 * overflow evenly from both sides, then masks the result with a rounded rectangle. Example: a
	 * 200x100 source into 100x100 gives scale 1 from the height; dx is 200 - 100 = 100, so 50
	 * pixels are trimmed from each side and srcRect becomes 50,0 to 150,100. A null source returns
	 * null.
	 */
	public static Bitmap cropRoundedRect(final Bitmap source, final float radius, final int newWidth, final int newHeight) {
        if (source == null) {
            return source;
        }
        final int sourceWidth = source.getWidth();
        final int sourceHeight = source.getHeight();
        Rect srcRect = new Rect(0, 0, sourceWidth, sourceHeight);
        if (sourceWidth != newWidth || sourceHeight != newHeight) {
            // Starts with the height ratio and switches to the width ratio if the height ratio
            // would leave the width short, so the larger ratio wins and the image covers the
            // target.
            float scale = (float) newHeight / sourceHeight;
            if (sourceWidth * scale < newWidth) {
                scale = (float) newWidth / sourceWidth;
            }
            if (sourceWidth * scale - newWidth > 0 || sourceHeight * scale - newHeight > 0) {
                // crop the source so that it covers the target size
                float dx = sourceWidth - newWidth / scale;
                float dy = sourceHeight - newHeight / scale;
                // The cast binds before the division, so a dx of 101.6 becomes 101 and then 50.
                int cropX = dx > 0 ? (int) dx / 2 : 0;
                int cropY = dy > 0 ? (int) dy / 2 : 0;
                srcRect.set(cropX,
                            cropY,
                            sourceWidth - cropX,
                            sourceHeight - cropY);
            }
        }
        
        Bitmap pro_bmp = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas pro_canvas = new Canvas(pro_bmp);

        Paint pro_paint = new Paint();
        Rect pro_rect = new Rect(0, 0, pro_bmp.getWidth(), pro_bmp.getHeight());
        RectF pro_rectF = new RectF(pro_rect);

        pro_paint.setAntiAlias(true);
        // Clears to transparent, then paints an opaque rounded rectangle that acts as the mask;
        // only the color's alpha matters.
        pro_canvas.drawARGB(0, 0, 0, 0);
        pro_paint.setColor(0xFF424242);
        pro_canvas.drawRoundRect(pro_rectF, radius, radius, pro_paint);

        // SRC_IN keeps source pixels only where the mask is opaque, so the corners stay
        // transparent. The mask must already be drawn when this runs.
        pro_paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        pro_canvas.drawBitmap(source, srcRect, pro_rect, pro_paint);

        return pro_bmp;
    }
	
	/**
	 * Returns the same source object, not a copy, when it already has the target size. Otherwise
	 * it scales by the larger ratio and cuts out the center. Example: 300x100 into 100x100 gives
	 * xScale 0.333 and yScale 1; 300 * 1 is not below 100, so the scale is 1, dx is 200, and the
	 * crop starts at x = 100.
	 */
	public static Bitmap centerCrop(final Bitmap source, final int newWidth, final int newHeight) {
        if (source == null) {
            return source;
        }
        final int sourceWidth = source.getWidth();
        final int sourceHeight = source.getHeight();
        
        if (sourceWidth == newWidth && sourceHeight == newHeight) {
            return source;
        }
        
        Matrix matrix = new Matrix();
        float xScale = (float) newWidth / sourceWidth;
        float yScale = (float) newHeight / sourceHeight;

        float scale = sourceWidth * yScale < newWidth ? xScale : yScale;
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;
        
        matrix.postScale(scale, scale);
        
        float dx = (scaledWidth - newWidth);
        float dy = (scaledHeight - newHeight);
        // When the scaled image matches the target exactly, no crop step is needed and the scaled
        // bitmap is returned directly.
        if (dx > 0 || dy > 0) {
            Bitmap tmp = 
            	Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
            final int cropX = dx > 0 ? (int) dx / 2 : 0;
            final int cropY = dy > 0 ? (int) dy / 2 : 0;
            Bitmap cropped = Bitmap.createBitmap(tmp, cropX, cropY, newWidth, newHeight);
            return cropped;
        }

        return Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
    }
    
    /**
     * Decodes with sampling so the result is no smaller than n by n2 unless the image itself is
     * smaller, then rotates by the EXIF degrees. At 0 degrees the decoded bitmap is returned as
     * is. Any exception, such as rotating a null bitmap after a failed decode, is printed and
     * gives null.
     */
    public static Bitmap loadRotatedBitmap(final String s, final int n, final int n2) {
        try {
            final int exifRotation = getExifRotation(s);
            final Bitmap decodeSampledBitmap = decodeSampledBitmap(s, n, n2);
            if (exifRotation == 0) {
                return decodeSampledBitmap;
            }
            final Bitmap rotateBitmap = rotateBitmap(exifRotation, decodeSampledBitmap);
            return rotateBitmap;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

	/**
	 * Scales each axis separately so the bitmap fills the rectangle exactly, which distorts the
	 * aspect ratio; e.g. a 50x100 bitmap into 100x100 gets sx 2 and sy 1.
	 */
	public static void drawBitmapStretched(final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint borderPaint) {
		float sx = (right - left)/(float)bitmap.getWidth();
		float sy = (bottom - top)/(float)bitmap.getHeight();
		canvas.save();
		canvas.translate(left, top);
		canvas.scale(sx, sy);
		canvas.drawBitmap(bitmap, 0, 0, borderPaint);
		canvas.restore();
	}

	public static void drawBitmapTiled(final Canvas canvas, final Bitmap bitmap,
									   final int left, final int top, final int right, final int bottom, Paint borderPaint)
	{
		// A bitmap larger than the rectangle in either dimension is stretched instead of tiled.
		if (bitmap.getWidth() > right - left || bitmap.getHeight() > bottom - top) {
			drawBitmapStretched(canvas, bitmap, left, top, right, bottom, borderPaint);
			return;
		}

		int width = right - left;
		int height = bottom - top;
		// Given in translated coordinates from 0,0, so the repeating tiles start at the
		// rectangle's top-left corner.
		Rect src = new Rect(0,0,width,height);
		Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		// The caller's shader is put back after drawing, so the shared Paint comes back with its
		// original shader.
		Shader backupShader = borderPaint.getShader();
		borderPaint.setShader(shader);
		canvas.save();
		canvas.translate(left, top);
		canvas.drawRect(src, borderPaint);
		borderPaint.setShader(backupShader);
		canvas.restore();
	}

	/**
	 * Scales uniformly so the bitmap covers the rectangle, centers it, and clips the overflow.
	 * Aspect ratios are compared by cross-multiplying: for a 100x100 rectangle and a 200x100
	 * bitmap, 100*100 < 100*200, so it fits by height with scale 1, dx = (100-200)/2 = -50, and 50
	 * pixels are clipped from each side.
	 */
	public static void drawBitmapCropped(final Canvas canvas, final Bitmap bitmap,
			final int left, final int top, final int right, final int bottom, Paint borderPaint)
	{
		if (bitmap == null)
			return;
		
		final int bitmapWidth = bitmap.getWidth();
		final int bitmapHeight = bitmap.getHeight();
		final int width = right - left;
		final int height = bottom - top;
		canvas.save();
		canvas.clipRect(left,top,right,bottom);
		if (width * bitmapHeight < height * bitmapWidth) {
			// draw the bitmap full height, and crop off the left and right sides
			final float sx = height/(float)bitmapHeight;
			final int dx = (width - (int)(bitmapWidth * sx))/2;
			final int dy = (height - (int)(bitmapHeight * sx))/2;
			canvas.translate(left + dx, top + dy);
			canvas.scale(sx,sx);
			canvas.drawBitmap(bitmap, 0f, 0f, borderPaint);
		} else {
			// draw the bitmap full width, and crop off the top and bottom
			final float sx = width / (float)bitmapWidth;
			final int dx = (width - (int)(bitmapWidth * sx))/2;
			final int dy = (height - (int)(bitmapHeight * sx))/2;
			canvas.translate(left + dx, top+dy);
			canvas.scale(sx,sx);
			canvas.drawBitmap(bitmap, 0f, 0f, borderPaint);
		}
		canvas.restore();
	}

	/**
	 * Draws the bitmap at its natural size, centered, or scales it down uniformly to fit inside
	 * the rectangle when it is larger in either dimension; no clip is set. Example: a 200x100
	 * bitmap in 100x100 fails 10000 > 20000, so it fits by width with sx 0.5, dx 0 and dy
	 * (100-50)/2 = 25.
	 */
	public static void drawBitmapCenter(final Canvas canvas, final Bitmap bitmap,
			int left, int top, int right, int bottom, Paint borderPaint)
	{
		final int bitmapWidth = bitmap.getWidth();
		final int bitmapHeight = bitmap.getHeight();
		final int width = right - left;
		final int height = bottom - top;
		canvas.save();
		if (bitmapWidth > width || bitmapHeight > height)
		{
			// scale to fit width and height
			if (width * bitmapHeight > height * bitmapWidth) {
				// vertical bitmap
				// fit by height
				final float sx = height/(float)bitmapHeight;
				final int dx = (width - (int)(bitmapWidth * sx))/2;
				final int dy = (height - (int)(bitmapHeight * sx))/2;
				canvas.translate(left + dx, top + dy);
				canvas.scale(sx,sx);
			} else {
				// horizontal bitmap
				// fit by width
				final float sx = width / (float)bitmapWidth;
				final int dx = (width - (int)(bitmapWidth * sx))/2;
				final int dy = (height - (int)(bitmapHeight * sx))/2;
				canvas.translate(left + dx, top+dy);
				canvas.scale(sx,sx);
			}
		} else {
			// center
			final int dx = (width - bitmapWidth)/2;
			final int dy = (height - bitmapHeight)/2;
			canvas.translate(left + dx, top + dy);
		}
		canvas.drawBitmap(bitmap, 0f, 0f, borderPaint);
		canvas.restore();
	}
	
	/**
	 * preScale applies the scale before the translation, so the image is scaled and then moved to
	 * canvasL, canvasT. Each axis is scaled 1% beyond the target: a 100-pixel image onto a
	 * 200-pixel width gives 200*1.01/100 = 2.02.
	 */
	public static void setFillMatrix(Matrix matrix, int imgW, int imgH, int canvasL, int canvasT, int canvasR, int canvasB) {
		matrix.setTranslate(canvasL, canvasT);
        float scaleW = (float) ((canvasR-canvasL)*1.01/imgW);
        float scaleH = (float) ((canvasB-canvasT)*1.01/imgH);
        matrix.preScale(scaleW, scaleH);
	}
	
	/**
	 * Renders the base drawable at its intrinsic size into a new bitmap, then draws the badge at
	 * its own intrinsic size, shifted left and down by LayoutSpaceProvider.dpToPx(5.0F) from the
	 * top-right corner. The result is wrapped in a BitmapDrawable set to the context's display
	 * density. Both drawables keep the bounds set here. A drawable with no intrinsic size reports
	 * -1, which makes createBitmap throw.
	 */
	public static Drawable overlayBadge(final Context context, final Drawable drawable, final Drawable drawable2) {
		final int intrinsicHeight = drawable.getIntrinsicHeight();
		final int intrinsicWidth = drawable.getIntrinsicWidth();
		final Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		final int intrinsicHeight2 = drawable2.getIntrinsicHeight();
		final int intrinsicWidth2 = drawable2.getIntrinsicWidth();

		drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
		drawable.draw(canvas);
		canvas.save();
		// place the badge in the top right corner
		canvas.translate(intrinsicWidth - intrinsicWidth2 - LayoutSpaceProvider.dpToPx(5.0F), LayoutSpaceProvider.dpToPx(5.0F));
		drawable2.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2);
		drawable2.draw(canvas);
		canvas.restore();
		
		final BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
		bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
		return bitmapDrawable;

	}
    
	/**
	 * Decodes in two passes. The first pass reads only the dimensions, and the sample size then
	 * doubles while halving once more would still keep both sides at or above the request.
	 * Example: a 4000x3000 image with a 1000x1000 request gives 2000,1500 at size 1, which passes,
	 * so the size becomes 2; at 2 the height gives 750, so the loop stops and the image decodes at
	 * 2000x1500. A missing file prints the trace and returns null.
	 */
	public static Bitmap decodeSampledBitmap(final String pathName, final int reqWidth, final int reqHeight) {
        try {
            final File file = new File(pathName);
            final BitmapFactory.Options opt = new BitmapFactory.Options();  
            int sampleSize = 1;
            opt.inJustDecodeBounds = true;  
            FileInputStream fis = new FileInputStream(file);  
            BitmapFactory.decodeStream(fis, (Rect)null, opt);  
            while ((opt.outWidth / sampleSize / 2) >= reqWidth && (opt.outHeight / sampleSize / 2) >= reqHeight)  
                sampleSize *= 2;  
            // A second stream is opened because the first pass has already read from the first
            // one.
            final BitmapFactory.Options opt2 = new BitmapFactory.Options();
            opt2.inSampleSize = sampleSize;
            FileInputStream fis2 = new FileInputStream(file);  
            return BitmapFactory.decodeStream(fis2, (Rect)null, opt2);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }  
    }
    
    /**
     * Writes the bitmap as a JPEG at quality 100 under the given name, used as is with no
     * extension added, in the app's external pictures directory, and creates that directory with a
     * single-level mkdir if needed. The path is assigned only after the flush, so an exception or
     * a missing or uncreatable directory gives null. The stream is closed in finally, and close
     * errors are ignored.
     */
    public static String saveBitmap(final Context context, final String s, final Bitmap bitmap) {
        String absolutePath = null;
        FileOutputStream fileOutputStream = null;
        try {
            final File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (externalFilesDir != null && (externalFilesDir.exists() || externalFilesDir.mkdir())) {
                final File file = new File(externalFilesDir, s);
                fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                absolutePath = file.getAbsolutePath();
            }
            return absolutePath;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return absolutePath;
        }
        finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                }
                catch (IOException ex2) {
                }
            }
        }
    }
	
	/**
	 * Like overlayBadge, but draws the second drawable at the top-left corner with no offset;
	 * anything beyond the first drawable's size falls outside the bitmap and is cut off.
	 */
	public static Drawable overlayDrawables(final Context context, final Drawable drawable, final Drawable drawable2) {
		final int intrinsicHeight = drawable.getIntrinsicHeight();
		final int intrinsicWidth = drawable.getIntrinsicWidth();
		final Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		final int intrinsicHeight2 = drawable2.getIntrinsicHeight();
		final int intrinsicWidth2 = drawable2.getIntrinsicWidth();
		drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
		drawable.draw(canvas);
		drawable2.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2);
		drawable2.draw(canvas);
		final BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
		bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
		return bitmapDrawable;
	}
	
	/**
	 * Uses the same mask-then-SRC_IN steps as cropRoundedRect, but at the source's own size with
	 * no scaling or trimming.
	 */
	public static Bitmap toRoundedCorners(final Bitmap source, final float radius) {
        if (source == null) return null;
        Bitmap pro_bmp = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas pro_canvas = new Canvas(pro_bmp);

        Paint pro_paint = new Paint();
        Rect pro_rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        RectF pro_rectF = new RectF(pro_rect);

        pro_paint.setAntiAlias(true);
        pro_canvas.drawARGB(0, 0, 0, 0);
        pro_paint.setColor(0xFF424242);
        pro_canvas.drawRoundRect(pro_rectF, radius, radius, pro_paint);

        pro_paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        pro_canvas.drawBitmap(source, pro_rect, pro_rect, pro_paint);

        return pro_bmp;
    }
}
