/*
 * Hands the presenter's unlock value text to the callback it receives, calling that callback once
 * per invoke and doing nothing else.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

class RadarRedpackLambda1(val owner: DramaPlayActivity) : Lambda<Unit>(1), Function1<Function1<String?, Unit>, Unit> {
    override operator fun invoke(callback: Function1<String?, Unit>) {
        run {
            callback.invoke(
                owner.presenter
                    .getUnlockValueText()
            )
        }
    }
}
