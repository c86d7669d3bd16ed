/*
 * Wraps one label string in a final field. getLabel and getText both return it unchanged, and
 * toString places it between two decoded constants followed by the default Object string.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * @Describe：标签数据传输类
 */
public class LabelHolder {
    private final String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return label;
    }

    @NonNull
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + super.toString();
    }
}
