/*
 * Implemented by widgets that AsyncLoader loads; implementers must also be BWidgets.
 */
package com.honeywell.tb3026b.ui.async.loader;

public interface IAsyncLoadableUI
{
	void doLoadUIAsync(AsyncLoader loader);
}
