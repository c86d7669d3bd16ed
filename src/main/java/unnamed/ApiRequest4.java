/*
 * Subclass of BaseApiClient2 bound to one endpoint. getFunName returns a fixed name string.
 * postJson resolves the endpoint URL through the inherited getUrl and submits the JSON body
 * through the inherited request builder, passing both listeners along. Each method times its own
 * body and prints the elapsed milliseconds only when that time exceeds a fixed bound.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class ApiRequest4 extends BaseApiClient2 {
  private final String label = CString.decrypt(new byte[]{}, new byte[]{});

  public ApiRequest4(Context context) {
    super(context);
  }

  @Override
  public String getFunName() {
    // elapsed-time check
    long startTime = System.currentTimeMillis();
    String funName = CString.decrypt(new byte[]{}, new byte[]{});
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716171617335L) {
      System.out.println(elapsed + CString.decrypt(new byte[]{}, new byte[]{}));
    }
    return funName;
  }

  public void postJson(@NonNull JSONObject jsonObject, ApiResponse.SuccessListener<JSONObject> successListener, ApiResponse.ErrorListener errorListener) {
    long startTime = System.currentTimeMillis();
    String url = getUrl(CString.decrypt(new byte[]{}, new byte[]{}), CString.decrypt(new byte[]{}, new byte[]{}));
    // method(1) is set together with a JSON body. postJson returns once submit() returns, and any
    // result reaches the caller only through the listeners.
    requestBuilder().url(url).jsonBody(jsonObject).successListener(successListener).errorListener(errorListener).method(1).build().submit();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716171617335L) {
      System.out.println(elapsed + CString.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  public void logEvent(int eventId, String socketPage, String extraData, String endReason, String exFunName, ApiResponse.SuccessListener<JSONObject> successListener, ApiResponse.ErrorListener errorListener) {
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716171617335L) {
      System.out.println(elapsed + CString.decrypt(new byte[]{}, new byte[]{}));
    }
  }
}
