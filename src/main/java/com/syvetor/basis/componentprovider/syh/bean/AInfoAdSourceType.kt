package com.syvetor.basis.componentprovider.syh.bean

/** Kind of an ad, with the number the server and the reports use for it. */
enum class AInfoAdSourceType(val type: Int) {
    OTHER(0),
    SPLASH(1),
    BANNER(2),
    FEED(3),
    INTERACTION(4),
    FULL_VIDEO(5),
    REWARD_VIDEO(6),
    NOTIFICATION(7),
    ERROR(-1)
}
