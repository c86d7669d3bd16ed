/*
 * Decides whether the current device qualifies for a check-in reward, using state kept in app
 * preferences: a stored count, a run length, the last date, and a JSON list of records. checkIn
 * reads and validates that state, picks the record whose suffix equals the last character of the
 * device id, and works out the days since the last date. When asked to check in, it updates the
 * count or run length and commits them. It then passes the record's two values with the count and
 * run length to canReward, whose nine cases give the verdict.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public class CheckInManager {

    public static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean checkIn(boolean check) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());

        int count = prefs.getInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), -1);
        int continueCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String lastDate = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String checkInMapJson = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String stateMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + continueCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastDate;

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String mapMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + checkInMapJson;
        // The defaults -1 and "" mean a value was never stored, so any missing piece of state ends
        // the call with false before any parsing or writing.
        if (TextUtils.isEmpty(lastDate) || count == -1 || continueCount == -1 || TextUtils.isEmpty(checkInMapJson)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        try {

            // fastjson maps each array element onto CheckInRecord; malformed JSON throws and is
            // caught below, returning false.
            List<CheckInRecord> checkInRecords = JSON.parseArray(checkInMapJson, CheckInRecord.class);
            if (checkInRecords == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            String safeDeviceId = DeviceInfoHelper2.getSafeDeviceId(AppUtils2.getApplication());
            if (TextUtils.isEmpty(safeDeviceId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // Only the final character of the device id is kept, because records are matched on a
            // one-character suffix; the empty check above keeps substring from failing.
            safeDeviceId = safeDeviceId.substring(safeDeviceId.length() - 1);
            // Boxed Integers are used so that null can mean no record matched; the loop stops at
            // the first match, so later duplicates for the same suffix are ignored.
            Integer lastHash = null;
            Integer lastSubHash = null;
            for (CheckInRecord checkInRecord : checkInRecords) {
                if (safeDeviceId.equals(checkInRecord.suffix)) {
                    lastHash = checkInRecord.first;
                    lastSubHash = checkInRecord.second;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String recordMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + checkInRecord.suffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastHash + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastSubHash;
                    break;
                }
            }
            if (lastHash == null || lastSubHash == null) {
                return false;
            }

            Date today = new Date();
            String todayStr = DateUtils4.toDateString(today);
            // A result of -1 is treated as a date that could not be compared.
            int diffDays = DateUtils4.daysBetweenStrings(todayStr, lastDate);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String dateMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + todayStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffDays;

            if (diffDays == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            if (check) {
                // Same stored count as the new day offset bumps the run; otherwise the offset is stored and the run restarts.
                if (count == diffDays + 1) {
                    continueCount++;
                } else {
                    // Worked example: stored count 3 with diffDays 2 gives 3 == 3, so the run goes
                    // from, say, 4 to 5. With diffDays 5 instead, count becomes 6 and is saved,
                    // and the run resets to 1.
                    count = diffDays + 1;
                    prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
                    continueCount = 1;
                }
                // The run length is written on both paths, while count is written only when it
                // changes; commit then writes both in one step.
                prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), continueCount);
                prefs.commit();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String updateMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + continueCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + count;
            }

            // When check is false nothing is written and the verdict uses the stored count and run
            // length as read.
            boolean result = canReward(lastHash, lastSubHash, count, continueCount);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
            return result;

        } catch (Exception e) {
            // Any runtime failure, such as a bad record or a date helper error, gives false, so
            // the caller never sees an exception.
            e.printStackTrace();
            return false;
        }
    }


    // Matches the record's two values (0, 1 or 2) against the stored count and run length.
    public static boolean canReward(int lastHours, int lastSubHours, int orderCountLastHours, int orderCount) {
        // The first value sets the test on the count: 0 needs more than 1, 1 needs exactly 1, 2
        // skips it. The second value does the same for the run length. Both tests must pass, and
        // any value outside 0 to 2 gives false. Example: values (0, 1) with count 3 and run 1
        // gives true, and with run 2 it gives false.
        if (lastHours == 0 && lastSubHours == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return orderCountLastHours > 1 && orderCount > 1;
        } else if (lastHours == 0 && lastSubHours == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return orderCountLastHours > 1 && orderCount == 1;
        } else if (lastHours == 0 && lastSubHours == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return orderCountLastHours > 1;
        } else if (lastHours == 1 && lastSubHours == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return orderCountLastHours == 1 && orderCount > 1;
        } else if (lastHours == 1 && lastSubHours == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return orderCountLastHours == 1 && orderCount == 1;
        } else if (lastHours == 1 && lastSubHours == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return orderCountLastHours == 1;
        } else if (lastHours == 2 && lastSubHours == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return orderCount > 1;
        } else if (lastHours == 2 && lastSubHours == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return orderCount == 1;
        } else if (lastHours == 2 && lastSubHours == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }else {
            return false;
        }
    }

}
