package com.gartevan.game;

/**
 * Static entry points for each ad placement, so callers need no instance.
 */
public class AdsManager
{
    public static void PlayVideoAd() {
    }
    
    public static void PlayInteractionAd() {
    }
    
    public static void PlayBannerAd() {
    }
    
    public static void RemoveBannerAd() {
    }
}
