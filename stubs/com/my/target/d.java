// Stand-in for a piece of the myTarget ads SDK, which no registry serves: only the members that
// com.my.target.ab calls.
package com.my.target;

import android.content.Context;

/** An ad result processor: works on a loaded ad before it is handed on. */
public abstract class d<T> {

    public abstract T a(T ad, a adConfig, Context context);
}
