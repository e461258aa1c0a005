/*
 * Lists the TB3026B devices under a selected BACnet network or device folder and maps batch
 * operations to job types. populateDeviceList asks BacnetBatchOperationsUtil to collect devices
 * into this view's device list. It then adds one table row per device, holding its slot path and
 * two loading placeholders, sets the count label and passes the list on for mode status updates.
 * getBatchOpJobType selects a job type for download, upload or set-outputs-to-auto.
 */
package com.honeywell.tb3026b.ui.batchView;

import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.enums.BFFTBatchJobOpEnum;
import com.honeywell.tb3026b.job.BFFTSetOutputsToAutoJob;
import com.honeywell.tb3026b.job.BTB3026BDownloadConfigJob;
import com.honeywell.tb3026b.job.BTB3026BUploadConfigJob;
import com.honeywell.tb3026b.util.BacnetBatchOperationsUtil;

import java.util.Iterator;

import javax.baja.bacnet.BBacnetDeviceFolder;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.table.DefaultTableModel;

/**
 * Batch operations view for TB3026B devices on a BACnet network.
 */
public class BBacnetFFTBatchOperationsView
  extends BFFTBatchOperations
{

 	@Override
	protected void doLoadValue(BObject value, Context cx) throws Exception {
		
		// The network name is set before the superclass loads the value, and the auto-mode caption
		// after it.
		this.setStrNetwork(lx.getText("FFTBatchOperations.bacnetNetwork.name"));
		super.doLoadValue(value, cx);
		this.setCaptionForSetAutoMode(lx.getText("FFTBatchOperations.Outputs.Auto"));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void populateDeviceList(DefaultTableModel model, BComponent node,	int columns) {
		// The two checks are independent; for a node of neither kind nothing is collected here,
		// and rows come from whatever getDeviceList already holds.
		if (node instanceof BBacnetNetwork){
			//Execute the following method on given network subtree
				BacnetBatchOperationsUtil.getDeviceListUnderNetwork((BBacnetNetwork)node,this);
		}
		if (node instanceof BBacnetDeviceFolder){
			BacnetBatchOperationsUtil.getDeviceListUnderBacnetFolder((BBacnetDeviceFolder)node,this);
		}	

		//populate the table model
		BTB3026B device = null;
		SlotPath slotPath = null;
		StringBuffer strBuf = new StringBuffer();
		for (Iterator itr = getDeviceList().iterator(); itr.hasNext();) {
			Object[] col = new Object[columns];
			// The cast requires every collected entry to be a BTB3026B.
			device = (BTB3026B) itr.next();
			slotPath = device.getSlotPath();
			String[] nameArray = slotPath.getNames();
			// Index 0 is skipped; for names Drivers, Net and Dev the buffer becomes "Net/Dev/",
			// and the trailing slash is cut below.
			for (int i = 1; nameArray != null && i < nameArray.length; i++){
				strBuf.append(nameArray[i]).append('/');
			}
			col[0] = strBuf.substring(0, strBuf.length() - 1);
			col[1] = lx.getText("Message.Loading");// mode status
			col[2] = lx.getText("Message.Loading");// config status
			model.addRow(col);
			// Clearing per row keeps each path from adding onto the one before it.
			strBuf.setLength(0);
		}
		strBuf.delete(0, strBuf.length());

		// The count is read after the loop, so it matches the number of rows added from the same
		// list.
		setCountLabel(String.valueOf(getDeviceList().size()));
		updateModeStatusValue(getDeviceList());
	}
	
 	@Override
	public Type getBatchOpJobType(BFFTBatchJobOpEnum jobOpEnum) {
		// The switch uses the enum's ordinal; any other operation gets null, meaning there is no
		// job type for it.
		switch(jobOpEnum.getOrdinal()){
		case BFFTBatchJobOpEnum.DOWNLOAD_CONFIGURATION:
			return BTB3026BDownloadConfigJob.TYPE;
		case BFFTBatchJobOpEnum.UPLOAD_CONFIGURATION:
			return BTB3026BUploadConfigJob.TYPE;
		case BFFTBatchJobOpEnum.SET_OUTPUTS_TO_AUTO_JOB:
			return BFFTSetOutputsToAutoJob.TYPE;
		default:
			return null;
		}
	}

///////////////////////////////////////////////////////////////
// Type
///////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetFFTBatchOperationsView.class);
}
