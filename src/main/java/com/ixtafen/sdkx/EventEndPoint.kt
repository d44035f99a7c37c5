package com.ixtafen.sdkx

/**
 * The analytics service an event or user property is sent to.
 */
enum class EventEndPoint {
    YF,
    UMENG,
    ADJUST
}
