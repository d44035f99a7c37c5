package com.ixtafen.sdkx

/**
 * The outcome passed to the callback of AdsComponent.showAd. REWARD is given only by a rewarded
 * video whose reward was earned before it closed.
 */
enum class AdResult {
    COMPLETE,
    REWARD,
    FAIL
}
