package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pretty printing: a value that ends in an escaped backslash still ends its string. */
@RunWith(RobolectricTestRunner.class)
public class JsonUtils2Test {

    @Test
    public void aValueEndingInABackslashIsClosed() {
        String pretty = JsonUtils2.prettyPrint("{\"dir\":\"C:\\\\\",\"n\":1}");

        assertEquals("{\n\t\"dir\":\"C:\\\\\",\n\t\"n\":1\n}", pretty);
    }
}
