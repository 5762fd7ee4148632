// Stand-in for a piece of the myTarget ads SDK, which no registry serves: only the members that
// com.my.target.ab calls.
package com.my.target;

import com.my.target.common.models.ImageData;

/** An appwall card and its icons; any icon may be missing. */
public class cy {

    public ImageData statusIcon;
    public ImageData coinsIcon;
    public ImageData gotoAppIcon;
    public ImageData icon;
    public ImageData labelIcon;
    public ImageData bubbleIcon;
    public ImageData itemHighlightIcon;
    public ImageData crossNotifIcon;

    public ImageData getStatusIcon() {
        return statusIcon;
    }

    public ImageData getCoinsIcon() {
        return coinsIcon;
    }

    public ImageData getGotoAppIcon() {
        return gotoAppIcon;
    }

    public ImageData getIcon() {
        return icon;
    }

    public ImageData getLabelIcon() {
        return labelIcon;
    }

    public ImageData getBubbleIcon() {
        return bubbleIcon;
    }

    public ImageData getItemHighlightIcon() {
        return itemHighlightIcon;
    }

    public ImageData getCrossNotifIcon() {
        return crossNotifIcon;
    }
}
