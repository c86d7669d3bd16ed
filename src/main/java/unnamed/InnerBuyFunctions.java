/*
 * Joins AppModule and FunctionInnerBuy into one interface and adds one constant, which
 * StringDecoder computes when the interface is initialized.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyFunctions extends AppModule, FunctionInnerBuy {

    String encodedString = StringDecoder.decode(
            new byte[]{},
                new byte[]{}
    );
}
