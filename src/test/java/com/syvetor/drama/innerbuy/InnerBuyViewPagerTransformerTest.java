package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The membership page's drama carousel shows the centre card full size, shrinking to 70% one page away. */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyViewPagerTransformerTest {

    @Test
    public void scalesByDistanceFromTheCentreAndPivotsTowardsIt() {
        InnerBuyViewPagerTransformer transformer = new InnerBuyViewPagerTransformer();
        View page = new View(RuntimeEnvironment.getApplication());
        page.layout(0, 0, 200, 100);

        transformer.transformPage(page, 0f);
        assertEquals(1f, page.getScaleX(), 1e-6f);
        transformer.transformPage(page, 0.5f);
        assertEquals(0.85f, page.getScaleY(), 1e-6f);
        assertEquals(0f, page.getPivotX(), 0f);           // right of centre: shrinks towards its left edge
        transformer.transformPage(page, -0.5f);
        assertEquals(0.85f, page.getScaleX(), 1e-6f);
        assertEquals(200f, page.getPivotX(), 0f);         // left of centre: towards its right edge
        transformer.transformPage(page, -3f);
        assertEquals(0.7f, page.getScaleX(), 1e-6f);
        transformer.transformPage(page, 2f);
        assertEquals(0.7f, page.getScaleY(), 1e-6f);
        assertEquals(50f, page.getPivotY(), 0f);
    }
}
