// Stand-in for a piece of the myTarget ads SDK, which no registry serves: only the members that
// com.my.target.ab calls.
package com.my.target;

import android.util.Log;

/** The SDK's log. */
public final class ah {

    private ah() {}

    public static void a(String message) {
        Log.d("MyTarget", message);
    }
}
