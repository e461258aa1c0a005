/*
 * Watches TB3026B devices and refreshes their navigation children when the download status
 * changes. subscribe registers a device with the single subscriber created in the constructor.
 * That subscriber ignores every event except a property change of downloadStatus, and passes the
 * changed component to TB3026BUiCommonLib.refreshNavChildren.
 */
package com.honeywell.tb3026b.ui;

import com.honeywell.tb3026b.common.ITB3026BDeviceMonitor;
import com.honeywell.tb3026b.device.BTB3026B;

import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BTB3026BDeviceMonitor extends BComponent implements ITB3026BDeviceMonitor {
//
// DeviceSubscriber class start
    class DeviceSubscriber extends Subscriber {

        public void event(BComponentEvent event){

        	if(event.getId() == BComponentEvent.PROPERTY_CHANGED)
        	{
        		if(event.getSlot().equals(BTB3026B.downloadStatus))
            	{
            		// The refresh targets the component that raised the event, not a fixed device.
            		TB3026BUiCommonLib.refreshNavChildren(event.getSourceComponent());
            	}
            }
        }

        DeviceSubscriber(){}
    }
// DeviceSubscriber class end
//---------------------------------------------------------------------------------

    public void subscribe(BTB3026B tb)
    {
        // Every device passed here shares the one subscriber, so events from all of them reach the
        // same handler.
        device_subscriber.subscribe(tb);
    }

	//----< Fields >-------
	public static final Type TYPE;
	DeviceSubscriber device_subscriber;

	//----< TYPE init >-------
	static
	{
		TYPE = Sys.loadType(BTB3026BDeviceMonitor.class);
	}

	//----< BTB3026BDeviceMonitor >-------
	public Type getType() { return TYPE; }

	//----< BTB3026BDeviceMonitor Private Methods >-------
	private final void initDefaults()
	{
		device_subscriber = new DeviceSubscriber();
	}

	//----< Constructor >-------
	public BTB3026BDeviceMonitor()
	{
		initDefaults();
	}
}
