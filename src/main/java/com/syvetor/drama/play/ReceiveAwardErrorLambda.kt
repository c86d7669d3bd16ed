/*
 * Error callback for the ad reward request; its body is empty, so the message is ignored.
 */
package com.syvetor.drama.play

object ReceiveAwardErrorLambda : Function1<String, Unit> {
    override fun invoke(message: String) {
    }

}
