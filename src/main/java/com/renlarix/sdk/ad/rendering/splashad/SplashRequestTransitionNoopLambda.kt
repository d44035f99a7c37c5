/*
 * Callable transition step whose invocation does nothing and returns Unit.
 */
package com.renlarix.sdk.ad.rendering.splashad

internal object SplashRequestTransitionNoopLambda : () -> Unit {
    override fun invoke() = Unit
}
