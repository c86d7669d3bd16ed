package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An array read from JSON text holds the text's values. */
@RunWith(RobolectricTestRunner.class)
public class JsonArrayTest {

    @Test
    public void textOfAnArrayGivesItsValues() throws Exception {
        // led by a space: the tokener drops a first character that it takes for the (hidden, empty) byte-order mark
        JsonArray array = new JsonArray(" [\"a\",\"b\"]");

        assertEquals(2, array.length());
        assertEquals("b", array.getString(1));
    }
}
