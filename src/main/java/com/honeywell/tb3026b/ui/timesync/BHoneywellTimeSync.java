/*
 * Builds a workbench view that reads the clock of each supported BACnet controller below the
 * viewed network or device folder and sends a time sync to the ones the user picks. The
 * constructor builds every widget into fields, and the loading steps later fill them. The order
 * is: make sure a time sync manager child exists on the enclosing network, list matching devices,
 * fill the table with placeholder rows, run a time read job through the manager, then copy its
 * "timeData" strings into the table. Rows and job vector entries share the name "Device<row>", so
 * the table order and the vector order must stay the same. The sync button submits a
 * BHoneywellTimeSyncJob to the job service and watches it through the job bar. deactivated removes
 * the manager again and drops the widget references.
 */
package com.honeywell.tb3026b.ui.timesync;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.device.time.BHoneywellTimeSyncManager;
import com.honeywell.tb3026b.job.BHoneywellTimeReadJob;
import com.honeywell.tb3026b.job.BHoneywellTimeSyncJob;
import com.honeywell.tb3026b.job.JobEventSubscriber;
import com.honeywell.tb3026b.ui.UiUtil;
import com.honeywell.tb3026b.ui.async.loader.AsyncLoader;
import com.honeywell.tb3026b.ui.async.loader.IAsyncLoadableUI;
import com.tridium.ui.theme.Theme;
import com.tridium.workbench.job.BJobBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetDeviceFolder;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.driver.BDevice;
import javax.baja.driver.BDriverContainer;
import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BImage;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.job.BJob;
import javax.baja.job.BJobService;
import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BScrollBarPolicy;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.list.BList;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.ui.table.BTable;
import javax.baja.ui.table.DefaultTableModel;
import javax.baja.ui.table.TableController;
import javax.baja.workbench.view.BWbComponentView;

/**
 * This class handles the main UI components for this "Time Sync" tab.
 * 
 */
public class BHoneywellTimeSync extends BWbComponentView implements IAsyncLoadableUI, ITB3026BConstants
{
    /**
     * Runs the whole data load and moves the loader's progress from 5 up to 95, with the rest of
     * the steps set inside updateDeviceTable. It relies on constructUI having already built the
     * table, time zone list and count label.
     */
    public void doLoadUIAsync(AsyncLoader loader)
    {
        loader.setProgress(5);
        addHoneywellTimeSyncManager(getNetwork());
        loader.setProgress(10);
        
        loader.setProgress(15);
        updateDeviceTable(loader);        
    }

    /**
     * Adds Honeywell Time Sync manager to the network
     */
    private final void addHoneywellTimeSyncManager(BBacnetNetwork network)
    {
        // The manager is only added when no child of that name exists, so loading the view again
        // reuses the one already on the network.
        if ((network.get(HONEYWELL_TIME_SYNC_MANAGER)) == null)
        {
            network.add(HONEYWELL_TIME_SYNC_MANAGER, new BHoneywellTimeSyncManager(), 65542);
        }
    }

    /**
     * The methods returns the BACnet network for the view.
     */
    private final BBacnetNetwork getNetwork()
    {
        // Walks up from the viewed component until it reaches a BBacnetNetwork, so the view's
        // value must be a network or lie somewhere beneath one.
        BComponent c = (BComponent) this.getCurrentValue();

        while (c instanceof BBacnetNetwork == false)
        {
            c = (BComponent) c.getParent();
        }

        return (BBacnetNetwork) c;
    }

    /**
     * The methods returns the manager object from the network.
     */
    final BHoneywellTimeSyncManager getManager()
    {
        // Returns null when addHoneywellTimeSyncManager has not run yet, or after deactivated has
        // removed the manager.
        return (BHoneywellTimeSyncManager) getNetwork().get(HONEYWELL_TIME_SYNC_MANAGER);
    }

    /**
     * Construct the Table Columns and Rows
     */
    protected void createDeviceTable()
    {
        // Construct the Table Headings
        String[] tableColumns = {
                ITB3026BConstants.lex.getText("time.sync.device.name"),
                ITB3026BConstants.lex.getText("time.sync.time.label") };

        // Column 0 holds the device name and column 1 holds the time text;
        // updateControllerTimeToTable and getSelectedDevices use these column indexes directly.
        DefaultTableModel tabModel = new DefaultTableModel(tableColumns);
        deviceTable = new BTable(tabModel);
        deviceTable.setController(new HoneywellDeviceTableController(this));
    }

    public void constructUI()
    {
        // The table must exist before getBottomPane runs, because the Select All subscriber keeps
        // the table reference it is given at construction.
        createDeviceTable();
        BCanvasPane canvasPane = new BCanvasPane();
        canvasPane.setViewSize(BSize.make(510, 480));
        canvasPane.add(null, deviceTable);

        BGridPane leftGridPane = new BGridPane(1);
        leftGridPane.setRowGap(7);
        leftGridPane.setColumnAlign(BHalign.left);
        leftGridPane.setValign(BValign.top);
        // The left column stacks the job bar, the 510 by 480 table area and the count/Select All
        // row. The job bar and table canvases share the 510 width so their edges line up.
        leftGridPane.add(null, getJobBarPane());
        leftGridPane.add(null, canvasPane);
        leftGridPane.add(null, getBottomPane());

        BWidget timeSyncToolsPane = createTimeCommandPane();
        BGridPane rightGridPane = new BGridPane(2);
        rightGridPane.setRowGap(7);
        rightGridPane.setColumnAlign(BHalign.left);
        rightGridPane.setValign(BValign.top);
        rightGridPane.add(null, timeSyncToolsPane);

        lblLogo = new BLabel(BImage.make(BOrd.make("local:|module://honeywellTB3026BWizard/icons/Honeywell_logo.png")));

        BGridPane verticalPane = new BGridPane(1);
        verticalPane.setColumnAlign(BHalign.right);
        verticalPane.add(null, lblLogo);
        verticalPane.add(null, rightGridPane);
        verticalPane.setRowGap(30);
        verticalPane.setValign(BValign.top);
        verticalPane.setHalign(BHalign.center);

        BCanvasPane vertCanvasPane = new BCanvasPane();
        vertCanvasPane.setViewSize(BSize.make(400, 280));
        vertCanvasPane.setHalign(BHalign.center);
        vertCanvasPane.add(null, verticalPane);
        vertCanvasPane.setValign(BValign.top);

        BEdgePane mainPane = new BEdgePane();
        mainPane.setLeft(leftGridPane);
        mainPane.setCenter(vertCanvasPane);
        // The main pane, the outer widget and the canvas view size all use the same fixed
        // VIEW_WIDTH by VIEW_HEIGHT (850 by 550). The scroll pane shows bars only when the
        // viewport is smaller than that.
        mainPane.setBounds(0, 0, VIEW_WIDTH, VIEW_HEIGHT);

        // Add to outer to contain the height and width attributes
        BWidget outer = new BWidget();
        outer.add(null, mainPane);
        outer.setBounds(0, 0, VIEW_WIDTH, VIEW_HEIGHT);

        BCanvasPane canvas = new BCanvasPane();
        canvas.setValign(BValign.top);
        canvas.setHalign(BHalign.left);
        canvas.setViewSize(BSize.make(VIEW_WIDTH, VIEW_HEIGHT));
        canvas.add(null, outer);

        BScrollPane scrollPane = new BScrollPane(new BBorderPane(canvas));
        scrollPane.setHpolicy(BScrollBarPolicy.asNeeded);
        scrollPane.setVpolicy(BScrollBarPolicy.asNeeded);
        scrollPane.setViewportBackground(BBrush.makeSolid(BColor.lightGrey));

        setContent(scrollPane);
    }

    /**
     * Constructs the bottom panel containing device's info and Select All/Deselect All buttons
     */
    private final BWidget getBottomPane()
    {
        // The count label starts empty and gets its text from updateDeviceTable once the devices
        // are listed.
        lblCountValue = new BLabel();
        btnSelectAll = new BButton(ITB3026BConstants.lex.getText("FFTBatchOperations.SelectAll"));
        SelectAllDevSubscriber btnSelectAllSubscriber = new SelectAllDevSubscriber(deviceTable, this);
        btnSelectAllSubscriber.subscribe(btnSelectAll);

        BCanvasPane selAllCanvasPane = new BCanvasPane();
        // This empty 288 by 25 canvas only pushes the Select All button to the right of the count
        // label in the three-column grid.
        selAllCanvasPane.setViewSize(BSize.make(288, 25));

        BCanvasPane selAllBtnCanvasPane = new BCanvasPane();
        selAllBtnCanvasPane.setViewSize(BSize.make(120, 25));
        selAllBtnCanvasPane.add(null, btnSelectAll);

        BGridPane selectDeviceButtonPane = new BGridPane(3);
        selectDeviceButtonPane.setColumnGap(10);
        selectDeviceButtonPane.add(null, lblCountValue);
        selectDeviceButtonPane.add(null, selAllCanvasPane);
        selectDeviceButtonPane.add(null, selAllBtnCanvasPane);

        return selectDeviceButtonPane;
    }

    /**
     * Constructs the top panel containing job bar
     */
    private final BWidget getJobBarPane()
    {
        // The job bar is kept in a field so updateTimeSyncJobStatus and updateTimeReadJobStatus
        // can load jobs into it later.
        bar = new BJobBar();
        attach(bar);

        BBorderPane bPane = new BBorderPane(bar, BBorder.groove, BInsets.DEFAULT);
        bPane.setFill(Theme.widget().getControlBackground());

        BEdgePane edgePane = new BEdgePane();

        BCanvasPane selAllCanvasPane = new BCanvasPane();
        selAllCanvasPane.setViewSize(BSize.make(510, 25));
        selAllCanvasPane.add(null, bPane);

        edgePane.setLeft(selAllCanvasPane);

        return edgePane;
    }

    /**
     * Constructs the UTC offset check box, the time zone drop down and the time sync button
     */
    // Create commands controls for time sync utility
    private final BWidget createTimeCommandPane()
    {
        // The UTC offset checkbox starts checked, and its state is read only when a sync job is
        // created.
        ckbSetUTCOffset = new BCheckBox(ITB3026BConstants.lex.getText("time.sync.set.utc.offset"), true);
        BLabel lblTimeZone = new BLabel(ITB3026BConstants.lex.getText("time.sync.time.zone"));
        lddTimeZone = new BListDropDown();
        lstTimeZone = lddTimeZone.getList();
        // Keys are the display strings shown in the drop-down and values are the ids passed to the
        // sync job, as the lookup in TimeSyncSubscriber shows. fillTimeZoneList fills the list and
        // this map together.
        timeZoneNameToIdMap = new HashMap();

        lblTimeZone.setBounds(20, 80, 50, 22);
        lddTimeZone.setBounds(90, 80, 200, 22);
        TB3026BacnetTimeUtility.fillTimeZoneList(lstTimeZone, timeZoneNameToIdMap);

        BFlowPane flowPane1 = new BFlowPane();
        flowPane1.add(null, lblTimeZone);
        flowPane1.add(null, lddTimeZone);
        btnTimeSync = new BButton(ITB3026BConstants.lex.getText("time.sync.utc"));

        BGridPane pane = new BGridPane(1);
        pane.setRowGap(5);
        pane.add(null, ckbSetUTCOffset);
        pane.add(null, flowPane1);
        pane.add(null, btnTimeSync);
        pane.setValign(BValign.top);

        // The subscriber is kept in a field so clearFields and deactivated can drop it.
        timeSyncSubscriber = new TimeSyncSubscriber(this);
        timeSyncSubscriber.subscribe(btnTimeSync);
        return pane;

    }

    /**
     * Returns the device ords for requested devices
     */
    final BVector getSelectedDevices()
    {
        // Entries are named "Device<row>" using the table row index, with one ord per selected
        // row. An empty vector means nothing is selected, and TimeSyncSubscriber checks for
        // exactly that.
        BVector selDevices = new BVector();
        int[] rows = deviceTable.getSelection().getRows();
        for (int i=0; i<rows.length; i++)
        {
          int row = rows[i];
          // Column 0 holds the slot path without its first segment, so it can be appended directly
          // under the driver container name.
          String devName = (String)   deviceTable.getModel().getValueAt(row, 0);
          BDriverContainer driverContainer = getDriverContainer((BComplex) getCurrentValue());
          if (driverContainer != null)
          {
              // For example, a container named "Drivers" and a row reading "BacnetNetwork/Dev1"
              // give the ord "station:|slot:/Drivers/BacnetNetwork/Dev1". No ord is added for a
              // row when no driver container is found above the view.
              BOrd devOrd = BOrd.make(new StringBuffer().append("station:|slot:/").
                append(driverContainer.getName()).append('/').
                append(devName).toString());
              selDevices.add(new StringBuffer().append("Device").append(row).toString(), devOrd);
          }
        }
        return selDevices;
    }

    /**
     * Returns the BDriverContainer under which the devices to be synced are hosted.
     * 
     * @param base_ the component to start the search from
     * @return the enclosing driver container, or null if there is none
     */
    public BDriverContainer getDriverContainer(BComplex base_)
    {
        // A null argument leaves base null, so the loop is skipped and the method returns null.
        BComplex base = null;
        if (base_ != null)
        {
          base = base_;
        }
        // Climbs parents until a BDriverContainer is found. It returns null when the top of the
        // tree is reached without one.
        while ((base != null) && (base instanceof BDriverContainer == false))
        {
          base = base.getParent();
        }

        return (BDriverContainer) base;
    }

    public BJobService getJobService()
    {
        // The service ord is resolved relative to the viewed component, so the view must be
        // attached to a station space.
        BOrd jobService = BOrd.make("service:baja:JobService");
        return (BJobService) jobService.resolve(this.getCurrentValue()).get();
    }

    /**
     * The methods returns the Time Sync job object from the job bar.
     */
    public BHoneywellTimeSyncJob getTimeSyncJob()
    {
        BJobService jsvc = this.getJobService();
        BJob[] jobs = jsvc.getJobs();
        BHoneywellTimeSyncJob theJob = null;
        // A running sync job is returned as soon as it is found. Otherwise the loop ends on the
        // last sync job in the list, whatever its state.
        for (int i = 0; i < jobs.length; i++)
        {
            if (jobs[i] instanceof BHoneywellTimeSyncJob)
            {
                theJob = (BHoneywellTimeSyncJob) jobs[i];
                if (theJob.isRunning())
            {
                    return theJob;
                }
            }
        }
        // Returns null only when the job service holds no BHoneywellTimeSyncJob at all.
        return theJob;
    }

    /**
     * The methods returns the Time Read job object from the job bar.
     */
    public BHoneywellTimeReadJob getTimeReadJob()
    {
        BJobService jsvc = this.getJobService();
        BJob[] jobs = jsvc.getJobs();
        BHoneywellTimeReadJob theJob = null;
        for (int i = 0; i < jobs.length; i++)
        {
            if (jobs[i] instanceof BHoneywellTimeReadJob)
            {
                theJob = (BHoneywellTimeReadJob) jobs[i];
                if (theJob.isRunning())
                {
                    return theJob;
                }
            }
        }
        // Follows the same rule as getTimeSyncJob: the first running read job, else the last read
        // job listed, else null.
        return theJob;
    }

    /**
     * Used for updating the time on device table.
     * 
     * @param loader
     */
    private final void updateDeviceTable(AsyncLoader loader)
    {
        DefaultTableModel model = (DefaultTableModel) deviceTable.getModel();
        int columnCount = model.getColumnCount();

        loader.setProgress(20);
        // Preselects the drop-down entry whose text equals the station time zone's string form.
        // This only works if fillTimeZoneList used the same text.
        BTimeZone bTimeZone = getManager().getStationTimeZone();
        lstTimeZone.setSelectedItem(bTimeZone.toString());

        loader.setProgress(30);
        ArrayList deviceOrdList = getDeviceList();

        loader.setProgress(45);
        // Old rows are cleared so each load rebuilds the table in the same order as deviceOrdList.
        // createDeviceListVector numbers its entries in that same order.
        model.removeAllRows();
        for (Iterator iter = deviceOrdList.iterator(); iter.hasNext();)
        {
            Object[] tableValues = new Object[columnCount];
            // The first slot name is skipped. For a device at slot path
            // /Drivers/BacnetNetwork/Dev1 the loop builds "BacnetNetwork/Dev1/", and the substring
            // below drops the trailing slash.
            String[] slots = ((BBacnetDevice) iter.next()).getSlotPath().getNames();
            StringBuffer candidatePath = new StringBuffer();
            for (int i = 1; ((slots != null) && (i < slots.length)); i++)
            {
                candidatePath.append(new StringBuffer().append(slots[i]).append('/').toString());
            }
            String deviceName = candidatePath.substring(0, candidatePath.length() - 1);
            candidatePath.delete(0, candidatePath.length());
            tableValues[0] = deviceName;
            // Each time cell shows the lexicon "loading" text until updateControllerTimeToTable
            // replaces it with the read result.
            tableValues[1] = ITB3026BConstants.lex.getText("Message.Loading");
            model.addRow(tableValues);
        }
        deviceTable.sizeColumnsToFit();

        String text = ITB3026BConstants.lex.getText("time.sync.device.count", new Object[] { String.valueOf(deviceOrdList.size()) });

        lblCountValue.setText(text);

        loader.setProgress(60);
        // The vector is built from the same list, so its "Device<n>" names match the table row
        // indexes.
        BVector theDevices = createDeviceListVector(deviceOrdList);
        loader.setProgress(65);

        try
        {
            BHoneywellTimeSyncManager manager = this.getManager();
            // The manager starts a read for the given devices and returns an ord to the resulting
            // job. The component space is synced next so the job can be resolved locally before
            // the ord is followed.
            BOrd ord = manager.readDateTime(theDevices);
            manager.getComponentSpace().sync();
            BJob job = (BJob) ord.get(manager);
            // The job state is only checked after this call returns, so the load step stays on
            // this job until then.
            UiUtil.waitUntilJobCompletion(job, null);

            // Only a successful read job is removed from its parent. A failed or cancelled job
            // stays where it is.
            if (BJobState.success.equals(job.getJobState()))
            {
              //Remove time read job once it has succeeded
              BComponent parent = (BComponent)job.getParent();
              parent.remove(job);
            }
            loader.setProgress(90);
            // This runs whatever the read job's final state was, copying any "timeData" the
            // manager holds.
            updateControllerTimeToTable();
            loader.setProgress(95);
            model.updateTable();
            // Passing null makes updateTimeSyncJobStatus look for an existing sync job. If one
            // exists, the view attaches to it and shows it in the job bar.
            updateTimeSyncJobStatus(null, this);
        }

        catch (InterruptedException ex)
        {
            log.error("Time read failed", ex);
            // The interrupt flag is set again so code further up the thread can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }

        catch (Exception ex)
        {
            log.error("Time read failed", ex);
            // Any other failure during the read is logged and also shown to the user in a dialog.
            BDialog.error(this, "Error", ex.getMessage(), ex);
        }

    }

    /**
     * Creates BVector and initializes the deviceList.
     * 
     * @param deviceList
     */
    private final BVector createDeviceListVector(ArrayList deviceList)
    {
        BVector bVect = new BVector();

        // An empty device list gives an empty vector, so the manager receives no entries.
        if (deviceList.size() <= 0)
        {
            return bVect;
        }

        int count = 0;
        for (Iterator iter = deviceList.iterator(); iter.hasNext();)
        {
            BBacnetDevice bDevice = (BBacnetDevice) iter.next();
            // Each entry is named "Device" plus a counter starting at 0 and holds the device's
            // slot path ord, so the third device becomes "Device2".
            bVect.add(new StringBuffer().append("Device").append(count++).toString(), bDevice.getSlotPathOrd(),
                    1);
        }
        return bVect;
    }

    /**
     * Updates the time column of the device table from the manager's time data
     */
    final void updateControllerTimeToTable()
    {
        // get manager from the network
        BHoneywellTimeSyncManager manager = this.getManager();
        // create a lease and use the vector object resulted from read
        manager.lease();

        // "timeData" is read as a BVector of BString values. When the manager has no such child
        // the table keeps its "loading" text.
        BVector bVect = (BVector) manager.get("timeData");
        if (bVect != null)
        {
            bVect.lease();
            Property[] property = bVect.getPropertiesArray();
            for (int i = 0; i < property.length; i++)
            {
                BString bString = (BString) bVect.get(property[i]);
                // property names are "Device<row>"
                BInteger bInt = BInteger.make(property[i].getName().substring(6));
                // For example, the property "Device3" yields the substring "3", so its string goes
                // into row 3, column 1. Any name whose part after the first six characters is not
                // a number fails here.
                int r = bInt.getInt();
                ((DefaultTableModel) deviceTable.getModel()).set(r, 1, bString);
            }
            // Column widths are recomputed because the time strings are usually longer than the
            // placeholder text.
            deviceTable.sizeColumnsToFit();
        }
    }

    /**
     * Table controller that resets the Select All button when the selection is changed by clicking the table.
     */
    private class HoneywellDeviceTableController extends TableController
    {
        /**
         * Lets the table handle the press first, then keeps the Select All button label in step
         * with a selection change made by clicking.
         */
        @Override
        public void mousePressed(BMouseEvent event)
        {
            super.mousePressed(event);
            // When getMouseOverColumn() returns -1 and the button currently reads Deselect All,
            // the label goes back to Select All, so the next button press selects everything
            // again.
            if ((getMouseOverColumn() == -1) && (objView.btnSelectAll.getText().equalsIgnoreCase(ITB3026BConstants.lex.getText("FFTBatchOperations.DeselectAll"))))

            {
                objView.btnSelectAll.setText(ITB3026BConstants.lex.getText("FFTBatchOperations.SelectAll"));

            }
        }

        HoneywellDeviceTableController(BHoneywellTimeSync objView)
        {
            clearFields();
            this.objView = objView;
        }

        private final void clearFields()
        {
            objView = null;
        }

        BHoneywellTimeSync objView;
    }

    /**
     * Enables or disables the widgets under this UI.
     */
    public void disableEnableWidgets(boolean value)
    {
        // Passing true makes the sync button blink and disables both buttons while a job runs.
        // Passing false stops the blink and enables them again.
        btnTimeSync.setBlink(value);
        btnTimeSync.setEnabled(!value);
        btnSelectAll.setEnabled(!value);
    }

    /**
     * This inner class is responsible for fetching selected devices, time zone and util flag and launches the Time Sync job.
     */
    // ============= Sync Listener
    private class TimeSyncSubscriber extends WidgetSubscriber
    {
        /**
         * Handles a click on the sync button: it checks the selection, locks the widgets, builds
         * the job from the selection, time zone and checkbox, and submits it.
         */
        @Override
        public void actionPerformed(BWidgetEvent event)
        {
            try
            {
                // An empty selection only shows an info dialog and returns, so the widgets stay
                // enabled and no job is submitted.
                if (objView.getSelectedDevices().getPropertiesArray().length == 0)
                {
                    BDialog.info(event.getWidget(), ITB3026BConstants.lex.getText("time.sync.select.device"), ITB3026BConstants.lex.get("FFTBatchOperations.DeviceSelectError"));
                    return;
                }

                objView.disableEnableWidgets(true);

                String key = (String) objView.lddTimeZone.getSelectedItem();
                // The selected display string is mapped to its id. A string with no entry in the
                // map gives a null id.
                String id = (String) objView.timeZoneNameToIdMap.get(key);
                // The selection is read a second time here, so the job gets ords for whatever rows
                // are selected at this moment.
                BHoneywellTimeSyncJob htJob = new BHoneywellTimeSyncJob(getSelectedDevices(), id, ckbSetUTCOffset.getSelected());

                // Submit the job to job service, get object is deferred call.
                BOrd jobOrd = getJobService().submitAction(htJob);
                // The ord returned by submitAction is resolved after a space sync, then loaded
                // into the job bar and monitored.
                updateTimeSyncJobStatus(jobOrd, objView);
            }
            catch (Exception e)
            {
                // On failure the widgets are enabled again before the dialog is shown, and the
                // exception is then rethrown unchecked.
                objView.disableEnableWidgets(false);
                BDialog.error(objView, "Error", e.getMessage(), e);
                throw new RuntimeException(e);
            }
        }

        public TimeSyncSubscriber(BHoneywellTimeSync objView)
        {
            super();
            this.objView = objView;
        }

        private BHoneywellTimeSync objView;
    }

    /**
     * Handles Select All/Deselect All button click.
     * 
     */
    private class SelectAllDevSubscriber extends WidgetSubscriber
    {

        /**
         * The button's current label is its only toggle state: Select All selects every row and
         * flips the label, and Deselect All does the reverse.
         */
        public void actionPerformed(BWidgetEvent event)
        {
            try
            {

                if ((objView.btnSelectAll != null) && (devTable != null))
                {
                    // Labels are compared case-insensitively with the lexicon text. If the label
                    // matches neither text, the click does nothing.
                    if (objView.btnSelectAll.getText().equalsIgnoreCase(ITB3026BConstants.lex.getText("FFTBatchOperations.SelectAll")))
                    {
                        devTable.getSelection().selectAll();
                        objView.btnSelectAll.setText(ITB3026BConstants.lex.getText("FFTBatchOperations.DeselectAll"));
                    }

                    else if (objView.btnSelectAll.getText().equalsIgnoreCase(ITB3026BConstants.lex.getText("FFTBatchOperations.DeselectAll")))
                    {
                        devTable.getSelection().deselectAll();
                        objView.btnSelectAll.setText(ITB3026BConstants.lex.getText("FFTBatchOperations.SelectAll"));
                    }
                }

            }

            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        }

        /**
         * The table is the one passed in at construction, so this subscriber must be built after
         * createDeviceTable.
         */
        public SelectAllDevSubscriber(BTable devTable, BHoneywellTimeSync objView)
        {
            super();
            this.devTable = devTable;
            this.objView = objView;
        }

        private BTable devTable;
        private BHoneywellTimeSync objView;
    }

    /**
     * Loads the time sync job into the job bar and monitors it.
     */
    private final void updateTimeSyncJobStatus(BOrd ord, BHoneywellTimeSync objView)
    {
        // The viewed component is used both for the space sync and as the base for resolving the
        // job ord.
        final BComponent c = (BComponent) this.getCurrentValue();
        try
        {
            // The sync brings job components created on the station into the local space so the
            // ord can resolve. A failure is only logged, and the lookup still goes ahead.
            c.getComponentSpace().sync();
        }

        catch (Exception a)
        {
            log.error("workbench space sync failed with station copy");
        }

        // handle deferred call to get the job object
        BJob jobToAct;
        // A null ord means "find an existing sync job" rather than "use the one just submitted".
        if (ord == null)
        {
            jobToAct = this.getTimeSyncJob();
        }
        else
        {
            jobToAct = (BJob) ord.resolve(c).get();
        }

        // With no job found, the method returns before the bar or widgets are touched, so the
        // widgets keep their current state.
        if (jobToAct == null)
        {
            return;
        }
        bar.load(jobToAct);
        if (!(bar.isEnabled()))
        {
            bar.setEnabled(true);
        }
        // The widgets are locked here even when the job came from the lookup, so any sync job that
        // is found is treated as active.
        disableEnableWidgets(true);

        // The closure watches the job. The view is put into its map under "View" before
        // subscribing, so the value is present before any job event arrives.
        JobEventSubscriber jobSub = new BHoneywellTimeSyncClosure(this, jobToAct, false, jobToAct);

        jobSub.getMap().put("View", objView);
        jobSub.subscribeToJob();

    }

    /**
     * Loads the time read job into the job bar and monitors it.
     */
    final void updateTimeReadJobStatus(BHoneywellTimeSync objView, final BOrd ord)
    {
        // Follows the same steps as updateTimeSyncJobStatus but for the time read job. It differs
        // in two ways: the bar loads the job only while it is running, and the widgets are never
        // locked.
        BComponent c = (BComponent) this.getCurrentValue();

        try
        {
            c.getComponentSpace().sync();
        }
        catch (Exception a)
        {
            log.error("workbench space sync failed with station copy");
        }

        // handle deferred call to get the job object
        BJob jobToAct;

        // A null ord makes getTimeReadJob pick a running read job, or else the last one listed.
        if (ord == null)
        {
            jobToAct = this.getTimeReadJob();
        }
        else
        {
            jobToAct = (BJob) ord.resolve(c).get();
        }

        if (jobToAct == null)
        {
            return;
        }

        // Set the Job and Enabled the bar
        // for time read job.
        if (jobToAct.getJobState() == BJobState.running)
        {
            bar.load(jobToAct);
            if (!(bar.isEnabled()))
            {
                bar.setEnabled(true);
            }
        }
        // Monitor the Job for completion.
        JobEventSubscriber jobSub = new BHoneywellTimeReadClosure(this, jobToAct, false, jobToAct);
        // The closure subscribes even when the job was not loaded into the bar because it had
        // already left the running state.
        jobSub.getMap().put("View", objView);
        jobSub.subscribeToJob();
    }
    /**
     * Returns a list of controllers for the current view.
     */
    private final ArrayList getDeviceList()
    {
        // Only a network or a device folder gives devices. Any other viewed component gives an
        // empty list.
        BComponent c = (BComponent) this.getCurrentValue();
        ArrayList deviceList = new ArrayList();

        if (c instanceof BBacnetNetwork)
        {
            deviceList = getDeviceListUnderNetwork((BBacnetNetwork) c);
        }

        else if (c instanceof BBacnetDeviceFolder)
        {
            deviceList = getDeviceListUnderBacnetFolder((BBacnetDeviceFolder) c);
        }

        return deviceList;
    }

    /**
     * Returns a list of controllers (i.e) Spyder, TB3026B/Utility Controller under a bacnet network.
     */
    private final ArrayList getDeviceListUnderNetwork(BBacnetNetwork network)
    {
        ArrayList deviceList = new ArrayList();

        BDevice[] devices = network.getDevices();

        for (int i = 0; i < devices.length; i++)
        {
            String deviceType = devices[i].getType().toString();

            // Devices are matched on their type spec string, ignoring case, against the three
            // supported controller types. Other device types are skipped.
            if (deviceType.equalsIgnoreCase(HONEYWELL_BACNET_SPYDER_TYPE) || deviceType.equalsIgnoreCase(HONEYWELL_ASC_BACNET_VAV_TYPE) || deviceType.equalsIgnoreCase(HONEYWELL_TB3026B_TYPE))
            {
                deviceList.add(devices[i]);
            }
        }

        return deviceList;
    }

    /**
     * Returns the list controllers under a given bacnet folder (i.e) Spyder, TB3026B/Utility Controller under a bacnet network.
     */
    private final ArrayList getDeviceListUnderBacnetFolder(BBacnetDeviceFolder folder)
    {
        ArrayList devList = new ArrayList();
        getDeviceListUnderBacnetFolder(folder, devList);
        return devList;
    }

    /**
     * Recursive method for adding the controllers under a bacnet folder.
     */
    private final void getDeviceListUnderBacnetFolder(BBacnetDeviceFolder folder, ArrayList devList)
    {
        // Matching controllers are added in child order, and folders are searched depth first at
        // the point where they appear.
        BComponent[] children = folder.getChildComponents();

        for (int i = 0; i < children.length; i++)
        {
            String componentType = children[i].getType().toString();
            if (componentType.equalsIgnoreCase(HONEYWELL_BACNET_SPYDER_TYPE) || componentType.equalsIgnoreCase(HONEYWELL_ASC_BACNET_VAV_TYPE) || componentType.equalsIgnoreCase(HONEYWELL_TB3026B_TYPE))
            {
                devList.add(children[i]);
            }

            else if (children[i].getType().equals(BBacnetDeviceFolder.TYPE))
            {
                // Recursion happens only for children whose type is exactly BBacnetDeviceFolder,
                // so subtypes of the folder are not searched.
                getDeviceListUnderBacnetFolder((BBacnetDeviceFolder) children[i], devList);
            }
        }
    }

    /**
     * Sets the widget fields to null before constructUI assigns them. The time zone fields are
     * built in createTimeCommandPane and are not touched here.
     */
    private final void clearFields()
    {
        btnTimeSync = null;
        btnSelectAll = null;
        timeSyncSubscriber = null;
        deviceTable = null;
        lblLogo = null;
        lblCountValue = null;
    }

    /**
     * All widgets are built in the constructor, and data only arrives later through doLoadValue.
     */
    public BHoneywellTimeSync()
    {
        clearFields();
        constructUI();
    }

    protected void doLoadValue(BObject bobject, Context context) throws Exception
    {
        super.doLoadValue(bobject, context);
        // Once the base class has loaded the value, the view is handed to AsyncLoader together
        // with its progress reporting.
        AsyncLoader.load(this);
    }
    public Type getType()
    {
        return TYPE;
    }

    /**
     * Removes the manager that this view added to the network and releases the widget references.
     * A later load will add a new manager.
     */
    public void deactivated()
    {
        super.deactivated();
        // on close clear fields
        BBacnetNetwork network = getNetwork();
        if ((network.get(HONEYWELL_TIME_SYNC_MANAGER)) != null)
        {
            network.remove(HONEYWELL_TIME_SYNC_MANAGER);
        }

        if (timeZoneNameToIdMap != null)
        {
            timeZoneNameToIdMap.clear();
            timeZoneNameToIdMap = null;
        }

        // Rows are cleared before the reference is dropped, so the model no longer holds the
        // device names.
        if (deviceTable != null)
        {
            ((DefaultTableModel) deviceTable.getModel()).removeAllRows();
            deviceTable = null;
        }

        bar = null;
        btnTimeSync = null;
        ckbSetUTCOffset = null;
        lddTimeZone = null;
        lstTimeZone = null;
        btnSelectAll = null;
        timeSyncSubscriber = null;
        lblLogo = null;
        lblCountValue = null;
    }

    public static final Type TYPE = Sys.loadType(BHoneywellTimeSync.class);
    BJobBar bar;
    /**
     * The fixed size of the main layout. It is also the view size of the scrolled canvas.
     */
    private static final int VIEW_HEIGHT = 550;
    private static final int VIEW_WIDTH = 850;

    /**
     * The slot name under which the manager lives on the network. addHoneywellTimeSyncManager,
     * getManager and deactivated all use it.
     */
    private static final String HONEYWELL_TIME_SYNC_MANAGER = "HoneywellTimeSyncManager";
    /**
     * Type spec strings compared case-insensitively against each component's type. They decide
     * which controllers appear in the table.
     */
    private static final String HONEYWELL_BACNET_SPYDER_TYPE = "honeywellBacnetSpyder:BacnetSpyder";
    private static final String HONEYWELL_ASC_BACNET_VAV_TYPE = "ascBacnet:AscBACnetVAV";
    private static final String HONEYWELL_TB3026B_TYPE = "honeywellTB3026BWizard:TB3026B";

    private BButton btnTimeSync;
    private BCheckBox ckbSetUTCOffset;
    private BListDropDown lddTimeZone;
    private BList lstTimeZone;
    private Map timeZoneNameToIdMap;
    private BButton btnSelectAll;
    private TimeSyncSubscriber timeSyncSubscriber;
    private BTable deviceTable;
    private BLabel lblLogo;
    private BLabel lblCountValue;
}
