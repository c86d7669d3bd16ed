/*
 * An ARouter provider contract: a boolean switch for showing case numbers, and a catalogue load
 * that hands a DramaInfo list to a Kotlin Function1 callback instead of returning it.
 */
package com.syvetor.basis.componentprovider;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.DramaInfo;

/** Drama catalogue switches and loading. */
public interface IDramaComponent extends IProvider {
    boolean isShowCaseNumber();

    void loadDramas(Context context, Function1<List<DramaInfo>, Unit> callback);
}
