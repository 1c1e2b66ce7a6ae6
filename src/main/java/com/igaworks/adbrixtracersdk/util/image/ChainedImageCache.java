/*
 * Keeps an ordered list of image caches that act as one cache. Writes and clears go to every cache
 * in the list. A read tries the caches in order and copies a found bitmap back into each earlier
 * cache that missed it.
 */
package com.igaworks.adbrixtracersdk.util.image;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChainedImageCache implements ImageCache {
	
	/**
	 * Order matters: reads try these caches from first to last.
	 */
	private List<ImageCache> chain;

	public ChainedImageCache(List<ImageCache> chain) {
		this.chain = chain;
	}

	@Override
	public void addBitmap(String key, Bitmap bitmap) {
		List<ImageCache> imageCaches = this.chain;
		for (ImageCache cache : imageCaches) {
			cache.addBitmap(key, bitmap);
		}
	}
	
	
	@Override
	public void addBitmap(String key, File bitmapLocation) {
		List<ImageCache> imageCaches = this.chain;
		for (ImageCache cache : imageCaches) {
			cache.addBitmap(key, bitmapLocation);
		}
	}


	@Override
	final public void clear() {
		List<ImageCache> imageCaches = this.chain;
		for (ImageCache cache : imageCaches) {
			cache.clear();
		}		
	}

	@Override
	final public Bitmap getBitmap(final String key) {
		
		Bitmap returnBitmap = null;

		try 
		{
			List<ImageCache> nonEvaluatedCaches = new ArrayList<ImageCache>();
			
			List<ImageCache> imageCaches = this.chain;
			
			for (ImageCache cache : imageCaches) 
			{
				returnBitmap = cache.getBitmap(key);
				// stop at the first cache that already holds the bitmap
				if (returnBitmap != null) 
				{ 
					break; 
				}
				// Collects the caches that missed, in chain order. For example, with chain [A, B],
				// if A misses and B hits, only A gets the bitmap below.
				nonEvaluatedCaches.add(cache);
			}
			
			if(returnBitmap == null)
			{ 
				return null; 
			}
			
			// add returned bitmap to all of the previous caches
			if (!nonEvaluatedCaches.isEmpty()) 
			{				
				List<ImageCache> nonEvaluatedImageCaches = nonEvaluatedCaches;
				
				for (ImageCache cache : nonEvaluatedImageCaches) 
				{
					cache.addBitmap(key, returnBitmap);
				}
			}
		}
		catch(Exception e)
		{
			// If a lookup throws, null is returned. If a refill throws, the bitmap already found
			// is still returned.
			e.printStackTrace();
		}

			
		return returnBitmap;
	}
	

}
