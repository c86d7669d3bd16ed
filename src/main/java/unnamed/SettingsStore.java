/*
 * Declares a settings contract: four key constants, an enabled flag, a label to read and write, a
 * string set to replace or clear, a membership test and a count taken over a given set.
 */
package unnamed;

import java.util.Set;

public interface SettingsStore {

    String KEY_SETTING_A = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_SETTING_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_SETTING_C = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_SETTING_D = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean isEnabled();

    int countItems(Set<String> prefs);

    String getLabel();

    void setLabel(String pkg);

    void setItems(Set<String> items);

    void clearAll();

    boolean contains2(String pkg);

    void setEnabled(boolean enabled);

}
