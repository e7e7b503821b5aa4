package com.gartevan.sdk.mobad;

/**
 * The ad networks a build can be made for; this app holds the UC one only.
 */
public enum LocalParamsType {
    OPPO, VIVO, F4399, GDT, MEIZU, UC
}
