// Stand-in for AppLovin's ad SDK, whose ads come from AppLovin's servers: only the members that the app
// calls, named as in the SDK. A load answers at once with an ad; nothing is fetched.
package com.applovin.sdk

import android.content.Context

class AppLovinSdk private constructor() {
    val adService = AppLovinAdService()

    companion object {
        private val instance = AppLovinSdk()

        // Empty here, unlike the SDK, which starts its setup on this call.
        @JvmStatic
        fun initializeSdk(context: Context) {}

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}

class AppLovinAdSize private constructor() {
    companion object {
        @JvmField
        val INTERSTITIAL = AppLovinAdSize()
    }
}

class AppLovinAd

interface AppLovinAdLoadListener {
    fun adReceived(ad: AppLovinAd)
    fun failedToReceiveAd(errorCode: Int)
}

class AppLovinAdService {
    fun loadNextAd(size: AppLovinAdSize, listener: AppLovinAdLoadListener) = listener.adReceived(AppLovinAd())
}
