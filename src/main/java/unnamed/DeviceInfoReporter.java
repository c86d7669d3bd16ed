package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Posts this device's information to the SDK server; the answer is the app's start configuration
 * (the session settings).
 */
public class DeviceInfoReporter extends BaseApiClient2 {

    public DeviceInfoReporter(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void uploadDeviceInfo(Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().setUrl(url)
                .setParams(DeviceInfoHelper.buildDeviceInfoJson(mContext))
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build()
                .sendSigned();
    }
}
