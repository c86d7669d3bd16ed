/*
 * Template for building debug model items. Subclasses implement buildItem, and callers use
 * createItem, which builds the item and then attaches the same setting object to it before
 * returning it.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {
    public abstract DebugModelItem<T> buildItem(T t);

    public DebugModelItem createItem(T t) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugModelItem<T> buildItem = buildItem(t);
        buildItem.setIDebugModelItemSetting(t);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171618810L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return buildItem;
    }
}
