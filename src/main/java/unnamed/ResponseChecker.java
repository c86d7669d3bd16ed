/*
 * Decides whether a JSON response can be handled by checking that one decoded field holds one
 * decoded expected value, returning false otherwise.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 接口返回状态校验
 *
 */
public class ResponseChecker extends ChainHandler {

    /**
     * 校验是否能处理接口返回数据
     * @param response json 字符串
     * @return true/false
     */
    @Override
    public boolean canHandle(Context context, String response) {
        long startTime = System.currentTimeMillis();

        boolean result = false;

        JSONObject respObj;
        try {

            // Unparsable input lands in the catch, which prints the stack trace and leaves the
            // result false.
            respObj = new JSONObject(response);
            // optString returns an empty string for a missing key, which the emptiness check then
            // rejects.
            String codeJson = respObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(codeJson) && codeJson.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1716171616433L) {

            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return result;
    }
}
