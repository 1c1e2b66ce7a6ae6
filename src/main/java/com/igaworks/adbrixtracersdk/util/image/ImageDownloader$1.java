/*
 * A Runnable that, when run, gives its stored callable and callback to a new AsyncExecutor and
 * starts it with no arguments. Any exception raised while setting up or starting it is only
 * printed.
 */
package com.igaworks.adbrixtracersdk.util.image;

import java.util.concurrent.Callable;

class ImageDownloader$1 implements Runnable {
	
	private final Callable callable; 
	private final ImageDownloadAsyncCallback callback; 
	
	final ImageDownloader imageDownloader;
	
	ImageDownloader$1 (ImageDownloader imageDownloader,Callable callable,ImageDownloadAsyncCallback callback) {
		this.imageDownloader = imageDownloader;
		this.callable = callable;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		
		try
		{
			AsyncExecutor asyncExecutor = new AsyncExecutor();
			asyncExecutor.setCallable(this.callable);
			asyncExecutor.setCallback(this.callback);
			
			asyncExecutor.execute(new Void[0]);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		
	}
}
