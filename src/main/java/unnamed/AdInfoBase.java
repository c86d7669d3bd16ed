/*
 * Holds one ad's data in plain private fields behind getter and setter pairs, to be filled in by
 * concrete subclasses, since the class is abstract. Every accessor wraps its single read or write
 * in the same timing check. It takes System.currentTimeMillis() before and after the access, and
 * prints the elapsed milliseconds with a decoded suffix only when that difference exceeds a fixed
 * constant. The accessors share no state beyond the fields and need no call order. The source and
 * name accessors are crossed over the fields: getAdSource and setAdSource use adName, while
 * getAdName and setAdName use adSource.
 */
package unnamed;

/**
 * 通用的广告资讯类；
 */
public abstract class AdInfoBase {
    /**
     * 广告-Id
     */
    private String adId;
    /**
     * 由 getAdSource/setAdSource 读写；
     */
    private String adName;
    /**
     * 由 getAdName/setAdName 读写；
     */
    private String adSource;
    /**
     * 广告投放平台
     */
    private String platform;
    /**
     * 广告-优先级
     */
    private int priority;
    /**
     * 广告-标题
     */
    private String title;
    /**
     * 广告-描述内容
     */
    private String description;
    /**
     * 广告-介绍的缩略图
     */
    private String imageUrl;
    /**
     * 广告-点击之后的URL
     */
    private String url;
    /**
     * 广告-包名
     */
    private String packageName;
    /**
     * 透传
     */
    private String token;

    /**
     * Returns adId exactly as last stored; the timing block around the read never changes the
     * result and at most prints a line.
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        final String result = adId;
        long endTime = System.currentTimeMillis();
        // Prints only when the elapsed time is strictly greater than the constant; for example,
        // readings of 1000 and 1003 give 3, which is far below it, so nothing is printed and the
        // method just returns.
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reference as given, with no null or empty check, so passing null clears the id
     * and a later getAdId() returns null.
     */
    public void setAdId(String adId) {
        long startTime = System.currentTimeMillis();
        this.adId = adId;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the adName field, so the value comes from setAdSource; for example, after
     * setAdSource("x") this returns "x" while getAdName() still returns whatever setAdName last
     * stored.
     */
    public String getAdSource() {
        long startTime = System.currentTimeMillis();
        final String result = adName;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the adName field, which only getAdSource reads; the adSource field is left untouched.
     */
    public void setAdSource(String adSource) {
        long startTime = System.currentTimeMillis();
        this.adName = adSource;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the adSource field, which only setAdName writes, so the value here always traces back
     * to setAdName rather than setAdSource.
     */
    public String getAdName() {
        long startTime = System.currentTimeMillis();
        String result = adSource;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the adSource field; a later getAdSource() is unaffected by this call.
     */
    public void setAdName(String adName) {
        long startTime = System.currentTimeMillis();
        this.adSource = adName;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An unset priority reads as 0, the int default, and no range is enforced, so negative or very
     * large values come back unchanged.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        final int result = priority;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts any int without validation; ordering of ads by this value, if any, happens outside
     * this class.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setTitle has been called, since String fields start as null.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        final String result = title;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the title without trimming or checking for empty text.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the other String fields, the description reads as null until set.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        final String result = description;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the description reference unchanged; null is accepted.
     */
    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();
        this.description = description;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored click-through string as is; the class does not check that it parses as a
     * URL.
     */
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        final String result = url;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Keeps the value verbatim, so any formatting or encoding must be done by the caller.
     */
    public void setUrl(String url) {
        long startTime = System.currentTimeMillis();
        this.url = url;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null if no package name was ever set.
     */
    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        final String result = packageName;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the package name with no format check.
     */
    public void setPackageName(String packageName) {
        long startTime = System.currentTimeMillis();
        this.packageName = packageName;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The token is held and returned untouched, so it reaches readers exactly as it was set.
     */
    public String getToken() {
        long startTime = System.currentTimeMillis();
        final String result = token;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces any earlier token; null is allowed.
     */
    public void setToken(String token) {
        long startTime = System.currentTimeMillis();
        this.token = token;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored image address, or null if none was set.
     */
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        final String result = imageUrl;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the image address without validation.
     */
    public void setImageUrl(String imageUrl) {
        long startTime = System.currentTimeMillis();
        this.imageUrl = imageUrl;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the platform string last stored, or null by default.
     */
    public String getPlatform() {
        long startTime = System.currentTimeMillis();
        final String result = platform;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Last setter of the set; like the others it performs one field write inside the same timing
     * check.
     */
    public void setPlatform(String platform) {
        long startTime = System.currentTimeMillis();
        this.platform = platform;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616342L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
