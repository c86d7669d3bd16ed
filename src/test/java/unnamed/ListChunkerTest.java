/*
 * Splits the lists 1..n into pages of 21 and checks the page sizes, including an exact multiple
 * and an empty list, and that pages keep the input order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Episode picker pages (SelectEpisodeDialog splits a drama's episodes 21 to a page). */
public class ListChunkerTest {

    @Test
    public void splitsIntoFullPagesAndAShortLastOne() {
        // 45 = 21 + 21 + 3; 42 splits into two full pages with no empty tail; an empty list gives
        // no pages.
        assertEquals(Arrays.asList(21, 21, 3), sizes(ListChunker.Companion.chunk(range(45), 21)));
        assertEquals(Arrays.asList(21, 21), sizes(ListChunker.Companion.chunk(range(42), 21)));
        assertEquals(Arrays.asList(), sizes(ListChunker.Companion.chunk(range(0), 21)));
        // The third page of 45 starts after 42 items, so its first value is 43.
        assertEquals(Integer.valueOf(43), ListChunker.Companion.chunk(range(45), 21).get(2).get(0));
    }

    /**
     * Values start at 1, so each value is its position plus one.
     */
    private static List<Integer> range(int n) {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) list.add(i);
        return list;
    }

    private static List<Integer> sizes(List<? extends List<?>> chunks) {
        List<Integer> sizes = new ArrayList<>();
        for (List<?> c : chunks) sizes.add(c.size());
        return sizes;
    }
}
