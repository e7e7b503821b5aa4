package cn.sirius.nga.properties;

/**
 * Stand-in for the channel's ad network, which no registry serves.
 */
public interface NGABannerListener extends NGAdListener {
}
