/*
 * Gives an ad module its identity: a name produced by StringDecoder and the fixed code 3001, on
 * top of the inherited ContentInitializer behaviour.
 */
package com.talratra.guang.content.base;

import unnamed.AdModule;
import unnamed.ContentInitializer;
import unnamed.StringDecoder;

public final class ContentBaseModule extends ContentInitializer implements AdModule {

    @Override
    public String codeName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getCode() {
        return 3001;
    }
}
