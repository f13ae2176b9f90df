// Stand-in for AppLovin's interstitial view: showing an ad logs a line (tag AppLovin) naming the activity
// under it; there is no ad and no UI.
package com.applovin.adview

import android.content.Context
import android.util.Log
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinSdk

class AppLovinInterstitialAdDialog(private val context: Context) {
    fun showAndRender(ad: AppLovinAd) {
        Log.i("AppLovin", "interstitial shown over ${context.javaClass.simpleName}")
    }
}

object AppLovinInterstitialAd {
    @JvmStatic
    fun create(sdk: AppLovinSdk, context: Context) = AppLovinInterstitialAdDialog(context)
}
