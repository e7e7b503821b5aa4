/*
 * Static facade that forwards each ad request, with no arguments, to the matching AdsHelper
 * method, keeping no state of its own.
 */
package com.gartevan.game;

import com.gartevan.game.helper.AdsHelper;

public class AdsManager
{
    public static void PlayVideoAd() {
        AdsHelper.PlayVideoAd();
    }
    
    public static void PlayInteractionAd() {
        AdsHelper.PlayInteractionAd();
    }
    
    public static void PlayBannerAd() {
        AdsHelper.ShowBannerAd();
    }
    
    public static void RemoveBannerAd() {
        AdsHelper.RemoveBannerAd();
    }
}
