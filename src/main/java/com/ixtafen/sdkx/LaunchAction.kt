package com.ixtafen.sdkx

/**
 * A step of SdkXComponent.launchFlow.
 */
enum class LaunchAction {
    CHECK_GAME_TIME,
    PRIVACY_POLICY
}
