package com.syvetor.drama.main

import unnamed.AdController
import unnamed.UserInfoResponse

/**
 * 取到快速广告配置后开始加载广告
 */
class ControllerConfigCallback(private val adController: AdController) : (UserInfoResponse.FastAdConfig?) -> Unit {
    override fun invoke(config: UserInfoResponse.FastAdConfig?) {
        adController.loadAdWithDefaultTimeout()
    }
}
