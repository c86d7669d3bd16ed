/*
 * Error callback with an empty body, so any message passed in is ignored.
 */
package com.syvetor.drama.play

object ReceiveAwardNewUserErrorLambda : Function1<String, Unit> {
    override fun invoke(message: String) {
    }

}
