/*
 * Checks the drama part of the debug panel taken from the main business service. Its five items
 * are a switch, edits and a button. Clicking the button shows a LoadingV2Dialog and one toast. A
 * second test takes the first item of DebugCreateRoute's menu and feeds its edit handler a
 * whitespace-only value, which it must reject.
 */
package com.syvetor.drama.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateRoute;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Debug panel: the drama part of the panel holds its five items; its report-list button starts loading;
 * the debug menu's route entry refuses a blank path.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaDebugTest {

    @Test
    public void panelHasItsItemsAndTheReportButtonShowsLoading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DebugModel panel = ComponentManager.getInstance().getMainBusinessService().getDebugModel();

        List<DebugModelItem> items = panel.getItems();
        // Item 2 is the report-list button, clicked below. The others are one switch followed by
        // edits.
        assertEquals(5, items.size());
        assertTrue(items.get(0) instanceof DebugModelItemSwitchFac.DebugModelItemSwitch);
        assertTrue(items.get(1) instanceof DebugModelItemEditFac.DebugModelItemEdit);
        assertTrue(items.get(3) instanceof DebugModelItemEditFac.DebugModelItemEdit);
        assertTrue(items.get(4) instanceof DebugModelItemEditFac.DebugModelItemEdit);

        ((DebugModelItemButtonFac.MISettingButton) items.get(2).getIDebugModelItemSetting()).onClick(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // The latest dialog must be the loading one and still showing after the looper drains,
        // alongside exactly one toast.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingV2Dialog);
        assertTrue(loading.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void blankRouteOfTheDebugMenuIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DebugModelItem route = new DebugCreateRoute().getDebugModel(activity).getItems().get(0);
        // Two spaces count as blank: onChangeValue returns false and the path is refused.
        assertFalse(((DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit) route.getIDebugModelItemSetting())
                .onChangeValue(activity, "  "));
    }
}
