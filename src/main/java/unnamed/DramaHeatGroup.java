package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One heat type of the home lists: its type, its name and its dramas. */
public class DramaHeatGroup {

    public int type;

    public String name;

    public List<DramaItem> dramaItems = new ArrayList<>();

    /** The group's name, shown as its tab title. */
    public String getTitle() {
        return name;
    }

    public String getTypeName() {
        return name;
    }

    public List<DramaItem> getDramas() {
        return dramaItems;
    }

    public void setDramas(List<DramaItem> dramas) {
        this.dramaItems = dramas;
    }
}
