/*
 * Builds a fixed chain of four handlers once, when the class loads, and hands each target string
 * to its head. The call returns whatever boolean the chain's tryHandle gives back.
 */
package unnamed;

import android.content.Context;

public class CheckChain {

    private static ChainHandler chain;

    static {
        chain = new WebJumpHandler();
        ChainHandler responseChecker = new ResponseChecker();
        // Each setNext call links the next handler, giving the order web jump, response check,
        // default policy, deep link.
        chain.setNext(responseChecker);

        ChainHandler defaultPolicy = new DefaultPolicy();
        responseChecker.setNext(defaultPolicy);
        defaultPolicy.setNext(new DeepLinkHandler());
    }

    public static boolean passesChain(Context context, String target) {
        long mili21111=System.currentTimeMillis();
        boolean result = chain.tryHandle(context, target);
        long mili21112=System.currentTimeMillis();
        if(mili21112-mili21111>1716171616431L)
        System.out.println(mili21112-mili21111+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
