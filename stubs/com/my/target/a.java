// Stand-in for a piece of the myTarget ads SDK, which no registry serves: only the members that
// com.my.target.ab calls.
package com.my.target;

/** The ad request's configuration: slot, cache period and image cache policy. */
public class a {

    private final int slotId;

    private final long cachePeriod;

    private final int cachePolicy;

    public a(int slotId, long cachePeriod, int cachePolicy) {
        this.slotId = slotId;
        this.cachePeriod = cachePeriod;
        this.cachePolicy = cachePolicy;
    }

    public int getSlotId() {
        return slotId;
    }

    public long getCachePeriod() {
        return cachePeriod;
    }

    public int getCachePolicy() {
        return cachePolicy;
    }
}
