/*
 * Holds one drama entry that fastjson maps from JSON, with each field's JSONField name as its key
 * and an untyped payload under csjDPDrama. toString() joins the fields with decoded labels.
 * copyOf() builds a new entry from an existing one, with the progress reset.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {
    /**
     * Values for status. A new entry starts as DISABLED.
     */
    public static final int DISABLED = 0;
    public static final int ENABLED = 1;

    @JSONField(name = "desc")
    public String description;
    @JSONField(name = "scriptName")
    public String scriptName;
    @JSONField(name = "coverImage")
    public String coverImage;
    /**
     * Typed as Object, so the payload is not bound to any class here.
     */
    @JSONField(name="csjDPDrama")
    public Object dramaData;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "total")
    public int total;
    @JSONField(name = "status")
    public int status = DISABLED;
    /**
     * Defaults to 1 for entries whose JSON has no current key.
     */
    @JSONField(name = "current")
    public int current = 1;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + total +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + current +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + description + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + '\'' + '}';
    }

    /**
     * Copies every field except current, which is set to 1 whatever ref holds. dramaData is
     * assigned by reference, so both entries share one object. A null ref throws
     * NullPointerException.
     */
    public static DramaInfo copyOf(DramaInfo ref){
        DramaInfo ht = new DramaInfo();
        ht.id = ref.id;
        ht.title = ref.title;
        ht.coverImage = ref.coverImage;
        ht.status = ref.status;
        ht.total = ref.total;
        ht.current = 1;
        ht.type = ref.type;
        ht.description = ref.description;
        ht.scriptName = ref.scriptName;
        ht.scriptAuthor = ref.scriptAuthor;
        ht.dramaData = ref.dramaData;
        return ht;
    }
}
