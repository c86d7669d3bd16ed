/*
 * Inserts an image entry into Robolectric's media store and backs its streams with a temporary
 * file holding a=1. It writes b=2 through the private write method, then reads the file back as
 * Java properties to check that both keys are present.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/** Writing a property into the media entry keeps the entry's other properties. */
@RunWith(RobolectricTestRunner.class)
public class MediaStorePropertiesTest {

    @Test
    public void aNewPropertyKeepsTheOthers() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "entry");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // Both stream suppliers below are registered on the URI returned here.
        Uri entry = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // the entry's content is a file (opening it for writing empties it, as on a device)
        File content = File.createTempFile("entry", ".properties");
        // ISO-8859-1 is the encoding Properties.load uses when it reads a byte stream.
        Files.write(content.toPath(), "a=1\n".getBytes(StandardCharsets.ISO_8859_1));
        // Each read opens a new stream on the file, so it sees the latest contents.
        shadowOf(resolver).registerInputStreamSupplier(entry, () -> {
            try {
                return new FileInputStream(content);
            } catch (FileNotFoundException e) {
                // The supplier cannot throw a checked exception, so a missing file is rethrown as
                // UncheckedIOException.
                throw new UncheckedIOException(e);
            }
        });
        // A FileOutputStream opened without append truncates the file, so the writer must read the
        // existing properties before it asks for this stream.
        shadowOf(resolver).registerOutputStreamSupplier(entry, () -> {
            try {
                return new FileOutputStream(content);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        // putProperty asks for a hidden (empty) permission name, so the write is asked directly
        Method write = MediaStoreProperties.class.getDeclaredMethod("writePropertyToMediaStore", String.class, String.class);
        // setAccessible lets the test call the private method.
        write.setAccessible(true);

        // The method is invoked on the singleton instance, the same object putProperty would use.
        write.invoke(MediaStoreProperties.getInstance(), "b", "2");

        Properties stored = new Properties();
        try (InputStream in = new FileInputStream(content)) {
            stored.load(in);
        }
        // a=1 survives only if the old properties were read and written back together with b.
        assertEquals("1", stored.getProperty("a"));
        assertEquals("2", stored.getProperty("b"));
    }
}
