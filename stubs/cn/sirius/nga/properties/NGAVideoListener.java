package cn.sirius.nga.properties;

/**
 * Stand-in for the channel's ad network, which no registry serves: a video also answers when it
 * was watched to the end.
 */
public interface NGAVideoListener extends NGAdListener {
    void onCompletedAd();
}
