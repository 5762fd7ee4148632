// Stand-in for a piece of the myTarget ads SDK, which no registry serves: only the members that
// com.my.target.ab calls.
package com.my.target.common.models;

/** An image of an ad, by its address. */
public class ImageData {

    public final String url;

    public ImageData(String url) {
        this.url = url;
    }
}
