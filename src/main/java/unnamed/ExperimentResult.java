/*
 * Fastjson-mapped holder for one experiment outcome, read from the JSON keys testName, owner and
 * isMatch; isMatch lands in the int field matchFlag.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ExperimentResult {

    @JSONField(name = "testName")
    public String testName;

    @JSONField(name = "owner")
    public String owner;

    @JSONField(name = "isMatch")
    public int matchFlag;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + matchFlag + StringDecoder.decode(new byte[]{}, new byte[]{}) + owner + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + testName + '\'' + '}';
    }
}
