/*
 * Holds a rectangle as its top-left x and y with width w and height h, all 0 until set.
 */
package com.syvetor.drama.web

/**
 * 网页声明的可触摸区域 (dp): 左上角坐标与宽高
 */
class DisableTouchAreaBean {
    var x: Float = 0f
    var y: Float = 0f
    var w: Float = 0f
    var h: Float = 0f
}
