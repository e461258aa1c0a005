/*
 * Builds a Workbench view that lists each sensor of a device with its current value, an editable
 * calibrated value and an offset, and sends the entered values back through a CalibrationManager.
 * doLoadValue keeps the device and hands the UI build to AsyncLoader, whose call to doLoadUIAsync
 * checks the device status, creates the widget lists and runs createDefaultView. createDefaultView
 * lays out the panes, lets loadTable add one row per sensor, then sizes the canvas with
 * setViewHeight. Six lists hold each row's widgets in the order of the non-null beans, and the
 * Calibrate and Refresh commands match them to a freshly fetched bean array by position. Both
 * commands therefore rely on the manager returning the same non-null entries in the same order.
 * Both also re-run the device status check first and stop when it blocks.
 */
package com.honeywell.tb3026b.ui.calibration;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.device.CommUtil;
import com.honeywell.tb3026b.ui.BTBFloatTextField;
import com.honeywell.tb3026b.ui.ITB3026BUiConstants;
import com.honeywell.tb3026b.ui.async.loader.AsyncLoader;
import com.honeywell.tb3026b.ui.async.loader.IAsyncLoadableUI;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.log.Log;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.units.BUnit;
import javax.baja.units.UnitException;
import javax.baja.util.Lexicon;
import javax.baja.workbench.view.BWbComponentView;

/**
 * The runtime view for FFT sensor calibration node
 */
public class BTB3026BSensorCalibrationView
	extends BWbComponentView
	implements IAsyncLoadableUI, ITB3026BConstants, ITB3026BUiConstants
{
	/*-
	 ******************************************************************
	 * Static variable members of class 
	 ******************************************************************
	 */
	public static final Type	TYPE	= Sys.loadType(BTB3026BSensorCalibrationView.class);

	/**
	 * Our logger
	 */
	public static final Log		LOG		= Log.getLog(TYPE.getModule().getModuleName());

	/*-
	 ******************************************************************
	 * private member of this class 
	 ******************************************************************
	 */

	// widgets
	private BTB3026B			fftDevice;
	/**
	 * These single-widget fields are reassigned for every row in loadTable, so after loading they
	 * only point at the last row's widgets. Per-row access goes through the lists below.
	 */
	private BLabel				tfActualValue;
	private BLabel				tfOffsetValue;
	private BLabel				lblSensorName;
	private BLabel				lblOffsetValUnit;
	private BLabel				lblActualValUnit;
	private BLabel				lblCalibValUnit;
	private BTBFloatTextField	tfCalibratedValue;
	private CalibrationManager	calibrationManager;
	/**
	 * The six lists are parallel: loadTable adds exactly one entry to each for every non-null
	 * bean, in bean-array order. They are created in doLoadUIAsync, so they stay null if loading
	 * stops before that step.
	 */
	private List				calibratedValueWidgets;
	private List				calibratedValueLabelWidgets;
	private List				actualValueWidgets;
	private List				actualValueLabelWidgets;
	private List				offsetValueWidgets;
	private List				offsetLabelWidgets;
	private Lexicon				lexicon;
	private BGridPane			sensorTable;
	/**
	 * Both buttons start disabled in createDefaultView and are enabled by loadTable only once at
	 * least one sensor row has been added.
	 */
	private BButton				btnRefresh, btnCalibrate;
	private BCanvasPane			cp;
	/**
	 * Starts at 200 in the constructor and grows by 28 for each sensor row. For example, three
	 * rows give 200 + 3 × 28 = 284. setViewHeight treats exactly 200 as "no rows".
	 */
	private int					viewHeight;
	private BGridPane			titleGridPane;
	private BLabel				viewTitle;

	/**
	 * Point sizes passed to makeWidgetContainer; they only take effect when the wrapped widget is
	 * a BLabel.
	 */
	private static final int	FONT_SIZE_HEADING_1	= 16;
	private static final int	FONT_SIZE_HEADING_2	= 14;
	private static final int	FONT_SIZE_NORMAL	= 12;
	private static final int	FONT_SIZE_MEDIUM	= 10;
	private static final int	FONT_SIZE_SMALL		= 8;
	/**
	 * Saved in doLoadValue and later used to resolve the device display name for the view title.
	 */
	private Context				context;

	/**
	 * Set by loadTable when fetching the beans throws. setViewHeight checks it so that the "no
	 * sensors configured" message and dialog are not shown on top of the system error already
	 * reported.
	 */
	private boolean				calibrationLoadFailed;

	public Type getType()
	{
		return TYPE;
	}

	/**
	 * Casts the loaded value to the device type, so any other type fails here with a
	 * ClassCastException. The device is leased before the asynchronous UI build starts.
	 */
	@Override
	protected void doLoadValue(BObject object, Context context) throws Exception
	{
		super.doLoadValue(object, context);

		// set context
		this.context = context;

		fftDevice = (BTB3026B) object;
		fftDevice.lease(2);

		// do asynchronous ui load so that the "loading" thread does the ui setup,
		// instead of using the workbench's main thread
		AsyncLoader.load(this);

	}

	/**
	 * Component event registrations are dropped before the superclass deactivates the view.
	 */
	@Override
	public void deactivated()
	{
		unregisterForAllComponentEvents();
		super.deactivated();
	}

	/**
	 * Load the calibration UI.
	 * 
	 * @param loader AsyncLoader
	 */
	public void doLoadUIAsync(AsyncLoader loader)
	{
		// setup user interface
		try
		{
			// Progress advances through 10, 25, 40, 50, 80 and 100. After each abort check the
			// method returns, leaving whatever content was set so far. A blocked status check also
			// returns early, after isCalibrationViewLoadAllowed has already shown its dialog and
			// message.
			loader.setProgress(10);
			// check if aborted
			if (loader.isAborted())
				return;

			/* check for FFT Status */
			if (!isCalibrationViewLoadAllowed(fftDevice))
				return;
			loader.setProgress(25);
			// check if aborted
			if (loader.isAborted())
				return;

			// Initialize calibration manager
			calibrationManager = CalibrationManager.getInstance(fftDevice);
			loader.setProgress(40);

			// check if aborted
			if (loader.isAborted())
				return;

			loader.setProgress(50);
			// check if aborted
			if (loader.isAborted())
				return;

			// Fresh lists on each load, so the rows added by loadTable never mix with widgets from
			// an earlier load of this view instance.
			this.calibratedValueWidgets = new ArrayList();
			this.actualValueWidgets = new ArrayList();
			this.offsetValueWidgets = new ArrayList();
			this.calibratedValueLabelWidgets = new ArrayList();
			this.actualValueLabelWidgets = new ArrayList();
			this.offsetLabelWidgets = new ArrayList();
			// viewTitle is created in the constructor; its text must be set here, before
			// createDefaultView wraps it into the title row.
			this.viewTitle.setText(lexicon
				.getText("sensor.calibration.title", new Object[] { fftDevice.getDisplayName(context) }));
			loader.setProgress(80);
			// check if aborted
			if (loader.isAborted())
				return;

			// createDefaultView needs calibrationManager and the six lists from the steps above,
			// since loadTable fills the lists from the manager's beans.
			createDefaultView();
			loader.setProgress(100);

			relayoutSync();
			repaint();
		}
		catch (LocalizableRuntimeException re)
		{
			// A LocalizableRuntimeException only produces an error dialog with its own message;
			// the view content is left as it was.
			re.printStackTrace();
			showError(re.getMessage());
		}
		catch (Exception e)
		{
			// Any other exception replaces the view content with the system-error text and also
			// shows it in a dialog.
			setMessageOnView(lexicon.getText("Calibration.SystemError"));
			showError(lexicon.getText("Calibration.SystemError"));
			if (e instanceof LocalizableRuntimeException)
			{
				throw (LocalizableRuntimeException) e;
			}
		}
	}

	/**
	 * Replaces the view content with the given message, or with an empty widget if the message is null.
	 */
	private final void setMessageOnView(String messageText) {
		// Event registrations are removed before the content is swapped, as deactivated does.
		unregisterForAllComponentEvents();
		if (messageText == null) {
			this.setContent(new BNullWidget());
		}
		else {

			// The message sits in a 640 by 100 grey container that fills the whole view, so any
			// table and buttons are removed.
			this.setContent(makeWidgetContainer(new BLabel(messageText), 640, 100, "#ffd4d4d4", "#00000000",
				BHalign.left, 5, false, false, FONT_SIZE_HEADING_2));
		}
	}

	/**
	 * Returns true only when checkForOnlineOperations returns null. Any non-null status shows an
	 * error dialog, replaces the view content via setMessageOnView, and returns false. A status of
	 * 1 selects the online-device message and 2 the commissioned-state message. Because the
	 * content is replaced, a blocked check from the Calibrate or Refresh commands also removes the
	 * table.
	 */
	private final boolean isCalibrationViewLoadAllowed(BTB3026B device)
	{
		BInteger status = device.checkForOnlineOperations();
		String text = null;

		if (status != null)
		{
			if (status.getInt() == 1)
			{
				text = "sensor.calibration.OnlineDevice.Error";
			}
			else if (status.getInt() == 2)
			{
				text = "sensor.calibration.CommissionedState.Error";
			}
			// The text comes from the constant lexicon of ITB3026BConstants, not from the view's
			// own lexicon field.
			text = ITB3026BConstants.lex.getText(text);

			BDialog.error(this, text);

			setMessageOnView(text);

			return false;
		}

		return true;

	}

	/**
	 * Reads viewHeight after loadTable. Any value other than the initial 200 means rows were
	 * added, so the canvas view size and absolute layout are stretched to 640 wide by that height;
	 * for example, two rows give 256. At exactly 200 the whole content is replaced by a "no
	 * sensors configured" label, unless loading already failed.
	 */
	private final void setViewHeight()
	{
		LOG.trace("*** Height of the view set is == " + this.viewHeight);

		// the initial height is 200; it only stays there when no sensor row was added
		if (this.viewHeight != 200)
		{
			// cp is created in createDefaultView, which is the only caller here.
			if (this.cp != null)
			{
				this.cp.setViewSize(BSize.make(640, this.viewHeight));
				this.cp.setLayout(BLayout.makeAbs(2, 2, 640, this.viewHeight));
				this.cp.computePreferredSize();
				this.cp.relayoutSync();

			}
		}
		else
		{
			// Check if calibration initial loading failed. 
			// If failed then dialog box is shown and there is no need to show again. 
			if (!calibrationLoadFailed)
			{
				// Replaces the whole content, including the table header and the buttons, and then
				// also shows the same text in an info dialog.
				setContent(makeWidgetContainer(new BLabel(lexicon.getText("sensor.calibration.no.sensors.configured")), 500, 30, "#ffd4d4d4", "#00000000",
					BHalign.center, 5, false, false, FONT_SIZE_HEADING_2));
				showInfo(lexicon.getText("sensor.calibration.no.sensors.configured"));
			}
		}
		// Both an asynchronous and a synchronous relayout are requested, so the new canvas size or
		// message is measured before the repaint.
		this.relayout();
		this.relayoutSync();
		this.repaint();
	}

	/**
	 * Builds the nesting: a scroll pane holds the canvas, which holds a border pane around a
	 * one-column grid. That grid's rows are the logo, the title, a scrolled four-column sensor
	 * table and a footer with the buttons. The order matters: sensorTable and the disabled buttons
	 * must exist before loadTable fills rows and enables them. setViewHeight must run after
	 * loadTable, because it reads the height loadTable accumulated.
	 */
	private final void createDefaultView()
	{
		// creating canvas pane
		cp = new BCanvasPane();
		// viewHeight is still the initial 200 here; setViewHeight later resizes the canvas once
		// rows are counted.
		cp.setViewSize(BSize.make(640, viewHeight));
		cp.setValign(BValign.top);
		cp.setHalign(BHalign.left);
		cp.setBackground(BBrush.make("#ffffffff"));
		cp.setLayout(BLayout.makeAbs(2, 2, 640, viewHeight));

		//creating border pane
		BBorderPane mainBorder = new BBorderPane();
		mainBorder.setBorder(BBorder.none);
		mainBorder.setPadding(BInsets.make(0));

		//creating title grid pane
		BGridPane titlePane = new BGridPane(1);
		titlePane.setRowAlign(BValign.center);
		titlePane.setHalign(BHalign.left);
		titlePane.setColumnAlign(BHalign.left);
		titlePane.setValign(BValign.top);

		titleGridPane = new BGridPane(1);
		titleGridPane.add("title_pane", makeWidgetContainer(viewTitle,
			625, 25,
			"#4764AE", "#ffffffff",
			BHalign.left, 5, false, true, FONT_SIZE_HEADING_2));

		// Added before the title grid, so the logo row appears above the title bar.
		titlePane.add(null, makeWidgetContainer(new BLabel(BRAND_LOGO, BHalign.right),
			630, 25, "#ffffffff", "#ffffffff",
			BHalign.right, 5, false, true, FONT_SIZE_NORMAL));

		titlePane.add("main_title_text", titleGridPane);

		// creating border pane for grid pane
		BBorderPane borderPane = new BBorderPane();
		borderPane.setBorder(BBorder.none);
		borderPane.setPadding(BInsets.make(0));

		//creating scroll pane for grid pane
		BScrollPane scrollPane = new BScrollPane();

		// creating grid pane for the table header
		sensorTable = new BGridPane(4);

		// The four header cells fill the first row of the four-column grid. Their widths of 210,
		// 130, 130 and 140 match the four cells loadTable adds for each sensor, keeping the
		// columns aligned.
		sensorTable.add(null, makeWidgetContainer(new BLabel(lexicon.getText("sensor.calibration.sensor.name")), 210,
			21, "#006699", "#ffffffff", BHalign.center, 2, false,
			false, FONT_SIZE_NORMAL));
		sensorTable.add(null, makeWidgetContainer(new BLabel(lexicon.getText("sensor.calibration.actual.value")), 130,
			21, "#006699", "#ffffffff", BHalign.center, 2, false,
			false, FONT_SIZE_NORMAL));
		sensorTable.add(null, makeWidgetContainer(new BLabel(lexicon.getText("sensor.calibration.calibrated.value")),
			130, 21, "#006699", "#ffffffff", BHalign.center, 2,
			false, false, FONT_SIZE_NORMAL));
		sensorTable.add(null, makeWidgetContainer(new BLabel(lexicon.getText("sensor.calibration.offset.value")), 140,
			21, "#006699", "#ffffffff", BHalign.center, 2, false,
			false, FONT_SIZE_NORMAL));

		//putting grid pane into scroll pane
		scrollPane.setContent(sensorTable);
		borderPane.setContent(scrollPane);

		// putting border pane into main grid pane
		titlePane.add("main_border_pane", borderPane);

		// creating footer grid pane
		BGridPane footerPane = new BGridPane(2);
		// A two-column grid with uniform column widths.
		footerPane.setUniformColumnWidth(true);
		footerPane.setHalign(BHalign.right);

		// Three columns: an invisible 155-wide spacer followed by the two 72-wide button cells.
		BGridPane commandsPane = new BGridPane(3);
		// creating buttons

		btnRefresh = new BButton(lexicon.getText("sensor.calibration.refresh"));
		btnCalibrate = new BButton(lexicon.getText("sensor.calibration.calibrate"));

		btnRefresh.setEnabled(false);
		btnCalibrate.setEnabled(false);

		// The hidden label only holds space so the buttons are pushed to the right.
		BLabel dummy = new BLabel("");
		dummy.setVisible(false);
		dummy.setBackground(BBrush.make("#ffffffff"));
		BBorderPane dummyContainer = makeWidgetContainer(dummy, 155, 20, "#ffd4d4d4",
			"#00000000", BHalign.center,
			2, false, false, FONT_SIZE_NORMAL);
		dummyContainer.setFill(BBrush.make("#ffffffff"));
		commandsPane.add(null, dummyContainer);

		BBorderPane refreshContainer = makeWidgetContainer(btnRefresh, 72, 25, "#ffd4d4d4",
			"#00000000", BHalign.center,
			2, false, false, FONT_SIZE_NORMAL);
		refreshContainer.setFill(BBrush.make("#ffffffff"));
		commandsPane.add(null, refreshContainer);

		BBorderPane calibrateContainer = makeWidgetContainer(btnCalibrate, 72, 25, "#ffd4d4d4",
			"#00000000", BHalign.center,
			2, false, false, FONT_SIZE_NORMAL);
		calibrateContainer.setFill(BBrush.make("#ffffffff"));
		commandsPane.add(null, calibrateContainer);

		// The three empty widgets fill row one and the first cell of row two, so the commands pane
		// lands in the second column of the second row.
		footerPane.add(null, new BNullWidget());
		footerPane.add(null, new BNullWidget());
		footerPane.add(null, new BNullWidget());
		footerPane.add("actual_buttons", commandsPane);

		// putting footer pane into main grid pane
		titlePane.add("footer_buttons_pane", footerPane);

		// putting main grid pane into border pane
		mainBorder.setContent(titlePane);

		cp.add(null, mainBorder);

		//creating scroll pane for canvas pane
		BScrollPane cpScrollPane = new BScrollPane();

		cpScrollPane.setContent(cp);

		setContent(cpScrollPane);

		// Commands are attached before loadTable runs; the buttons stay disabled unless at least
		// one row is added.
		this.btnCalibrate.setCommand(new CalibrateCommand(this), false, false);

		this.btnRefresh.setCommand(new RefreshValueCommand(this), false, false);

		loadTable();

		setViewHeight();

		relayoutSync();
		repaint();
	}

	/**
	 * Fetches the beans once and, for each non-null bean, creates the row widgets, records them in
	 * the six lists and adds four cells to sensorTable. If the fetch throws, the failure flag is
	 * set, the content is replaced by the system-error text with a dialog, and no rows are added.
	 * setViewHeight then sees 200 with the flag set, so it does not report again.
	 */
	private final void loadTable()
	{
		// Sensor calibration beans.
		BTB3026BSensorCalibrationBean[] sensorCalibrationBeans = null;

		try
		{

			sensorCalibrationBeans = calibrationManager.getSensorCalibrationBeans();
		}
		catch (Exception ex)
		{
			calibrationLoadFailed = true;
			ex.printStackTrace();
			LOG.trace("Exception thrown in loadTable method when loadSensorValues is called");
			setMessageOnView(getLexicon().getText("Calibration.SystemError"));
			BDialog.error(this, getLexicon().getText("Calibration.SystemError"));
			return;
		}

		// One CommUtil is reused for every unit lookup in this load.
		CommUtil commUtil = new CommUtil(fftDevice);

		// for each sensor
		for (int counter = 0; counter < sensorCalibrationBeans.length; counter++)
		{
			// skip empty entries
			if (sensorCalibrationBeans[counter] != null)
			{
				// sensor name
				lblSensorName = new BLabel(sensorCalibrationBeans[counter].getSensorName().getValue());

				// actual value
				tfActualValue = new BLabel();

				tfActualValue.setHalign(BHalign.right);
				tfActualValue.setEnabled(false);

				try
				{
					// The value's units facet is mapped to the device's display unit. If a
					// UnitException occurs, both the actual and calibrated unit labels are left
					// blank and the row is still built.
					BUnit fromUnit = (BUnit) sensorCalibrationBeans[counter].getActualValue().getFacets().get(
						"units");
					BUnit toUnit = commUtil.getDisplayUnitConversion(fftDevice).getDesiredUnit(fromUnit);

					lblActualValUnit = new BLabel(toUnit.getSymbol());
					lblCalibValUnit = new BLabel(toUnit.getSymbol());
				}
				catch (UnitException e)
				{
					lblActualValUnit = new BLabel("");
					lblCalibValUnit = new BLabel("");
				}

				actualValueLabelWidgets.add(lblActualValUnit);
				calibratedValueLabelWidgets.add(lblCalibValUnit);

				// Set decimal values based on the precision facet
				tfActualValue.setText(getFormattedString(
					sensorCalibrationBeans[counter].getActualValue().getFacets().geti("precision", 0),
					sensorCalibrationBeans[counter].getActualValue().getValue()));

				actualValueWidgets.add(tfActualValue);

				//	 calibration value
				tfCalibratedValue = new BTBFloatTextField();
				tfCalibratedValue.setEnabled(true);
				tfCalibratedValue.setVisible(true);
				// The field gets the same precision, defaulting to 2, for its input checking. It
				// starts out holding the current actual value, so Calibrate with no edits sends
				// the present reading.
				tfCalibratedValue.setPrecisionCheck(sensorCalibrationBeans[counter].getActualValue().getFacets()
					.geti("precision", 2));
				tfCalibratedValue.setText(getFormattedString(
					sensorCalibrationBeans[counter].getActualValue().getFacets().geti("precision", 2),
					sensorCalibrationBeans[counter].getActualValue().getValue()));

				calibratedValueWidgets.add(tfCalibratedValue);

				//calibration offset value

				tfOffsetValue = new BLabel();

				tfOffsetValue.setEnabled(false);

				tfOffsetValue.setHalign(BHalign.right);

				offsetValueWidgets.add(tfOffsetValue);

				// The offset range is looked up by the sensor name text and shown after the unit
				// symbol, as in symbol + ' ' + range.
				String range = calibrationManager.getOffsetRange(lblSensorName.getText());

				lblOffsetValUnit = new BLabel();

				// This unit lookup has no UnitException handler of its own, so an exception here
				// leaves loadTable and reaches the catch blocks in doLoadUIAsync.
				BUnit fromUnit = (BUnit) sensorCalibrationBeans[counter].getOffsetValue().getFacets().get(
					"units");
				BUnit toUnit = commUtil.getDisplayUnitConversion(fftDevice).getDesiredUnit(fromUnit);
				lblOffsetValUnit.setText(toUnit.getSymbol() + ' ' + range);

				offsetLabelWidgets.add(lblOffsetValUnit);

				// Set decimal values based on the precision facet
				tfOffsetValue.setText(getFormattedString(sensorCalibrationBeans[counter].getOffsetValue().getFacets()
					.geti("precision", 0), sensorCalibrationBeans[counter].getOffsetValue().getValue()));

				// sensor name
				sensorTable.add(null, makeWidgetContainer(lblSensorName, 210, 21,
					"#ffb4b3b3", "#00000000", BHalign.left, 2, false,
					false, FONT_SIZE_NORMAL));

				// actual value
				BGridPane actualValuePane = new BGridPane(2);
				tfActualValue.setEnabled(false);

				actualValuePane.add(null, makeWidgetContainer(tfActualValue, 30, 21,
					"#ffeeece1", "#00000000", BHalign.right, 1, false,
					false, FONT_SIZE_NORMAL));

				actualValuePane.add(null, makeWidgetContainer(lblActualValUnit, 15, 21,
					"#ffeeece1", "#00000000", BHalign.left, 1, false,
					false, FONT_SIZE_NORMAL));

				sensorTable.add(null, makeWidgetContainer(actualValuePane, 130, 21,
					"#ffeeece1", "#00000000", BHalign.center, 2, false,
					false, FONT_SIZE_NORMAL));

				// calibration value
				BGridPane calibrationValuePane = new BGridPane(2);
				calibrationValuePane.add(null, makeWidgetContainer(tfCalibratedValue, 60, 21,
					"#ffb4b3b3", "#00000000", BHalign.center, 2, false, false,
					FONT_SIZE_NORMAL));

				calibrationValuePane.add(null, makeWidgetContainer(lblCalibValUnit, 50, 21,
					"#ffb4b3b3", "#00000000", BHalign.left, 2, false, false,
					FONT_SIZE_NORMAL));

				sensorTable.add(null, makeWidgetContainer(calibrationValuePane, 130, 21, "#ffb4b3b3",
					"#00000000", BHalign.left, 2, false, false, FONT_SIZE_NORMAL));

				// Offset value
				BGridPane offsetValuePane = new BGridPane(2);
				tfOffsetValue.setEnabled(false);
				offsetValuePane.add(null, makeWidgetContainer(tfOffsetValue, 20, 21, "#ffeeece1",
					"#00000000", BHalign.right, 0, false, false, FONT_SIZE_NORMAL));

				offsetValuePane.add(null, makeWidgetContainer(lblOffsetValUnit, 80, 21, "#ffeeece1",
					"#00000000", BHalign.left, 2, false, false, FONT_SIZE_NORMAL));

				sensorTable.add(null, makeWidgetContainer(offsetValuePane, 140, 21, "#ffeeece1",
					"#00000000", BHalign.center, 2, false, false,
					FONT_SIZE_NORMAL));

				// Each row adds 28 to the height that setViewHeight uses for the canvas.
				viewHeight = viewHeight + 28;

				// enable refresh and calibrate buttons
				if (!btnRefresh.isEnabled())
				{
					// Runs only for the first row added; later rows find the buttons already
					// enabled.
					btnRefresh.setEnabled(true);
					btnCalibrate.setEnabled(true);
				}

			}

		}

	}

	/**
	 * NaN and infinite values become the literal "NaN" and "Inf". Float.parseFloat in calibrate
	 * accepts "NaN" but throws on "Inf", so a row showing "Inf" is marked as not to be calibrated.
	 */
	private final String getFormattedString(int precision, float value)
	{
		if (Float.isNaN(value))
		{
			return "NaN";
		}
		else if (Float.isInfinite(value))
		{
			return "Inf";
		}

		return getFormatter(precision).format(value);
	}

	/**
	 * Builds the pattern "#0" followed, for a positive precision, by a '.' and one '0' per digit.
	 * For example, precision 3 gives "#0.000", so 5.5 formats as "5.500". Zero or a negative
	 * precision gives "#0", which rounds to a whole number using DecimalFormat's default half-even
	 * rounding, so 2.5 becomes "2". A new formatter is built on every call.
	 */
	public static final DecimalFormat getFormatter(int precision)
	{
		StringBuffer pattern = new StringBuffer(16);

		pattern.append("#0");

		if (precision > 0)
		{
			pattern.append('.');

			for (int i = 0; i < precision; i++)
			{
				pattern.append('0');
			}
		}

		// a '.' decimal point in every locale: the fields and calibrate parse the text with Float.parseFloat
		DecimalFormat formatter = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.ROOT));

		//Clear pattern
		pattern.delete(0, pattern.length());

		return formatter;
	}

	private final void showError(String messageText)
	{
		BDialog.error(this, messageText);
	}

	private final void showInfo(String messageText)
	{
		BDialog.info(this, messageText);
	}

	/**
	 * Wraps the widget in a canvas of exactly cellWidth by cellHeight, with the widget's bounds
	 * set to fill it, inside a border pane with the given fill. Font, foreground and alignment are
	 * only applied when the widget is a BLabel; other widgets such as grid panes or buttons are
	 * just sized. A padding of 0 gives zero insets, and the border flag chooses between the
	 * default border and none.
	 */
	private final BBorderPane makeWidgetContainer(final BWidget widget, final int cellWidth, final int cellHeight,
		final String fillColor, final String foregroundColor, final BHalign hAlign, final int padding,
		final boolean border, final boolean bolded, final int fontSize)
	{
		BFont newFont;
		if (bolded == true)
		{
			newFont = BFont.make(BFont.DEFAULT.getName(), fontSize, Bold);
		}
		else
		{
			newFont = BFont.make(BFont.DEFAULT.getName(), fontSize);
		}

		BBorderPane pane = new BBorderPane();

		BCanvasPane canvas = new BCanvasPane();
		canvas.setViewSize(BSize.make(cellWidth, cellHeight));
		canvas.computePreferredSize();
		widget.setBounds(0, 0, cellWidth, cellHeight);
		canvas.add(null, widget);

		canvas.setHalign(BHalign.center);
		canvas.setValign(BValign.center);

		canvas.relayoutSync();

		pane.setContent(canvas);

		pane.setFill(BBrush.make(fillColor));

		if (widget instanceof BLabel)
		{
			BLabel lblwidget = (BLabel) widget;
			lblwidget.setFont(newFont);
			lblwidget.setForeground(BBrush.make(foregroundColor));
			lblwidget.setHalign(hAlign);
		}

		if (padding != 0)
		{
			pane.setPadding(BInsets.make(padding));

		}
		else
		{
			pane.setPadding(BInsets.make(0));
		}

		if (border)
		{
			pane.setBorder(BBorder.DEFAULT);
		}
		else
		{
			pane.setBorder(BBorder.none);
		}
		pane.setVisible(true);
		pane.setEnabled(true);
		return pane;
	}

	private final void resetLoadFailed()
	{
		calibrationLoadFailed = false;
	}

	/**
	 * Constructor
	 */
	public BTB3026BSensorCalibrationView()
	{
		// viewTitle is created here because doLoadUIAsync sets its text before createDefaultView
		// places it. The height of 200 is the baseline that setViewHeight compares against.
		resetLoadFailed();
		this.lexicon = getLexicon();
		this.viewTitle = new BLabel();
		this.viewHeight = 200;
	}

	/**                            
	 * Calibrate command class
	 */
	class CalibrateCommand extends Command
	{
		/**
		 * Constructor
		 *
		 * @param widget
		 */
		public CalibrateCommand(BWidget widget)
		{
			super(widget, "Calibrate");
		}

		/**
		 * doInvoke method for Calibrate command
		 *
		 * @return null
		 */
		public CommandArtifact doInvoke()
		{
			// The device status is re-checked on every click. When the check blocks, the dialog is
			// shown, the table is replaced by the message, and nothing is written.
			LOG.trace("[doInvoke] of Calibrate called");

			// Check if online and commissioned. If yes then return.
			if (!isCalibrationViewLoadAllowed(fftDevice))
			{
				return null;
			}

			calibrate();

			return null;
		}

		/**
		 * Save table changes
		 */
		protected void calibrate()
		{
			// get calibration beans
			BTB3026BSensorCalibrationBean[] sensorCalibrationBeans = calibrationManager.getSensorCalibrationBeans();

			// Collects the names of sensors that will not be calibrated, comma-separated without
			// spaces, for example "S1,S3".
			StringBuffer failedInCalibrationSensors = new StringBuffer();
			boolean isCalibrationFailure = false;

			if (sensorCalibrationBeans != null)
			{
				LOG.trace("calibratedValueWidgets size == " + calibratedValueWidgets.size());
				// Widgets are paired with beans by position: the iterator advances only on
				// non-null beans, mirroring how loadTable filled the list.
				Iterator it = calibratedValueWidgets.iterator();

				for (int counter = 0; counter < sensorCalibrationBeans.length; counter++)
				{
					// check against null
					if (sensorCalibrationBeans[counter] != null)
					{
						if (it.hasNext())
						{

							String calibrationValue = ((BTBFloatTextField) it.next()).getText();

							try
							{

								// The field's text is parsed back to a float. Text that fails to
								// parse, for example an empty field or "Inf", clears the bean's
								// to-be-calibrated flag instead of setting a value.
								float calibrationValueFloat = Float.parseFloat(calibrationValue);
								sensorCalibrationBeans[counter].getCalibratedValue().setValue(calibrationValueFloat);
							}
							catch (NumberFormatException nfe)
							{
								sensorCalibrationBeans[counter].setToBeCalibrated(false);
								nfe.printStackTrace();
							}

						}

					} // end if that checks against null

				}// end for loop
				LOG.trace("actualValueWidgets size == " + actualValueWidgets.size());
				// The displayed actual values are written back into the freshly fetched beans.
				// Parsing works because getFormatter always uses a '.' decimal point, and values
				// that fail to parse leave the bean unchanged.
				it = actualValueWidgets.iterator();
				for (int counter = 0; counter < sensorCalibrationBeans.length; counter++)
				{
					if (it.hasNext())
					{

						if (sensorCalibrationBeans[counter] != null)
						{
							String actualValue = ((BLabel) it.next()).getText();
							try
							{
								float actualValueFloat = Float.parseFloat(actualValue);
								sensorCalibrationBeans[counter].getActualValue().setValue(actualValueFloat);
							}
							catch (NumberFormatException nfe)
							{
								nfe.printStackTrace();
							}
						}
					}
				}

				LOG.trace("offsetValueWidgets size == " + offsetValueWidgets.size());
				// Offset labels are parsed back the same way, position by position over the
				// non-null beans.
				it = offsetValueWidgets.iterator();

				for (int counter = 0; counter < sensorCalibrationBeans.length; counter++)
				{
					// check against null
					if (sensorCalibrationBeans[counter] != null)
					{
						if (it.hasNext())
						{
							String offsetValue = ((BLabel) it.next()).getText();

							try
							{

								float offsetValueFloat = Float.parseFloat(offsetValue);
								sensorCalibrationBeans[counter].getOffsetValue().setValue(offsetValueFloat);
							}
							catch (NumberFormatException nfe)
							{
								nfe.printStackTrace();
							}

						}

					} // end if that checks against null

				}// end for loop

				// Every non-null bean whose flag is false after the parsing above is listed as
				// failed. This includes any bean that the manager already returned with the flag
				// cleared.
				for (int counter = 0; counter < sensorCalibrationBeans.length; counter++)
				{
					// check against null
					if (sensorCalibrationBeans[counter] != null)
					{
						if (!sensorCalibrationBeans[counter].getToBeCalibrated())
						{
							isCalibrationFailure = true;
							if (failedInCalibrationSensors.length() != 0)
							{
								failedInCalibrationSensors.append(",");
							}
							failedInCalibrationSensors.append(sensorCalibrationBeans[counter].getSensorName().getValue());
						}
					}
				}

				try

				{
					// All beans are handed back in one call. If it throws, an error dialog is
					// shown and the method returns without reporting the per-sensor failures
					// collected above.
					calibrationManager.setSensorCalibrationBean(sensorCalibrationBeans);
				}
				catch (LocalizableRuntimeException re)
				{
					re.printStackTrace();
					LOG.trace("Exception thrown in calibrate()when setSensorOffsetValues is called");
					BDialog.error(BTB3026BSensorCalibrationView.this, re.getMessage());
					failedInCalibrationSensors.delete(0, failedInCalibrationSensors.length());
					return;
				}
				catch (Exception e)
				{
					e.printStackTrace();
					LOG.trace("Exception thrown in calibrate()when setSensorOffsetValues is called");
					BDialog.error(BTB3026BSensorCalibrationView.this, BTB3026BSensorCalibrationView.this.getLexicon().getText(
						"Calibration.SystemError"));
					failedInCalibrationSensors.delete(0, failedInCalibrationSensors.length());
					return;
				}
				// The list of sensors that failed to calibrate is only shown after the manager
				// call succeeds.
				if (isCalibrationFailure)
				{
					showError(lexicon.getText("sensor.calibration.failed.to.calibrate",
						new Object[] { failedInCalibrationSensors.toString() }));
				}

			}

			// Clear the contents of the stringbuffer
			failedInCalibrationSensors.delete(0, failedInCalibrationSensors.length());

		}

	}

	/**
	 * Re-reads the sensor values from the manager and rewrites the existing row widgets in place,
	 * position by position; no rows are added or removed. If the manager returns more non-null
	 * beans than there are rows, the extra beans are skipped because each iterator runs out first.
	 */
	class RefreshValueCommand extends Command
	{

		public RefreshValueCommand(BTB3026BSensorCalibrationView widget)
		{
			super(widget, "Refresh");
		}

		/**
		 * As with Calibrate, a blocked status check replaces the table with the message. Otherwise
		 * the device is leased again before the beans are fetched.
		 */
		public CommandArtifact doInvoke()
		{
			// Check if online and commissioned. If yes then return.
			if (!isCalibrationViewLoadAllowed(fftDevice))
			{
				return null;
			}

			// lease remote device
			fftDevice.lease(1);

			BTB3026BSensorCalibrationBean sensorCalibrationBeans[] = null;

			try
			{
				// get the remote call values from manager
				sensorCalibrationBeans = calibrationManager.getSensorCalibrationBeans();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				// A failed fetch is only printed, with no dialog, and leaves every widget showing
				// its previous value.
				sensorCalibrationBeans = null;
			}


			if (sensorCalibrationBeans != null)
			{
				// iterate through the list of calibration widgets
				LOG.trace("calibratedValueWidgets size == " + calibratedValueWidgets.size());
				// Each calibrated field is reset to the current actual value, using a precision
				// default of 2. Any value typed but not yet calibrated is lost.
				Iterator it = calibratedValueWidgets.iterator();
				for (int cntr = 0; cntr < sensorCalibrationBeans.length; cntr++)
				{
					// check against null
					if (sensorCalibrationBeans[cntr] != null)
					{
						if (it.hasNext())
						{
							// Set decimal values based on the precision facet
							((BTBFloatTextField) it.next()).setText(getFormattedString(sensorCalibrationBeans[cntr]
								.getActualValue().getFacets().geti("precision", 2), sensorCalibrationBeans[cntr]
								.getActualValue().getValue()));

						}
					} // end if that checks against null

				}// end for loop

				LOG.trace("Calib value label widgets size == " + calibratedValueLabelWidgets.size());
				it = calibratedValueLabelWidgets.iterator();
				for (int counter = 0; counter < sensorCalibrationBeans.length; counter++)
				{
					if (it.hasNext())
					{

						if (sensorCalibrationBeans[counter] != null)
						{
							// Unit symbols are looked up again for each row, with a new CommUtil
							// per row, so a changed display unit shows up after refresh.
							BUnit fromUnit = (BUnit) sensorCalibrationBeans[counter].getActualValue().getFacets().get(
								"units");
							BUnit toUnit = new CommUtil(fftDevice).getDisplayUnitConversion(fftDevice).getDesiredUnit(
								fromUnit);
							((BLabel) it.next()).setText(toUnit.getSymbol());
						}
					}
				}

				// iterate through the list of actual value widgets
				LOG.trace("actualValueWidgets size == " + actualValueWidgets.size());
				// Actual values use a precision default of 0, matching the initial load in
				// loadTable.
				it = actualValueWidgets.iterator();
				for (int cntr = 0; cntr < sensorCalibrationBeans.length; cntr++)
				{
					// check against null
					if (sensorCalibrationBeans[cntr] != null)
					{
						if (it.hasNext())
						{
							// Set decimal values based on the precision facet
							((BLabel) it.next()).setText(getFormattedString(sensorCalibrationBeans[cntr]
								.getActualValue().getFacets().geti("precision", 0), sensorCalibrationBeans[cntr]
								.getActualValue().getValue()));
						}

					} // end if that checks against null

				}// end for loop

				LOG.trace("Actual value label widgets size == " + actualValueLabelWidgets.size());
				it = actualValueLabelWidgets.iterator();
				for (int counter = 0; counter < sensorCalibrationBeans.length; counter++)
				{
					if (it.hasNext())
					{

						if (sensorCalibrationBeans[counter] != null)
						{
							BUnit fromUnit = (BUnit) sensorCalibrationBeans[counter].getActualValue().getFacets().get(
								"units");
							BUnit toUnit = new CommUtil(fftDevice).getDisplayUnitConversion(fftDevice).getDesiredUnit(
								fromUnit);
							((BLabel) it.next()).setText(toUnit.getSymbol());
						}
					}
				}

				// iterate through the list of offset value widgets
				LOG.trace("offsetValueWidgets size == " + offsetValueWidgets.size());
				it = offsetValueWidgets.iterator();
				for (int counter = 0; counter < sensorCalibrationBeans.length; counter++)
				{
					// check against null
					if (sensorCalibrationBeans[counter] != null)
					{
						if (it.hasNext())
						{
							// Set decimal values based on the precision facet
							String offsetValue = getFormattedString(sensorCalibrationBeans[counter].getOffsetValue()
								.getFacets().geti("precision", 0), sensorCalibrationBeans[counter]
								.getOffsetValue().getValue());
							((BLabel) it.next()).setText(offsetValue);
						}

					} // end if that checks against null

				}// end for loop


				// populate offset labels
				LOG.trace("Offset label widgets size == " + offsetLabelWidgets.size());
				it = offsetLabelWidgets.iterator();
				for (int counter = 0; counter < sensorCalibrationBeans.length; counter++)
				{
					if (it.hasNext())
					{
						if (sensorCalibrationBeans[counter] != null)
						{
							// The offset label is rebuilt as unit symbol, a space and the range
							// for that sensor name, in the same form loadTable uses.
							String offsetLab = calibrationManager.getOffsetRange(sensorCalibrationBeans[counter]
								.getSensorName().getValue());

							BUnit fromUnit = (BUnit) sensorCalibrationBeans[counter].getOffsetValue().getFacets().get(
								"units");

							BUnit toUnit = new CommUtil(fftDevice).getDisplayUnitConversion(fftDevice).getDesiredUnit(
								fromUnit);

							((BLabel) it.next()).setText(toUnit.getSymbol() + ' ' + offsetLab);
						}
					}
				}

			}
			// Commands here return no artifact, so there is nothing to undo.
			return null;
		}
	};

}
