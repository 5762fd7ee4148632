/*
 * Runs on a parsed dj object before it is returned, in two independent steps. If the config's
 * cache period is positive, nativeAd.bd() is false and nativeAd.cm() is non-null, it stores cm()'s
 * string form under the config's slot id through iu. Then, for cache policy 0 or 1, it collects
 * every non-null icon of every card from cc() and passes them to iw, which is given the context.
 * The object passed in is the one returned.
 */
package com.my.target;

import android.content.Context;

import com.my.target.common.models.ImageData;

import java.util.ArrayList;

public class ab extends d<dj>
{

	/**
	 * The only way to get an instance, because the constructor is private; each call creates a new
	 * object.
	 */
	public static ab m()
	{
		return new ab();
	}

	private ab()
	{}

	@Override
	public dj a(dj nativeAd, a adConfig, Context context)
	{
		// All three conditions must hold; the null check on cm() also protects the toString() call
		// below.
		if (adConfig.getCachePeriod() > 0 && !nativeAd.bd() && nativeAd.cm() != null)
		{
			iu cache = iu.N(context);
			int currentSlot = adConfig.getSlotId();
			// When iu.N returns null, nothing is stored and only a message naming the slot id is
			// logged; image loading below still runs.
			if (cache != null) {
				cache.a(currentSlot, nativeAd.cm().toString(), false);
			} else {
				ah.a("unable to open disk cache and save data for slotId " + currentSlot);
			}
		}

		int cachePolicy = adConfig.getCachePolicy();
		// Any other policy value skips image loading entirely.
		if (cachePolicy == 0 || cachePolicy == 1)
		{
			// Collect every icon that is present and preload them all
			ArrayList<ImageData> imageDataList = new ArrayList<>();
			for (cy card : nativeAd.cc())
			{
				ImageData statusIcon = card.getStatusIcon();
				ImageData coinsIcon = card.getCoinsIcon();
				ImageData gotoAppIcon = card.getGotoAppIcon();
				ImageData mainImageData = card.getIcon();
				ImageData labelIcon = card.getLabelIcon();
				ImageData bubbleIcon = card.getBubbleIcon();
				ImageData itemHighlightIcon = card.getItemHighlightIcon();
				ImageData crossNotifIcon = card.getCrossNotifIcon();
				if (statusIcon != null){
					imageDataList.add(statusIcon);
				}
				if (coinsIcon != null){
					imageDataList.add(coinsIcon);
				}
				if (gotoAppIcon !=null){
					imageDataList.add(gotoAppIcon);
				}
				if (mainImageData !=null){
					imageDataList.add(mainImageData);
				}
				if (labelIcon !=null){
					imageDataList.add(labelIcon);
				}
				if (bubbleIcon != null) {
					imageDataList.add(bubbleIcon);
				}
				if (itemHighlightIcon != null) {
					imageDataList.add(itemHighlightIcon);
				}
				if (crossNotifIcon != null) {
					imageDataList.add(crossNotifIcon);
				}
			}

			// This check means iw is never called when no card has an icon, or when cc() has no
			// cards.
			if (imageDataList.size() > 0)
			{
				iw imageLoader = iw.e(imageDataList);
				imageLoader.P(context);
			}
		}

		return nativeAd;
	}


}
