/*
 * Global Ads and SdkX resolve once, lazily, to the injected component or to an empty fallback
 * object, so injection must happen before first access because the lazy value is cached.
 */
package com.ixtafen.sdkx

val Ads: AdsComponent by lazy {
    adsComponent ?: object : AdsComponent {}
}

@InternalApi
fun injectAdsComponent(component: AdsComponent) {
    adsComponent = component
}
internal var adsComponent: AdsComponent? = null


val SdkX: SdkXComponent by lazy {
    sdkXComponent ?: object : SdkXComponent {}
}


@InternalApi
fun injectSdkXComponent(component: SdkXComponent) {
    sdkXComponent = component
}
internal var sdkXComponent: SdkXComponent? = null
