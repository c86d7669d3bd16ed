/*
 * Callback on a string whose body is empty, so any message passed in is dropped.
 */
package com.syvetor.drama.play

internal object AddMovieTicketByOverHandler : (String) -> Unit {
    override fun invoke(it: String) {
        // 此处不处理
    }
}
