/*
 * Adds a fixed amount to the reported experience, then reports the new total and the level that
 * follows from it.
 */
package com.syvetor.drama.datacenter

import unnamed.BiCallback

internal class AddUserExpCallback(
    private val addExp: Long,
    private val center: DataCenter
) : BiCallback<Long, Int, Unit> {

    override fun invoke(exp: Long, level: Int) {
        val newExp = exp + addExp
            center.getExpRangeForLv(level) {
                // Reaching the range's second value raises the level by one; a null range never
                // raises it.
                val isUpgrade = it?.let {
                    newExp >= it.second
                } ?: false
                center.reportStatus(
                    newExp, if (isUpgrade) level + 1 else level
                )
            }
    }
}
