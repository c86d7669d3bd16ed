/*
 * Holds the user payload parsed by fastjson through the @JSONField key names, with one nested
 * static class for each nested JSON object. It covers app config (featured dramas, categories,
 * unlock rules, levels, recommendations), user counters, membership goods and state, balance and
 * withdraw settings, ad timings, and progress for each viewed drama. The only logic is copying a
 * drama, turning it into its summary or web form, and choosing or testing pay types. Some fields
 * start at empty lists or -1 so that a missing key gives a known value.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class UserInfoResponse {
    public static final String ENCODE_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODE_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODE_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODE_KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODE_KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * App-wide settings. Reward and threshold amounts come partly as String (maxBalanceAward,
     * minEcpm) and partly as double, exactly as the server sends them, and nothing here converts
     * between them.
     */
    public static class ConfigInfo {
        @JSONField(name = "topDramaConfigs")
        public List<DramaInfo> topDramaConfigs;
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo;
        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;
        @JSONField(name = "lvConfigs")
        public List<LevelConfig> lvConfigs;
        @JSONField(name = "minEcpm")
        public String minEcpm;
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;
        /**
         * dramaTypeConfigs and recommendDramaConfigs start as empty lists, so they are never null
         * when the key is missing. topDramaConfigs and lvConfigs have no start value and stay null
         * in that case, so readers must null-check only those two.
         */
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList<>();
        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();

        /**
         * A recommended drama. Unlike DramaInfo it is keyed by id rather than dramaId and carries
         * both dramaName and name. It is reused as MemberInfo.carouselDramas.
         */
        public static class RecommendDrama {
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "id")
            public String id;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "recommendation")
            public String recommendation;
            @JSONField(name = "center")
            public int center;
            @JSONField(name = "name")
            public String name;
            @JSONField(name = "desc")
            public String desc;
            @JSONField(name = "type")
            public int type;
        }

        /**
         * One drama category, with a text and numeric type and an ord value. specialIdxConfigs
         * pairs drama ids with an idx and heat values, and excludeIds lists drama ids. Both lists
         * start empty, so a missing key never gives null.
         */
        public static class DramaTypeConfig {
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "ord")
            public int ord;
            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();

            public static class SpecialIdxConfig {
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatType")
                public int heatType;
                @JSONField(name = "heatNum")
                public long heatNum;
            }
        }

        /**
         * A single episode number that applies globally, plus entries per drama keyed by id with
         * idx and heatType. specialUnlockConfigs starts empty.
         */
        public static class UnlockEpisodeConfig {
            public static class SpecialUnlockConfig {
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "heatType")
                public int heatType;
                @JSONField(name = "idx")
                public int idx;
            }
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>();
        }

        /**
         * One level band: level lv with startExp and endExp as long experience values.
         */
        public static class LevelConfig {
            @JSONField(name = "startExp")
            public long startExp;
            @JSONField(name = "lv")
            public int lv;
            @JSONField(name = "endExp")
            public long endExp;
        }

        /**
         * A drama as the config lists it. It offers a field-by-field copy, a wrap into DramaItem
         * and a conversion to the web page's DramaInfo form.
         */
        public static class DramaInfo {
            @JSONField(name = "dramaId")
            public String dramaId;
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "desc")
            public String desc;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "dramaSourceType")
            public int dramaSourceType;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "playUrl")
            public String playUrl;
            @JSONField(name = "maxEpisodeNo")
            public int maxEpisodeNo;
            @JSONField(name = "current")
            public int current;

            /**
             * Builds a new instance and copies all eleven fields one by one. The String fields end
             * up referring to the same string objects, which cannot change. A null argument throws
             * NullPointerException at the first field read.
             */
            public static DramaInfo copyOf(DramaInfo topDramaConfig) {
                DramaInfo copy = new DramaInfo();
                copy.dramaSourceType = topDramaConfig.dramaSourceType;
                copy.dramaId = topDramaConfig.dramaId;
                copy.dramaName = topDramaConfig.dramaName;
                copy.desc = topDramaConfig.desc;
                copy.type = topDramaConfig.type;
                copy.typeName = topDramaConfig.typeName;
                copy.heatNum = topDramaConfig.heatNum;
                copy.coverUrl = topDramaConfig.coverUrl;
                copy.playUrl = topDramaConfig.playUrl;
                copy.maxEpisodeNo = topDramaConfig.maxEpisodeNo;
                copy.current = topDramaConfig.current;
                return copy;
            }

            /**
             * Wraps a fresh copy rather than this object, so changes made through the item's
             * zpDrama leave this config entry untouched.
             */
            public DramaItem toSummary() {
                DramaItem item = new DramaItem();
                item.zpDrama = copyOf(this);
                return item;
            }

            /** This drama in the form the web page reads every drama in (id, title, cover, episodes). */
            public unnamed.DramaInfo getImageUrl() {
                unnamed.DramaInfo info = new unnamed.DramaInfo();
                info.id = dramaId;
                info.title = dramaName;
                info.coverImage = coverUrl;
                info.description = desc;
                // The web form's type receives the text typeName, not the numeric type.
                // dramaSourceType, heatNum and playUrl are not carried over.
                info.type = typeName;
                info.total = maxEpisodeNo;
                info.current = current;
                return info;
            }
        }
    }

    /**
     * Counters the server keeps for the user, mostly in today and total pairs (ticket additions,
     * viewed episodes, finished episodes), plus dataTime and three generic stat values. Nothing
     * here computes or checks them.
     */
    public static class UserStatistics {
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;
        @JSONField(name = "dataTime")
        public long dataTime;
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;
        @JSONField(name = "statisticalCount")
        public int statisticalCount;
        @JSONField(name = "statisticalValue")
        public int statisticalValue;
        @JSONField(name = "statValue")
        public int statValue;
        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;
    }

    /**
     * Membership data: the user's current membership, a carousel list reusing
     * ConfigInfo.RecommendDrama, and the goods on sale. Either list is null when its key is
     * missing.
     */
    public static class MemberInfo {
        public static class MemberGoods {
            /**
             * The PAY_TYPE values are static but not final, so any code can reassign them.
             * hasPayTypeOne and hasPayTypeTwo read the current value at each call.
             */
            public static int PAY_TYPE_TWO = 2;
            public static final int CODE_10 = 10;
            public static int PAY_TYPE_FOUR = 4;
            public static int PAY_TYPE_ONE = 1;
            public static final int CODE_20 = 20;
            public static final int CODE_1 = 1;
            public static int PAY_TYPE_EIGHT = 8;
            /**
             * typeOne and typeTwo copy PAY_TYPE_ONE and PAY_TYPE_TWO once, when the class is
             * initialised. If PAY_TYPE_ONE is later set to 3, typeOne stays 1 while hasPayTypeOne
             * starts looking for 3.
             */
            public static int typeOne = PAY_TYPE_ONE;
            public static int typeTwo = PAY_TYPE_TWO;
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "tips")
            public String tips;
            @JSONField(name = "originalPrice")
            public String originalPrice;
            @JSONField(name = "unitPrice")
            public String unitPrice;
            @JSONField(name = "prdName")
            public String prdName;
            @JSONField(name = "prdId")
            public String prdId;
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "mchid")
            public String mchid;
            @JSONField(name = "shelveStatus")
            public String shelveStatus;
            @JSONField(name = "status")
            public String status;
            /**
             * payType is a single value, while payTypes lists every offered type and
             * defaultPayType names the preferred one. resolvePayType reads only the last two.
             */
            @JSONField(name = "payType")
            public int payType;
            @JSONField(name = "commodityProperty")
            public String commodityProperty;
            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;
            @JSONField(name = "commodityName")
            public String commodityName;
            @JSONField(name = "commodityId")
            public String commodityId;
            @JSONField(name = "defaultPayType")
            public int defaultPayType;
            @JSONField(name = "timeliness")
            public String timeliness;
            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;
            @JSONField(name = "firstPrice")
            public String firstPrice;
            @JSONField(name = "hourPrice")
            public double hourPrice;
            @JSONField(name = "showCommodityName")
            public String showCommodityName;
            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;
            @JSONField(name = "firstPeriod")
            public int firstPeriod;
            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;
            @JSONField(name = "subDesc")
            public String subDesc;
            @JSONField(name = "remark")
            public String remark;
            @JSONField(name = "payTypes")
            public List<Integer> payTypes;

            // The default pay type if it is offered, else the first offered one, else 0.
            public int resolvePayType() {
                // Example: with defaultPayType 4 and payTypes [2, 8], 4 is positive but not in the
                // list, so 2 is returned. With defaultPayType 0 the membership test is skipped.
                // With payTypes null the result is 0 whatever the default. contains boxes the int
                // and compares with equals.
                int defaultPayType = this.defaultPayType;
                if (defaultPayType > 0) {
                    List<Integer> payTypes = this.payTypes;
                    if (payTypes != null && payTypes.contains(defaultPayType)) {
                        return this.defaultPayType;
                    }
                }
                List<Integer> payTypes = this.payTypes;
                if (payTypes != null && !payTypes.isEmpty()) {
                    return this.payTypes.get(0).intValue();
                }
                return 0;
            }

            /**
             * A null or empty list gives false. Null entries are skipped, and the first entry
             * equal to PAY_TYPE_ONE's current value ends the walk with true.
             */
            public boolean hasPayTypeOne() {
                List<Integer> payTypes = this.payTypes;
                if (payTypes != null && !payTypes.isEmpty()) {
                    for (Integer integer : this.payTypes) {
                        if (integer != null && integer.intValue() == PAY_TYPE_ONE) {
                            return true;
                        }
                    }
                }
                return false;
            }

            /**
             * Works the same way as hasPayTypeOne but tests PAY_TYPE_TWO. For example, [null, 1,
             * 2] gives true here and also in hasPayTypeOne.
             */
            public boolean hasPayTypeTwo() {
                List<Integer> payTypes = this.payTypes;
                if (payTypes != null && !payTypes.isEmpty()) {
                    for (Integer integer : this.payTypes) {
                        if (integer != null && integer.intValue() == PAY_TYPE_TWO) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
        /**
         * The user's current membership: type, start and expire times as longs, pay count, days,
         * and the preOrderId string. It is null when the payload lacks userMemberInfo.
         */
        public static class UserMemberInfo {
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "startTime")
            public long startTime;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "payTimes")
            public int payTimes;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "preOrderId")
            public String preOrderId;
        }
        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;
        @JSONField(name = "carouselDramas")
        public List<ConfigInfo.RecommendDrama> carouselDramas;
        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;
    }

    /**
     * Balance and withdraw settings on top of DetailData. Money appears both as double (balance,
     * totalBalance, withdrawMinMoney) and as String (showBalance, the stair bounds). The code
     * reads both as sent, with no conversion.
     */
    public static class BalanceInfo extends DetailData {
        public static class RedpackRateConfig {
            @JSONField(name = "adTimes")
            public long adTimes;
            @JSONField(name = "redpackRate")
            public String redpackRate;
        }
        /**
         * Stair entries give min and max bounds, as strings, for the current balance and for the
         * amount added, each with an id. noAdDivide is a single string next to the list.
         */
        public static class BalanceStairConfig {
            public static class StairConfig {
                @JSONField(name = "currBalanceMin")
                public String currBalanceMin;
                @JSONField(name = "currBalanceMax")
                public String currBalanceMax;
                @JSONField(name = "addBalanceMin")
                public String addBalanceMin;
                @JSONField(name = "addBalanceMax")
                public String addBalanceMax;
                @JSONField(name = "id")
                public String id;
            }
            @JSONField(name = "stairConfigs")
            public List<StairConfig> stairConfigs;
            @JSONField(name = "noAdDivide")
            public String noAdDivide;
        }
        /**
         * Ratios for one level band from startLv to endLv, with a configId and an int flag,
         * noWithdrawAllUpgrade.
         */
        public static class BalanceRatioConfig {
            @JSONField(name = "startLv")
            public long startLv;
            @JSONField(name = "endLv")
            public long endLv;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;

            @Override
            public String toString() {
                // Concatenates startLv, endLv, withdrawRatio, noWithdrawAllUpgrade, cashbackRatio
                // and configId in that order, each preceded by a decoded text piece, and closes
                // with "}". Doubles print in Java's default form, so 0.5 prints as "0.5".
                return StringDecoder.decode(new byte[]{},
                        new byte[]{}) + startLv
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + endLv + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + withdrawRatio + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + noWithdrawAllUpgrade + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + cashbackRatio
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + configId + "}";
            }
        }
        public static class UserWithdrawInfo {
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;
            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;
            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;
            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;
            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;
            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;
            /**
             * This starts at Double.MIN_VALUE, the smallest positive double, not zero or a
             * negative number. A missing key leaves that value, while a sent 0 replaces it, so
             * comparing with Double.MIN_VALUE tells an absent key apart from zero.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;
            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;
            @JSONField(name = "configVersion")
            public int configVersion;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "withdrawValue")
            public String withdrawValue;
        }
        @JSONField(name = "balanceStairConfig")
        public BalanceStairConfig balanceStairConfig;
        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<BalanceRatioConfig> withdrawBalanceRatioConfigs;
        @JSONField(name = "totalBalance")
        public double totalBalance;
        @JSONField(name = "balance")
        public double balance;
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;
        @JSONField(name = "adTimes")
        public int adTimes;
        @JSONField(name = "cashbackRate")
        public double cashbackRate;
        @JSONField(name = "addTimes")
        public int addTimes;
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRateConfig> adTimesRedpackRateReverses;
        @JSONField(name = "balanceVersion")
        public int balanceVersion;
        @JSONField(name = "expireTime")
        public long expireTime;
        @JSONField(name = "showBalance")
        public String showBalance;
        @JSONField(name = "effectTime")
        public long effectTime;
    }

    public static class EverydayTask {
        public int count;
        public int type;
    }

    /**
     * One withdraw option with id, type, status, string amount and ord. Its conditions each give a
     * targetNum, a lastShow flag and a conditionType, and the list is null when the key is
     * missing.
     */
    public static class WithdrawInfo {
        public static class WithdrawCondition {
            @JSONField(name = "targetNum")
            public int targetNum;
            @JSONField(name = "lastShow")
            public int lastShow;
            @JSONField(name = "conditionType")
            public int conditionType;
        }
        @JSONField(name = "withdrawId")
        public String withdrawId;
        @JSONField(name = "type")
        public int type;
        @JSONField(name = "withdrawStatus")
        public int withdrawStatus;
        @JSONField(name = "amount")
        public String amount;
        @JSONField(name = "ord")
        public int ord;
        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;
    }

    /**
     * Ad timings are mostly seconds held as double, so 1.5 means a second and a half.
     */
    public static class FastAdConfig {
        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec;
        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex;
        @JSONField(name = "interactionAdType")
        public int interactionAdType;
        @JSONField(name = "secondAdToast")
        public String secondAdToast;
        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec;
        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec;
        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec;
        @JSONField(name = "selectDramaAdCloseType")
        public int selectDramaAdCloseType;
        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec;
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount;
        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm;
        /**
         * forceViewAdIntervalTimes and selectDramaAdCloseSec are boxed Integer, so a missing key
         * gives null rather than 0. Unboxing either one without a null check throws
         * NullPointerException.
         */
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes;
        @JSONField(name = "selectDramaAdCloseSec")
        public Integer selectDramaAdCloseSec;
    }

    /**
     * The user's progress on one drama: last viewed episode number and time, the unlocked and
     * finished episode lists (numbers held as strings), and an order value.
     */
    public static class ViewedDrama {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;
        @JSONField(name = "lastViewNo")
        public int lastViewNo;
        @JSONField(name = "lastViewTime")
        public String lastViewTime;
        /**
         * receiveFinishAwardNo and viewOrder start at -1 and keep it when their key is absent. A
         * real 0 from the server is therefore not confused with a missing value.
         */
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();
        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();
        @JSONField(name = "viewOrder")
        public int viewOrder = -1;
    }

    /**
     * Top-level keys of the payload. Primitive fields fall back to 0 or false when absent, except
     * dramaSourceType and viewOrder, which have their own start values.
     */
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;
    /**
     * Starts at 1, so a payload without dramaSourceType reads as source type 1. DramaInfo,
     * UserStatistics and ViewedDrama carry separate dramaSourceType fields of their own.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    @JSONField(name = "realUserMode")
    public String realUserMode;
    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData;
    @JSONField(name = "userCtime")
    public long userCtime;
    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;
    @JSONField(name = "userMode")
    public String userMode;
    @JSONField(name = "activityChannel")
    public int activityChannel;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;
    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;
    @JSONField(name = "everydayTasks")
    public List<EverydayTask> everydayTasks;
    @JSONField(name = "fastAdConfig")
    public FastAdConfig fastAdConfig;
    /**
     * Starts as an empty list, so iterating the viewed dramas needs no null check even when the
     * key is missing.
     */
    @JSONField(name = "viewDramaDetails")
    public List<ViewedDrama> viewDramaDetails = new ArrayList<>();
    @JSONField(name = "newUser")
    public boolean newUser;
    @JSONField(name = "currTime")
    public long currTime;
    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;
    @JSONField(name = "firstUnlockAwardEpisodeNo")
    public int firstUnlockAwardEpisodeNo;
    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;
    /**
     * These have the same types that ValueThresholdChecker.isValueAboveThreshold takes as its rule
     * and its recent list. Either is null when its key is absent, which that method treats as a
     * pass.
     */
    @JSONField(name = "highEcpmComparePre")
    public BeyondPercentInfo highEcpmComparePre;
    @JSONField(name = "highEcpmJudgeList")
    public List<VideoTimeStat> highEcpmJudgeList;
    /**
     * Like ViewedDrama.viewOrder, this top-level order value starts at -1 and stays -1 when the
     * key is missing.
     */
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;
}
