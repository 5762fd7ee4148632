// Stand-in for a piece of the myTarget ads SDK, which no registry serves: only the members that
// com.my.target.ab calls.
package com.my.target;

import android.content.Context;

import com.my.target.common.models.ImageData;

import java.util.ArrayList;
import java.util.List;

/** The SDK's image preloader: no network here, it keeps the images it was asked to load. */
public class iw {

    public static final List<ImageData> loaded = new ArrayList<>();

    private final List<ImageData> images;

    private iw(List<ImageData> images) {
        this.images = images;
    }

    public static iw e(List<ImageData> images) {
        return new iw(images);
    }

    public void P(Context context) {
        loaded.addAll(images);
    }
}
