/*
 * A stateless singleton Boolean handler; invoke ignores its argument and does nothing.
 */
package com.syvetor.drama.datacenter

internal object DataCenterGetDramaIndexByCacheCallback : Function1<Boolean, Unit> {
    @Override
    override fun invoke(p1: Boolean) {
    }
}
