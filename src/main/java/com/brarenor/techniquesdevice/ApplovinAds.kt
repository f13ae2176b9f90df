/*
 * Requests an interstitial ad from the AppLovin SDK for the activity kept at construction. When
 * the ad arrives and the action is exactly "show", it is displayed over that activity; any other
 * action loads the ad and then drops it.
 */
package com.brarenor.techniquesdevice

import android.app.Activity
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

/**
 * Interstitial ads over the given activity. The constructor only keeps the activity, since it runs
 * before the activity's onCreate.
 */
class ApplovinAds(private val activity: Activity) {

    /**
     * Asks the SDK for an interstitial; with "show", shows it over the activity when it arrives.
     */
    fun load_Applovin_Interstitial(action: String) {
        val sdk = AppLovinSdk.getInstance(activity)
        sdk.adService.loadNextAd(AppLovinAdSize.INTERSTITIAL, object : AppLovinAdLoadListener {
            override fun adReceived(ad: AppLovinAd) {
                if (action == "show") AppLovinInterstitialAd.create(sdk, activity).showAndRender(ad)
            }

            // A failed load is dropped silently: nothing is retried, logged or shown.
            override fun failedToReceiveAd(errorCode: Int) {}
        })
    }
}
