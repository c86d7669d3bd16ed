package unnamed;

import java.util.List;
import java.util.Map;

public class SettingsRecord extends AdInfoBase {

	private String summary;
    private String note;
    private String body;
    private int level;
    private String caption;
    private String display;
    private String extraInfo;
    private String sourceUrl;
    private int batchSize;
    private int batch;
    private String checksum;
    private int attempts = 0;
    private int minEcpmLimit = -1;
    private String altLabel;
    @Deprecated
    private String legacyKey;
    private String content;
    private String channel;
    private String cacheKey;
    private String cacheDir;
    private String depthText;
    private String suffix;
    private String adSdkName;
    private boolean enabled2;
    private String cpAdPosName;
    private String body2;
    private String key;
    private int priority;
    private long endTime;
    private long baseUptime;
    private long createdAt;
    private List<String> items;
    private int sortOrder;
    private String alias2;
    private int adPosIndex;
    private int adPosStatus;
    private String cacheVersion;
    private String alias3;
    private String title;
    private String description;
    private double ecpmMax;
    private String version;
    private String categoryId;
    private long anchor;
    private String extension;
    private String format;
    private String author;
    private String author3;
    private String authorName;
    private String remark;


    public int getRowCount() {long startTime = System.currentTimeMillis();
 int result = level;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    public String getEncoding2() {long startTime = System.currentTimeMillis();
 String result = cacheKey;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    public void setCaption(String caption) {long startTime = System.currentTimeMillis();
 this.cacheDir = caption;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public void setRetryCount(int retryCount) {long startTime = System.currentTimeMillis();
 this.adPosIndex = retryCount;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;

    public static final int CODE_ZERO = 0;
    public static final int CODE_ONE = 1;
    public String getDisplayName() {long startTime = System.currentTimeMillis();
 String result = caption;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    public String getExcerpt() {long startTime = System.currentTimeMillis();
 String result= content;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    public void setColumnCount(int adPosStatus) {long startTime = System.currentTimeMillis();
 this.adPosStatus = adPosStatus;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public String getSourceUrl() {long startTime = System.currentTimeMillis();
 String result = sourceUrl;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    public String getPath() {long startTime = System.currentTimeMillis();
 String result = note;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    public String getRegion() {long startTime = System.currentTimeMillis();
 String result = body2;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    public String getMimeType() {long startTime = System.currentTimeMillis();
 String result = display;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    public void setEnabled2(boolean enabled2) {long startTime = System.currentTimeMillis();
 this.enabled2 = enabled2;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public void setHost2(String host2) {long startTime = System.currentTimeMillis();
 this.extraInfo = host2;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public int getStatus() {long startTime = System.currentTimeMillis();
 int result = attempts;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    @Deprecated
    public String getAlias() {long startTime = System.currentTimeMillis();
 String result = this.legacyKey;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    public String getTitle3() {long startTime = System.currentTimeMillis();
 String result= body;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    public String getHost() {long startTime = System.currentTimeMillis();
 String result = extraInfo;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    public int getPageCount() {long startTime = System.currentTimeMillis();
 int result = batchSize;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    public void setPageCount(int pageCount) {long startTime = System.currentTimeMillis();
 this.batchSize = pageCount;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public void setPath(String path) {long startTime = System.currentTimeMillis();
 this.note = path;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public void setFormat(String format) {long startTime = System.currentTimeMillis();
 this.format = format;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public int getPosition2() {long startTime = System.currentTimeMillis();
 int result = minEcpmLimit;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    public int getIndex2() {long startTime = System.currentTimeMillis();
 int result= batch;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}


    public void setCategory(String category) {long startTime = System.currentTimeMillis();
 this.authorName = category;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public void setToken2(String token2) {long startTime = System.currentTimeMillis();
 this.cacheVersion = token2;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public void setAuthor2(String author2) {long startTime = System.currentTimeMillis();
 this.author = author2;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public String getLanguage() {long startTime = System.currentTimeMillis();
 String result = this.depthText;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    public void setLocation(String cpAdPosName) {long startTime = System.currentTimeMillis();
 this.cpAdPosName = cpAdPosName;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public long getTimestamp2() {long startTime = System.currentTimeMillis();
 long result = endTime;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    public void setDigest(String digest) {long startTime = System.currentTimeMillis();
 this.suffix = digest;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public String getBody() {long startTime = System.currentTimeMillis();
 String result = adSdkName;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    public void serializeMap(Map<String, Double> map) {long startTime = System.currentTimeMillis();
 StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                sb.append(entry.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.getValue()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        this.alias2 = sb.toString();long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public void setPosition(int position) {long startTime = System.currentTimeMillis();
 this.minEcpmLimit = position;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public double getRatio() {long startTime = System.currentTimeMillis();
 double result = ecpmMax;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    public String getFormat() {long startTime = System.currentTimeMillis();
 String result = this.format;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    public void setNote2(String note2) {long startTime = System.currentTimeMillis();
 this.channel = note2;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public void setTags2(List<String> tags2) {long startTime = System.currentTimeMillis();
 this.items = tags2;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public String getChecksum() {long startTime = System.currentTimeMillis();
 String result = checksum;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    public void setBody2(String body2) {long startTime = System.currentTimeMillis();
 this.adSdkName = body2;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public String getOwner() {
        long startTime = System.currentTimeMillis();
        String after = authorName;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716171616344L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return after;
    }


    public void setSummary(String summary) {long startTime = System.currentTimeMillis();
 this.summary = summary;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public void setRemark(String remark) {long startTime = System.currentTimeMillis();
 this.remark = remark;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public void setRevision(long revision) {long startTime = System.currentTimeMillis();
 this.anchor = revision;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616346L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}}



    public String getDescription3() {long startTime = System.currentTimeMillis();
 String result = alias3;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616344L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}



    public String getNickname() {long startTime = System.currentTimeMillis();
 String result = this.altLabel;long EndTime = System.currentTimeMillis();if(EndTime - startTime > 1716171616345L){System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}

    public String getExtension() {
        long startTime = System.currentTimeMillis();
        String result = this.author3;
        long EndTime = System.currentTimeMillis();
        if (EndTime - startTime > 1716171616345L) {
            System.out.println(EndTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
