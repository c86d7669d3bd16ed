/*
 * An empty singleton handler: invoke takes a Boolean and has no effect.
 */
package com.syvetor.drama.datacenter

internal object DataCenterMemberUserWhetherItWorksCallback : Function1<Boolean, Unit> {
    @Override
    override fun invoke(b: Boolean) {
    }
}
