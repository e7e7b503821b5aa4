package cn.sirius.nga.properties;

/**
 * Stand-in for the channel's ad network, which no registry serves: what every ad answers.
 */
public interface NGAdListener {
    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);

    void onShowAd();

    void onCloseAd();

    void onClickAd();

    void onErrorAd(int code, String msg);
}
