/*
 * Sets up the app-wide ImageLoader singleton and hands out one shared display config.
 * initImageLoader builds a downloader that stores files under the data directory and names them
 * with a resolver. The resolver keeps the URL's own file name when it has an extension. A stream
 * loader turns IOException into a null stream. After init, the same directory is passed to
 * createNoMediaDir. The config is built once when the class loads, with memory and disk caching
 * on, and every getConfig call returns that same instance. hasStoragePermissions checks two
 * runtime permissions against the held application context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {

    /**
     * Created during class initialization, so it exists before any caller reaches getConfig, and
     * every caller shares this one object.
     */
    private static final ImageLoaderConfig config = new ImageLoaderConfig.Builder().setCacheInMemory(true).setCacheOnDisk(true).build();

    /**
     * 检查是否有必要的权限
     *
     * @return true: 已经获取
     * false: 未获取
     */
    private static boolean hasStoragePermissions() {
        long startStubTime = System.currentTimeMillis();
        // Both checks must return PERMISSION_GRANTED. The && short-circuits, so the second check
        // runs only when the first passed. AppContextHolder must already hold a context before
        // this is called.
        boolean result = ContextCompat
                .checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED && ContextCompat
                .checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED;
        long endStubTime = System.currentTimeMillis();
        if ((endStubTime - startStubTime) > 1716171617409L) {
            System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void initImageLoader(Context context) {
        long startStubTime = System.currentTimeMillis();
        // init receives the fully built loader settings. The downloader writes under dataDir and
        // asks the resolver below for each stored file's name.
        ImageLoader.getInstance().init(new ImageLoaderBuilder.Builder(context)
                .setDownloader(new ImageDownloader(new File(((StorageConstants.ExternalStorage) null).dataDir), null, new UrlNameResolver() {
                    @Override
                    public String resolveName(String imageUrl) {
                        long startStubTime = System.currentTimeMillis();
                        // Null or empty URLs skip Uri.parse and get a fixed decoded name.
                        if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
                            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long endStubTime = System.currentTimeMillis();
                            if ((endStubTime - startStubTime) > 1716171617409L) {
                                System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                        // getLastPathSegment is null when the URI has no path segments, for
                        // example a bare host. That case falls through to the default name further
                        // down.
                        String fileName = Uri.parse(imageUrl)
                                .getLastPathSegment();
                        if (fileName != null) {
                            String ext = FileUtils3.getFileExtensionSafe(fileName);
                            // The extension must be non-null and differ from the whole segment. If
                            // the helper hands back the segment itself for a name without an
                            // extension, that case also falls through to the default name. For a
                            // URL ending in /photo.jpg, fileName is photo.jpg, and the branch is
                            // taken whenever the helper returns something other than null or
                            // photo.jpg.
                            if (ext != null && !ext.equals(fileName)) {
                                // The name is the base resolver's name, then a fixed decoded
                                // string, then the original segment, so the stored file name ends
                                // with the URL's own file name.
                                String result = super.resolveName(imageUrl)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
                                long endStubTime = System.currentTimeMillis();
                                if ((endStubTime - startStubTime) > 1716171617409L) {
                                    System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return result;
                            }
                        }
                        // URLs without a usable extension get the base resolver's name plus a
                        // fixed decoded suffix.
                        String result = super.resolveName(imageUrl)
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                        long endStubTime = System.currentTimeMillis();
                        if ((endStubTime - startStubTime) > 1716171617409L) {
                            System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                }))
                .setInputStreamLoader(new ImageInputStreamLoader(context) {
                    @Override
                    public InputStream getStream(String key, Object data) throws IOException {
                        long startStubTime = System.currentTimeMillis();
                        try {
                            // Only IOException is caught here; runtime exceptions from the base
                            // loader still propagate.
                            InputStream result = super.getStream(key, data);
                            long endStubTime = System.currentTimeMillis();
                            if ((endStubTime - startStubTime) > 1716171617408L) {
                                System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        } catch (IOException e) {
                            long endStubTime = System.currentTimeMillis();
                            if ((endStubTime - startStubTime) > 1716171617408L) {
                                System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // A failed read yields null instead of an exception, so whatever
                            // consumes getStream must handle a null stream.
                            return null;
                        }
                    }
                }).build());
        // Runs only after init has returned, on the same directory that was given to the
        // downloader.
        FileUtils3.createNoMediaDir(((StorageConstants.ExternalStorage) null).dataDir);
        long endStubTime = System.currentTimeMillis();
        if ((endStubTime - startStubTime) > 1716171617409L) {
            System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ImageLoaderConfig getConfig() {
        long startStubTime = System.currentTimeMillis();
        ImageLoaderConfig result = config;
        long endStubTime = System.currentTimeMillis();
        if ((endStubTime - startStubTime) > 1716171617409L) {
            System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
