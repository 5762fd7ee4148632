// Stand-in for a piece of the myTarget ads SDK, which no registry serves: only the members that
// com.my.target.ab calls.
package com.my.target;

import org.json.JSONObject;

import java.util.List;

/** The appwall ad: its raw JSON, whether it came from the cache, and its cards. */
public class dj {

    private final JSONObject raw;

    private final boolean fromCache;

    private final List<cy> cards;

    public dj(JSONObject raw, boolean fromCache, List<cy> cards) {
        this.raw = raw;
        this.fromCache = fromCache;
        this.cards = cards;
    }

    public boolean bd() {
        return fromCache;
    }

    public JSONObject cm() {
        return raw;
    }

    public List<cy> cc() {
        return cards;
    }
}
