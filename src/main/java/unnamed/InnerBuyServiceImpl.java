/*
 * Keeps a user's in-app purchase state and drives the server calls and payment hand-offs for
 * buying, verifying and listing orders. Purchase state (expire time, signature, last sync time)
 * lives both in fields and in MMKV: the constructor loads it, queryBuyInfo serves it or refreshes
 * it from AdApi, and verifyOrder and persistExpireTime write it back. A purchase runs from
 * startPay through AdApi.requestBid into PayResponseHandler, which hands off to a payment module
 * whose listener (PayCallbackA or PayCallbackB) reports the outcome. The public static accessors
 * near the end let those helper classes and the anonymous listeners read and change this
 * instance's private state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内购服务实现类，提供商品内购相关功能
 * 包括订单查询、支付流程处理等功能
 */
 @Route(path = "/syh/service/innerbuy")
 public class InnerBuyServiceImpl implements FunctionInnerBuy, ISyhInnerBuyService {
    /**
     * Name of the MMKV instance that clearCache and persistExpireTime use.
     */
    private static final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_EXPIRE_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PREVIOUS_ORDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SYNC_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SIGNATURE = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 应用实例及缓存的内购信息
    private Application application;
    /**
     * Expiry of the cached purchase; queryBuyInfo treats any value above 0 as a valid cached
     * purchase and 0 as none.
     */
    private long expireTime;
    /**
     * After a status-1 reply in verifyOrder this holds the verified order id, and later
     * verifyOrder calls compare against it without a network call.
     */
    private String signature;     // 当前签名

    // 写入缓存时的环境签名，环境变化时清空缓存
    private String storedSignature;
    /**
     * Time in milliseconds of the last successful queryBuyInfo server reply; 0 means no reply has
     * been recorded.
     */
    private long lastSyncTime;

    // 当前用户ID
    private String userId;
    private AdApi orderRepository; // 服务端接口

    /** As the payment module's provider: on the running Application. */
    public InnerBuyServiceImpl() {
        // Delegates to the Application-taking constructor, so both paths load the persisted state
        // the same way.
        this(AppUtils2.getApplication());
    }

    /**
     * 构造函数，初始化服务
     * @param app 应用实例
     */
    public InnerBuyServiceImpl(Application app) {
        this.application = app;
        // application must already be assigned here, because AdApi is built from it.
        this.orderRepository = new AdApi(application);

        // 读取存储在MMKV中的信息
        MMKV mmkv = MmkvManager2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Missing keys read as 0L for the expire time and as an empty string for the signature.
        this.expireTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // With no default given, a missing key reads as MMKV's default of 0.
        this.lastSyncTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.signature = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // May be null when nothing is stored; queryBuyInfo's TextUtils.isEmpty check treats null
        // like empty.
        this.storedSignature = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 清空存储的缓存
    private void clearCache() {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvManager2.getMmkv(mmkvName);
        mmkv.clearAll(); // 清空所有存储
        long elapsed = System.currentTimeMillis() - startTime;
        // Each method measures its own run time this way and prints it only when it exceeds this
        // fixed threshold.
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置用户ID
    @Override
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports purchase state to OnSuccess exactly once per call: from cache if expireTime is above
     * 0, from cache if a sync already happened today, otherwise from the server. For example, with
     * expireTime 0 and lastSyncTime set earlier today, it returns expire time 0 and the cached
     * signature without any request.
     */
    @Override
    public void queryBuyInfo(Callback2<BuyInfo> OnSuccess) {
        long startTime = System.currentTimeMillis();
        // 如果签名信息与当前运行环境不匹配，清空缓存
        if (!TextUtils.isEmpty(storedSignature) && !buildSignature().equals(storedSignature)) {
            clearCache();
            // Fields are reset alongside clearCache because clearing storage does not touch the
            // in-memory copies.
            this.expireTime = 0L;
            this.signature = "";
            this.lastSyncTime = 0L;
        }

        // 如果过期时间大于0，说明缓存有效
        if (this.expireTime > 0) {
            BuyInfo buyInfo = new BuyInfo();
            buyInfo.setExpireTime(this.expireTime);
            buyInfo.setSignature(this.signature);
            OnSuccess.onSuccess(buyInfo);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617002L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 如果当天已经同步过数据，直接返回缓存数据
        if (this.lastSyncTime > 0 && TimeSync.isSameDayOffset(System.currentTimeMillis(), this.lastSyncTime)) {
            BuyInfo buyInfo = new BuyInfo();
            buyInfo.setExpireTime(this.expireTime);
            buyInfo.setSignature(this.signature);
            OnSuccess.onSuccess(buyInfo);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617002L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 向服务器请求内购信息
        orderRepository.requestConfig(new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject jSONObject) {
                long startTime1 = System.currentTimeMillis();
                String newSignature = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long newExpireTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A reply equal to this decoded marker string is treated as no signature and
                // stored as empty.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(newSignature)) {
                    newSignature = "";
                }
                // 更新状态并保存
                BuyInfo buyInfo = new BuyInfo();
                buyInfo.setExpireTime(newExpireTime);
                buyInfo.setSignature(newSignature);

                // Fields are updated first so getLastSyncTime below returns the time just
                // recorded.
                InnerBuyServiceImpl.setExpireTime(InnerBuyServiceImpl.this, newExpireTime);
                InnerBuyServiceImpl.setSignature(InnerBuyServiceImpl.this, newSignature);
                InnerBuyServiceImpl.setLastSyncTime(InnerBuyServiceImpl.this, System.currentTimeMillis());

                // 将数据缓存到MMKV
                MMKV mmkv = MmkvManager2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), newExpireTime);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), newSignature);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        InnerBuyServiceImpl.getLastSyncTime(InnerBuyServiceImpl.this));
                // Stores the current environment signature next to the state so a later check can
                // detect a changed environment.
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        InnerBuyServiceImpl.buildSignatureOf(InnerBuyServiceImpl.this));

                // The caller is notified only after the new state is in both fields and storage.
                OnSuccess.onSuccess(buyInfo);
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1716171617000L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object res) {
                long startTime = System.currentTimeMillis();
                // The response is expected to be a JSONObject; any other type throws
                // ClassCastException here.
                handleResponse((JSONObject) res);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617000L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long startTime1 = System.currentTimeMillis();
                BuyInfo buyInfo = new BuyInfo();
                // A network failure is reported as no purchase through the success callback and
                // leaves the cache and lastSyncTime unchanged, so the next call asks the server
                // again.
                buyInfo.setExpireTime(0L);
                buyInfo.setSignature("");
                OnSuccess.onSuccess(buyInfo);
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1716171617001L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 定义一个方法verifyOrder，用来验证订单的状态
    @Override
    public void verifyOrder(String orderId, Callback2<String> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // 如果订单ID为空，说明没有传入有效的订单
        if (TextUtils.isEmpty(orderId)) {
            // 如果有错误回调，传递参数-1表示无效订单
            if (errorCallback != null) {
                errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617002L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return; // 结束方法
        }
        // 如果存储的订单签名不为空，说明订单已经有缓存
        if (!TextUtils.isEmpty(this.signature)) {
            // 如果存储的订单签名与传入的订单ID相同
            if (signature.equals(orderId)) {
                // 成功回调，告诉调用者这是一个已知的有效订单
                successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // 如果不匹配，说明订单存在问题，返回错误
                errorCallback.onError(new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617002L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return; // 结束方法
        }

        // 调用服务器验证订单
        orderRepository.reportEvent(orderId, new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject jSONObject) {
                long startTime1 = System.currentTimeMillis();
                // optInt yields 0 for a missing or non-numeric status, which falls to the default
                // branch and error code 0.
                int verifyStatus = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                switch (verifyStatus) {
                    case 1:
                        // Caching the id in the field and in MMKV makes later verifyOrder calls
                        // take the local comparison path.
                        InnerBuyServiceImpl.setSignature(InnerBuyServiceImpl.this, orderId); // 保存订单签名
                        MMKV mmkv = MmkvManager2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})); // 获取存储实例
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId); // 保存订单ID到存储中
                        successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    // Status 2 and 3 are passed through to the caller as error codes of the same
                    // value.
                    case 2:
                        errorCallback.onError(new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errorCallback.onError(new ErrorInfo(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        errorCallback.onError(new ErrorInfo(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1716171617001L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object res) {
                long startTime = System.currentTimeMillis();
                handleResponse((JSONObject) res);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617001L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long startTime1 = System.currentTimeMillis();
                // Network failures are reported with code 500 and the Volley error's message.
                errorCallback.onError(new ErrorInfo(500, error.getMessage()));
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1716171617001L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取用户ID
     * @return 用户ID
     */
    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String result = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 不带筛选条件查询列表
     * @param OnSuccess 成功回调
     * @param onError 错误回调
     */
    @Override
    public void queryAllOrders(Callback2<JSONArray> OnSuccess, ErrorCallback onError) {
        long startTime = System.currentTimeMillis();
        queryOrders(null, OnSuccess, onError);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 按条件查询列表
     * @param title 筛选条件，可为 null
     * @param OnSuccess 成功回调
     * @param onError 错误回调
     */
    @Override
    public void queryOrders(String title, Callback2<JSONArray> OnSuccess, ErrorCallback onError) {
        // Returns the array found under the decoded key of the reply; optJSONArray gives null when
        // the key is missing or not an array, which becomes error -1.
        long startTime = System.currentTimeMillis();
        orderRepository.requestAdInfo(title, res -> {
            long startTime1 = System.currentTimeMillis();
            JSONArray goodsList = res.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})); // 获取列表
            if (goodsList != null) {
                OnSuccess.onSuccess(goodsList); // 成功返回列表
            } else {
                onError.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}))); // 错误：未找到列表
            }
            long elapsed1 = System.currentTimeMillis() - startTime1;
            if (elapsed1 > 1716171617002L) {
                System.out.println(elapsed1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long startTime1 = System.currentTimeMillis();
            onError.onError(ErrorInfo.fromVolleyError(error));
            long elapsed1 = System.currentTimeMillis() - startTime1;
            if (elapsed1 > 1716171617002L) {
                System.out.println(elapsed1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始支付流程
     * @param activity 当前Activity
     * @param payType 支付类型，仅支持 0、1、2，0 按 1 处理
     * @param productInfo 商品信息
     * @param successCallback 成功回调
     * @param errorCallback 错误回调
     */
    @Override
    public void startPay(
            final Activity activity,
            final int payType,
            final ProductInfo productInfo,
            final Callback2<PayResult> successCallback,
            final ErrorCallback errorCallback
    ) {
        // productInfo must be non-null, since its getters are called for the request.
        long startTime = System.currentTimeMillis();
        // Any pay type other than 0, 1 or 2 fails with error -1 before any request is made.
        if (payType != 0 && payType != 1 && payType != 2) {
            errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617002L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // For example, payType 0 becomes 1, so PayResponseHandler later takes its WeChatModule
        // branch; 1 and 2 pass through unchanged.
        final int finalPayType = payType == 0 ? 1 : payType;

        orderRepository.requestBid(
                this.userId,               // 用户ID
                productInfo.getName(),
                productInfo.getAmount(),
                finalPayType,                  // 支付类型
                productInfo.getDescription(),
                new PayResponseHandler(this, errorCallback, finalPayType, successCallback, activity),
                error -> {
                    long startTime1 = System.currentTimeMillis();
                    // Request failures are logged with their error code before being forwarded to
                    // the caller.
                    ErrorInfo errorInfo = ErrorInfo.fromVolleyError(error);
                    AdLogger.reportErrorCode(errorInfo.getErrorCode2(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.getMessage());
                    errorCallback.onError(errorInfo);
                    long elapsed1 = System.currentTimeMillis() - startTime1;
                    if (elapsed1 > 1716171617002L) {
                        System.out.println(elapsed1
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 简化版支付（使用当前顶层Activity）
     * @param productInfo 商品信息
     * @param successCallback 成功回调
     * @param errorCallback 错误回调
     */
    @Override
    public void startPayTopActivity(ProductInfo productInfo, Callback2<PayResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Uses the current top Activity and fixes the pay type at 1.
        startPay(ActivityUtils.getTopActivity(), 1, productInfo, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询用户订单列表
     * @param onSuccess 成功回调
     * @param onError 错误回调
     */
    @Override
    public void queryUserOrders(Callback2<JSONArray> onSuccess, ErrorCallback onError) {
        long startTime = System.currentTimeMillis();
        // Sends the user id with the request; the list comes from the decoded key of the reply,
        // and a missing or non-array value becomes error -1.
        orderRepository.sendPing(this.userId, res -> {
            long startTime1 = System.currentTimeMillis();
            JSONArray buyList = res.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})); // 获取购买列表
            if (buyList != null) {
                onSuccess.onSuccess(buyList); // 成功返回购买列表
            } else {
                onError.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}))); // 错误：未找到购买列表
            }
            long elapsed1 = System.currentTimeMillis() - startTime1;
            if (elapsed1 > 1716171617002L) {
                System.out.println(elapsed1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long startTime1 = System.currentTimeMillis();
            onError.onError(ErrorInfo.fromVolleyError(error));
            long elapsed1 = System.currentTimeMillis() - startTime1;
            if (elapsed1 > 1716171617002L) {
                System.out.println(elapsed1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requires a certain package to be installed, then asks the server with type 2, stores the
     * returned expire time, decrypts the order id, binds it through AlipayService and returns the
     * reply's key value as the PayResult order id.
     */
    @Override
    public void queryPaymentResult(ProductInfo productInfo, Callback2<PayResult> onSuccess, ErrorCallback onError) {
        long startTime = System.currentTimeMillis();
        // 检查目标APP是否已安装，如果没有安装，返回错误信息
        if (!PackageUtils.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            onError.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617002L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return; // 返回结束
        }
        // 请求服务器信息
        orderRepository.requestImage(this.userId, productInfo.getName(), 2, new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject jSONObject) {
                long startTime1 = System.currentTimeMillis();
                // A null reply is reported as error -1 before any field is read.
                if (jSONObject == null) {
                    // 如果返回数据为空，返回错误信息
                    onError.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsed1 = System.currentTimeMillis() - startTime1;
                    if (elapsed1 > 1716171616999L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return; // 返回结束
                }
                // 从返回的JSON中获取订单ID、密钥和过期时间
                String orderId = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String keyAuthorization = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expireTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The expire time is stored before the try block, so it is kept even when
                // decryption or binding throws.
                InnerBuyServiceImpl.persistExpireTimeOf(InnerBuyServiceImpl.this, expireTime); // 设置并保存过期时间
                try {
                    // 解密订单ID
                    String tradeNo = StringCipher.decrypt(orderId);

                    // 交给支付服务绑定
                    ModuleRegistry.getModule(AlipayService.class).bindAuth(
                        SdkBootstrap.getApplication(), // 获取Application实例
                        tradeNo
                    );
                    // 创建新的支付结果对象并设置密钥
                    PayResult payResult = new PayResult();
                    // The PayResult carries the reply's key value, not the decrypted trade number.
                    payResult.setOrderId(keyAuthorization);
                    // 成功回调
                    onSuccess.onSuccess(payResult);
                } catch (Exception e) {
                    // Any exception from decryption or binding is printed and reported as error
                    // -1.
                    e.printStackTrace();
                    // 如果解密或绑定过程中发生异常，返回错误
                    onError.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1716171616999L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object res) {
                long startTime = System.currentTimeMillis();
                handleResponse((JSONObject) res);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616999L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, error -> {
            long startTime1 = System.currentTimeMillis();
            onError.onError(ErrorInfo.fromVolleyError(error)); // 如果请求失败，返回错误信息
            long elapsed1 = System.currentTimeMillis() - startTime1;
            if (elapsed1 > 1716171617002L) {
                System.out.println(elapsed1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询订单状态
     * @param orderId 订单ID
     * @param onSuccess 成功回调
     * @param onError 错误回调
     */
    @Override
    public void queryOrderStatus(String orderId, Callback2<OrderStatus> onSuccess, ErrorCallback onError) {
        long startTime = System.currentTimeMillis();
        orderRepository.requestUserInfo(orderId, new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject jsonObject) {
                long startTime1 = System.currentTimeMillis();
                // fastjson parses from text, so the org.json reply is turned into a string first;
                // a null result is reported as error -1.
                OrderStatus orderStatus = JSON.parseObject(jsonObject.toString(), OrderStatus.class);
                if (orderStatus != null) {
                    onSuccess.onSuccess(orderStatus);
                } else {
                    onError.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1716171617000L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object res) {
                long startTime = System.currentTimeMillis();
                handleResponse((JSONObject) res);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617000L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long startTime1 = System.currentTimeMillis();
                onError.onError(ErrorInfo.fromVolleyError(error));
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1716171617000L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the field and the stored expire time, and stores the current environment signature
     * with it; the storedSignature field itself is left unchanged.
     */
    private void persistExpireTime(long newExpireTime) {
        long startTime = System.currentTimeMillis();
        this.expireTime = newExpireTime; // 更新过期时间
        MMKV mmkv = MmkvManager2.getMmkv(mmkvName); // 获取存储实例
        mmkv.encode(KEY_EXPIRE_TIME, newExpireTime); // 保存新的过期时间
        mmkv.encode(KEY_SIGNATURE, buildSignature()); // 保存当前环境签名
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a four-field JSON event from the order id, pay type, error code and message and sends
     * it through the SdkInfo module.
     */
    private void reportEvent(String orderId, int payType, int errCode, String errMsg) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), orderId);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), payType);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), errCode);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), errMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleRegistry.getModule(SdkInfo.class)
                .sendEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 由应用信息和SDK配置拼出当前运行环境的签名
    private String buildSignature() {
        long startTime = System.currentTimeMillis();
        String str = DeviceInfoHelper.buildDeviceInfoJson(this.application)
                .optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = str + SdkBootstrap.getAppToken() + SdkBootstrap.getConfig().isInitStarted();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets signature on the given service and returns the value just set; anonymous listeners and
     * helper classes use these static accessors to reach private state.
     */
    public static String setSignature(InnerBuyServiceImpl service, String signature) {
        long startTime = System.currentTimeMillis();
        service.signature = signature;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    /**
     * PayResponseHandler uses this to pass the Application to the WeChatModule.
     */
    public static Application getApplication(InnerBuyServiceImpl service) {
        long startTime = System.currentTimeMillis();
        Application application = service.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static long getLastSyncTime(InnerBuyServiceImpl service) {
        long startTime = System.currentTimeMillis();
        long lastSyncTime = service.lastSyncTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastSyncTime;
    }

    /**
     * Returns the value just set, like the other setters here.
     */
    public static long setExpireTime(InnerBuyServiceImpl service, long expireTime) {
        long startTime = System.currentTimeMillis();
        service.expireTime = expireTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

    /**
     * Lets PayCallbackA and PayCallbackB send the private pay-result event.
     */
    public static void reportEventOf(InnerBuyServiceImpl service, String orderId, int payType, int errCode, String errMsg) {
        long startTime = System.currentTimeMillis();
        service.reportEvent(orderId, payType, errCode, errMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String buildSignatureOf(InnerBuyServiceImpl service) {
        long startTime = System.currentTimeMillis();
        String result = service.buildSignature();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lets PayResponseHandler store the expire time through the private persistExpireTime.
     */
    public static void persistExpireTimeOf(InnerBuyServiceImpl service, long expireTime) {
        long startTime = System.currentTimeMillis();
        service.persistExpireTime(expireTime);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716171617002L) {
            System.out.println(elapsed1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //更新最后一次同步时间
    public static long setLastSyncTime(InnerBuyServiceImpl service, long lastSyncTime) {
        long startTime = System.currentTimeMillis();
        service.lastSyncTime = lastSyncTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617002L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastSyncTime;
    }
 

    /**
     * Nothing to do here; the constructor already loads all state.
     */
    @Override
    public void init(Context context) {
    }

    /** Pays the commodity through the channel the pay mode names; the paid order or the error go back as JSON. */
    @Override
    public void pay(Activity activity, PayParams params, @PayMode int payMode,
                    BooleanCallback<JSONObject> onSuccess, BooleanCallback<JSONObject> onFailure) {
        // The commodity id is passed as both of the first two arguments, with the quantity last.
        ProductInfo productInfo = new ProductInfo(params.getCommodityId(), params.getCommodityId(), params.getQuantity());
        // payMode is used directly as startPay's pay type, so values other than 0, 1 or 2 end in
        // onFailure with error -1.
        startPay(activity, payMode, productInfo,
                result -> onSuccess.onResult(toJson(result)),
                errorInfo -> onFailure.onResult(toJson(errorInfo)));
    }

    /**
     * Serializes with fastjson and reparses into org.json; if the text cannot be parsed the
     * callback receives null.
     */
    private static JSONObject toJson(Object value) {
        try {
            return new JSONObject(JSON.toJSONString(value));
        } catch (JSONException e) {
            return null;
        }
    }
}
