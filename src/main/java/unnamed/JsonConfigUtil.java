/*
 * Turns a JSON object whose values are encrypted strings into readable data. Each value is
 * decrypted through decrypt, which calls ConvertR.decryptByPrivate with the class's static key,
 * and the result is then parsed as JSON. parseEncryptedLists maps every top-level key to the four
 * fields that parseFieldList pulls from the decrypted object. saveDecryptedConfig runs only when
 * SdkBootstrap reports debug mode: it swaps each value for its decrypted object and logs the whole
 * structure. JSON errors are printed and absorbed rather than thrown, so callers always get a map,
 * list or log line back.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json配置解析工具类
 * 提供将加密配置转换为明文字符串列表的功能
 */
public class JsonConfigUtil {

    // 私钥常量，用于解密配置
    private static final String privateKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 解析加密配置
     * 将加密的JSON字符串解析为以key为键、每项包含四个字符串的列表的映射
     *
     * @param encryptedJson 加密的JSON字符串
     * @return key到字符串列表的映射
     */
    public static Map<String, List<String>> parseEncryptedLists(String encryptedJson) {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> result = new HashMap<>();
        // Null or empty input yields an empty map, never null.
        if (TextUtils.isEmpty(encryptedJson)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616058L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Only the outer JSONObject constructor can throw here. If encryptedJson is not a JSON
        // object, the trace is printed and the empty map is returned.
        try {
            // 使用 org.json 解析加密配置
            JSONObject jsonObject = new JSONObject(encryptedJson);

            // 遍历所有key，解析每个key的加密子json
            for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                String key = it.next();
                // 解密当前key对应的子json
                String encryptedSubJson = jsonObject.optString(key);
                // Every key gets an entry, even when its value is empty or decrypts to nothing.
                // For example, {"a":""} gives {a=[]}, so callers must handle lists shorter than
                // four.
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(encryptedSubJson)) {
                    String decryptValue = decrypt(encryptedSubJson);
                    if (!TextUtils.isEmpty(decryptValue)) {
                        // parseFieldList returns four strings when the decrypted text is a JSON
                        // object, and an empty list otherwise.
                        list.addAll(parseFieldList(decryptValue));
                    }
                }

                result.put(key, list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616058L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 仅在调试模式下输出明文配置
     * 解析加密配置并记录日志，用于调试目的
     *
     * @param encryptedJson 加密的JSON配置字符串
     */
    public static void saveDecryptedConfig(String encryptedJson) {
        long startTime = System.currentTimeMillis();
        // 只有在调试模式下才执行输出操作
        if (!SdkBootstrap.isDebugMode()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616058L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(encryptedJson)) {
            DebugLog.warn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616058L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject;
        try {
            // 解析加密的JSON配置
            jsonObject = new JSONObject(encryptedJson);

            // 遍历所有key，解密每个值
            for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                String key = it.next();
                // 获取对应key的加密值
                String encryptedValue = jsonObject.optString(key);
                if (!TextUtils.isEmpty(encryptedValue)) {
                    // 解密该值并保存为JSONObject
                    String decryptValue = decrypt(encryptedValue);
                    // The decrypted text must be a JSON object. If it is not, the exception jumps
                    // to the catch block, which drops everything decrypted so far.
                    JSONObject jo = new JSONObject(decryptValue);
                    // Writing under the same key replaces the encrypted string with the nested
                    // object. The logged text therefore shows the decrypted content under the
                    // original keys.
                    jsonObject.put(key, jo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // After a failure, an empty object is logged instead of a partly decrypted one, so the
            // info line below still runs.
            jsonObject = new JSONObject();
        }

        // 记录解密后的配置信息
        String jsonStr = jsonObject.toString();
        // The info line is a decoded prefix followed by the full JSON text.
        DebugLog.info(null,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + jsonStr);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616058L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析字段列表
     * 从JSON字符串中提取四个固定字段的值
     *
     * @param json 包含字段的JSON字符串
     * @return 包含四个字段值的字符串列表
     */
    private static List<String> parseFieldList(String json) {
        long startTime = System.currentTimeMillis();
        List<String> fieldList = new ArrayList<>();

        try {
            // 解析 JSON 对象
            JSONObject jsonArray = new JSONObject(json);
            // 获取对象中的四个字段值
            String str1 = jsonArray.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String str2 = jsonArray.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String str3 = jsonArray.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String str4 = jsonArray.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");

            // The order of these adds fixes which index holds which field in the lists returned by
            // parseEncryptedLists.
            fieldList.add(str1);
            fieldList.add(str2);
            fieldList.add(str3);
            fieldList.add(str4);
        } catch (JSONException e) {
            // On a parse failure the list stays empty rather than holding four blanks.
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616058L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fieldList;
    }

    /**
     * 解密方法
     * 使用 ConvertR.decryptByPrivate 进行解密
     *
     * @param encryptedValue 加密的值
     * @return 解密后的明文字符串
     */
    public static String decrypt(String encryptedValue) {
        long startTime = System.currentTimeMillis();
        // The result comes entirely from ConvertR and is passed on unchanged. parseEncryptedLists
        // checks it with TextUtils.isEmpty, but saveDecryptedConfig hands it straight to the
        // JSONObject constructor.
        String decryptByPrivate = ConvertR.decryptByPrivate(encryptedValue, privateKey);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616058L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decryptByPrivate;
    }
}
