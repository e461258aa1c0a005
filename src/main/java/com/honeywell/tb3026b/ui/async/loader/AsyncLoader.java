/*
 * Runs a UI's loading work on its own thread while a progress dialog owned by that UI is shown.
 * The dialog opens at 0, is set to 100 when loading returns normally, and is closed in every case.
 * The UI is handed the loader so it can report progress and check isAborted.
 */
package com.honeywell.tb3026b.ui.async.loader;

import javax.baja.ui.BWidget;

public class AsyncLoader extends Thread
{
	private BLoadingProgressBar bar;
	private IAsyncLoadableUI ui;
	/**
	 * Volatile, so a flag set by abort on another thread is seen by the loading thread.
	 */
	private volatile boolean abort;

	public void run()
	{
		try
		{
			bar.open();

			bar.setProgress(0);

			ui.doLoadUIAsync(this);

			bar.setProgress(100);
		}
		finally
		{
			bar.close();
		}

	}

	public boolean isAborted()
	{
		return abort;
	}

	public void abort()
	{
		this.abort = true;

		// The interrupt only breaks blocking waits; the loading code must itself check isAborted
		// to stop early.
		this.interrupt();
	}

	public void setProgress(int progress)
	{
		bar.setProgress(progress);
	}

	/**
	 * Starts loading progress for specified UI.
	 * 
	 * @param ui UI to be loaded
	 * @return AsyncLoader
	 */
	public static AsyncLoader load(IAsyncLoadableUI ui)
	{
		AsyncLoader loader = new AsyncLoader();
		loader.bar = new BLoadingProgressBar((BWidget) ui);
		loader.ui = ui;
		loader.start();

		return loader;
	}
}
