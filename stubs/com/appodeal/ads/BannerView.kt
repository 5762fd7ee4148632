// Stand-in for the Appodeal ads SDK (com.appodeal.ads), which no registry serves: only the members
// that jads calls. An ads network is not rebuilt: an empty view where the banner would be.
package com.appodeal.ads

import android.content.Context
import android.widget.FrameLayout

class BannerView(context: Context) : FrameLayout(context)
