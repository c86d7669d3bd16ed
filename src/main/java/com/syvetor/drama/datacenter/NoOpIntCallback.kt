/*
 * An (Int) -> Unit that ignores its argument and does nothing.
 */
package com.syvetor.drama.datacenter

object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {} // 总是 no-op
}
