package unnamed;

import android.os.Bundle;

/**
 * Bundle 参数类。
 */
public class BundleParams {
    private String title;
    private String content;
    private int type;
    private float ratio;
    private int id;

    /**
     * 通过bundle赋值相关字段。
     *
     * @param apply Bundle 对象。
     */
    public BundleParams(Bundle apply) {
        type = apply.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        title = apply.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        content = apply.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        id = apply.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ratio = apply.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取 Title 值。
     *
     * @return Title 值。
     */
    public String getTitle() {
        long a = System.currentTimeMillis();
        String ret = title;
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616724L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 获取 Content 值。
     *
     * @return Content 值。
     */
    public String getContent() {
        long a = System.currentTimeMillis();
        String ret = content;
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616724L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 获取 Type 值。
     *
     * @return Type 值。
     */
    public int getType() {
        long a = System.currentTimeMillis();
        int ret = type;
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616724L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 获取 Ratio 值。
     *
     * @return Ratio 值。
     */
    public float getRatio() {
        long a = System.currentTimeMillis();
        float ret = ratio;
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616724L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 获取 Id 值。
     *
     * @return Id 值。
     */
    public int getId() {
        long a = System.currentTimeMillis();
        int ret = id;
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616724L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
