/*
 * Writes one compliance code into the user's analytics profile under a decoded key; any failure is
 * swallowed, so callers never see an exception.
 */
package unnamed;

import org.json.JSONObject;

public class ComplianceReporter {

    private static final String complianceKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportUserComplianceDegree(String complianceCode) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(complianceKey, complianceCode);
            SensorsTracker.updateProfile(jsonObject, false);
        } catch (Exception e) {
            // ignore
        }
    }
}
