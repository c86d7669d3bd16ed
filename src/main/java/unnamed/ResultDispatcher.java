/*
 * Delivers a bid outcome to a BidCallback on the main thread. dispatchSuccess passes a typed
 * result to onSuccess, and dispatchFailure passes a message string to onFailure. Each wraps the
 * call in a Runnable handed to HandlerUtils.runOnMainThread, and a null callback is skipped
 * without error. Both the outer call and the posted Runnable print their elapsed milliseconds past
 * a threshold.
 */
package unnamed;

import java.io.PrintStream;

public class ResultDispatcher {
   /**
    * Only the callback is null-checked. The result reaches onSuccess unchanged even when it is
    * null.
    */
   public static <T> void dispatchSuccess(final BidCallback<T> callback, final T result) {
      long startTime = System.currentTimeMillis();
      if(callback != null) {
         Runnable task = new Runnable() {
            @Override
            public void run() {
               long runStart = System.currentTimeMillis();
               // The callback runs inside the Runnable, so its time counts toward runElapsed and
               // not toward the outer elapsed value.
               callback.onSuccess(result);
               long runThreshold = 1716171617402L;
               long runElapsed = System.currentTimeMillis() - runStart;
               if(runElapsed > runThreshold) {
                  PrintStream out = System.out;
                  StringBuilder builder = new StringBuilder();
                  out.println(builder.append(runElapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
               }

            }
         };
         HandlerUtils.runOnMainThread(task);
      }

      long threshold = 1716171617403L;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > threshold) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

   }

   /**
    * The raw BidCallback type lets this failure path accept a callback of any result type.
    */
   public static void dispatchFailure(final BidCallback callback, final String message) {
      long startTime = System.currentTimeMillis();
      if(callback != null) {
         Runnable task = new Runnable() {
            @Override
            public void run() {
               long runStart = System.currentTimeMillis();
               // message is passed as given, null included, and the callback decides how to handle
               // it.
               callback.onFailure(message);
               long runThreshold = 1716171617402L;
               long runElapsed = System.currentTimeMillis() - runStart;
               if(runElapsed > runThreshold) {
                  PrintStream out = System.out;
                  StringBuilder builder = new StringBuilder();
                  out.println(builder.append(runElapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
               }

            }
         };
         HandlerUtils.runOnMainThread(task);
      }

      long threshold = 1716171617403L;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > threshold) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

   }
}
