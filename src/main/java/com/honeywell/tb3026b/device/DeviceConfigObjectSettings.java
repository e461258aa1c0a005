package com.honeywell.tb3026b.device;

/**
 * This class defines the configuration settings to be set in BACnet device
 * configuration object. BACnet device configuration object is used to tell the
 * device about the communication services to be supported.
 * 
 */

public class DeviceConfigObjectSettings {

	// Acknowledge Alarm service support is set true or false
	static boolean ACKNOWLWDGE_ALARM_SUPPORTED = true;
	/**
	 * Each feature has a pair of flags with opposite values, so the arrays built in
	 * getConfigObjectSettings read by name. Switch a feature by using the other flag of its pair.
	 * Changing a value here would make its name say the opposite of what it holds everywhere it is
	 * used.
	 */
	static boolean ACKNOWLWDGE_ALARM_NOT_SUPPORTED = false;

	// Confirmed Change of Value notification service support is set true or
	// false
	static boolean CONFIRMED_COV_NOTIFICATION_SUPPORTED = true;
	static boolean CONFIRMED_COV_NOTIFICATION_NOT_SUPPORTED = false;

	// Confirmed Event notification service support is set true or false
	static boolean CONFIRMED_EVENT_NOTIFICATION_SUPPORTED = true;
	static boolean CONFIRMED_EVENT_NOTIFICATION_NOT_SUPPORTED = false;

	// Get Alarm Summary service support is set true or false
	static boolean GET_ALARM_SUMMARY_SUPPORTED = true;
	static boolean GET_ALARM_SUMMARY_NOT_SUPPORTED = false;

	// Get Enrollment Summary service support is set true or false
	static boolean GET_ENROLLMENT_SUMMARY_SUPPORTED = true;
	static boolean GET_ENROLLMENT_SUMMARY_NOT_SUPPORTED = false;

	// Subscribe Change of Value support is set true or false
	static boolean SUBSCRIBE_COV_SUPPORTED = true;
	static boolean SUBSCRIBE_COV_NOT_SUPPORTED = false;

	// Atomic Read File service support is set true or false
	static boolean ATOMIC_READ_FILE_SUPPORTED = true;
	static boolean ATOMIC_READ_FILE_NOT_SUPPORTED = false;

	// Atomic Write File service support is set true or false
	static boolean ATOMIC_WRITE_FILE_SUPPORTED = true;
	static boolean ATOMIC_WRITE_FILE_NOT_SUPPORTED = false;

	// Add List Element service support is set true or false
	static boolean ADD_LIST_ELEMENT_SUPPORTED = true;
	static boolean ADD_LIST_ELEMENT_NOT_SUPPORTED = false;

	// Remove List Element service support is set true or false
	static boolean REMOVE_LIST_ELEMENT_SUPPORTED = true;
	static boolean REMOVE_LIST_ELEMENT_NOT_SUPPORTED = false;

	// Create Object service support is set true or false
	static boolean CREATE_OBJECT_SUPPORTED = true;
	static boolean CREATE_OBJECT_NOT_SUPPORTED = false;

	// Delete Object service support is set true or false
	static boolean DELETE_OBJECT_SUPPORTED = true;
	static boolean DELETE_OBJECT_NOT_SUPPORTED = false;

	// Read Property service support is set true or false
	static boolean READ_PROPERTY_SUPPORTED = true;
	static boolean READ_PROPERTY_NOT_SUPPORTED = false;

	// Read Property Conditional service support is set true or false
	static boolean READ_PROPERTY_CONDITIONAL_SUPPORTED = true;
	static boolean READ_PROPERTY_CONDITIONAL_NOT_SUPPORTED = false;

	// Read Property Multiple service support is set true or false
	static boolean READ_PROPERTY_MULTIPLE_SUPPORTED = true;
	static boolean READ_PROPERTY_MULTIPLE_NOT_SUPPORTED = false;

	// Write Property Multiple service support is set true or false
	static boolean WRITE_PROPERTY_MULTIPLE_SUPPORTED = true;
	static boolean WRITE_PROPERTY_MULTIPLE_NOT_SUPPORTED = false;

	// Write Property service support is set true or false
	static boolean WRITE_PROPERTY_SUPPORTED = true;
	static boolean WRITE_PROPERTY_NOT_SUPPORTED = false;

	// Device Communication Control service support is set true or false
	static boolean DEVICE_COMMUNICATION_CONTROL_SUPPORTED = true;
	static boolean DEVICE_COMMUNICATION_CONTROL_NOT_SUPPORTED = false;

	// Confirmed Private Transfer service support is set true or false
	static boolean CONFIRMED_PRIVATE_TRANSFER_SUPPORTED = true;
	static boolean CONFIRMED_PRIVATE_TRANSFER_NOT_SUPPORTED = false;

	// Confirmed Text Message service support is set true or false
	static boolean CONFIRMED_TEXT_MESSAGE_SUPPORTED = true;
	static boolean CONFIRMED_TEXT_MESSAGE_NOT_SUPPORTED = false;

	// Reinitialize Device service support is set true or false
	static boolean REINITIALIZE_DEVICE_SUPPORTED = true;
	static boolean REINITIALIZE_DEVICE_NOT_SUPPORTED = false;

	// VT Open service support is set true or false
	static boolean VT_OPEN_SUPPORTED = true;
	static boolean VT_OPEN_NOT_SUPPORTED = false;

	// VT Close service support is set true or false
	static boolean VT_CLOSE_SUPPORTED = true;
	static boolean VT_CLOSE_NOT_SUPPORTED = false;

	// VT Data service support is set true or false
	static boolean VT_DATA_SUPPORTED = true;
	static boolean VT_DATA_NOT_SUPPORTED = false;

	// Authenticate service support is set true or false
	static boolean AUTHENTICATE_SUPPORTED = true;
	static boolean AUTHENTICATE_NOT_SUPPORTED = false;

	// Request Key service support is set true or false
	static boolean REQUEST_KEY_SUPPORTED = true;
	static boolean REQUEST_KEY_NOT_SUPPORTED = false;

	// I am service support is set true or false
	static boolean IAM_SUPPORTED = true;
	static boolean IAM_NOT_SUPPORTED = false;

	// I Have service support is set true or false
	static boolean IHAVE_SUPPORTED = true;
	static boolean IHAVE_NOT_SUPPORTED = false;

	// Unconfirmed Change of Value notification service support is set true or
	// false
	static boolean UNCONFIRMED_COV_NOTIFICATION_SUPPORTED = true;
	static boolean UNCONFIRMED_COV_NOTIFICATION_NOT_SUPPORTED = false;

	// Unconfirmed Event notification service support is set true or false
	static boolean UNCONFIRMED_EVENT_NOTIFICATION_SUPPORTED = true;
	static boolean UNCONFIRMED_EVENT_NOTIFICATION_NOT_SUPPORTED = false;

	// Unconfirmed Private Transfer service support is set true or false
	static boolean UNCONFIRMED_PRIVATE_TRANSFER_SUPPORTED = true;
	static boolean UNCONFIRMED_PRIVATE_TRANSFER_NOT_SUPPORTED = false;

	// Unconfirmed Text Message service support is set true or false
	static boolean UNCONFIRMED_TEXT_MESSAGE_SUPPORTED = true;
	static boolean UNCONFIRMED_TEXT_MESSAGE_NOT_SUPPORTED = false;

	// Time Synchronization service support is set true or false
	static boolean TIME_SYNCHRONIZATION_SUPPORTED = true;
	static boolean TIME_SYNCHRONIZATION_NOT_SUPPORTED = false;

	// Who Has service support is set true or false
	static boolean WHO_HAS_SUPPORTED = true;
	static boolean WHO_HAS_NOT_SUPPORTED = false;

	// Who Is service support is set true or false
	static boolean WHO_IS_SUPPORTED = true;
	static boolean WHO_IS_NOT_SUPPORTED = false;

	// Read Range service support is set true or false
	static boolean READ_RANGE_SUPPORTED = true;
	static boolean READ_RANGE_NOT_SUPPORTED = false;

	// UTC Time Synchronization service support is set true or false
	static boolean UTC_TIME_SYNCHRONIZATION_SUPPORTED = true;
	static boolean UTC_TIME_SYNCHRONIZATION_NOT_SUPPORTED = false;

	// Life Safety Operation service support is set true or false
	static boolean LIFE_SAFETY_OPERATION_SUPPORTED = true;
	static boolean LIFE_SAFETY_OPERATION_NOT_SUPPORTED = false;

	// Subscribe COV Property service support is set true or false
	static boolean SUBSCRIBE_COV_PROPERTY_SUPPORTED = true;
	static boolean SUBSCRIBE_COV_PROPERTY_NOT_SUPPORTED = false;

	// Get Event Information service support is set true or false
	static boolean GET_EVENT_INFORMATION_SUPPORTED = true;
	static boolean GET_EVENT_INFORMATION_NOT_SUPPORTED = false;

	// BACnet Analog Input object support is set true or false
	static boolean ANALOG_INPUT_SUPPORTED = true;
	static boolean ANALOG_INPUT_NOT_SUPPORTED = false;

	// BACnet Analog Output object support is set true or false
	static boolean ANALOG_OUTPUT_SUPPORTED = true;
	static boolean ANALOG_OUTPUT_NOT_SUPPORTED = false;

	// BACnet Analog Value object support is set true or false
	static boolean ANALOG_VALUE_SUPPORTED = true;
	static boolean ANALOG_VALUE_NOT_SUPPORTED = false;

	// BACnet Binary Value object support is set true or false
	static boolean BINARY_VALUE_SUPPORTED = true;
	static boolean BINARY_VALUE_NOT_SUPPORTED = false;

	// BACnet Binary Input object support is set true or false
	static boolean BINARY_INPUT_SUPPORTED = true;
	static boolean BINARY_INPUT_NOT_SUPPORTED = false;

	// BACnet Binary Output object support is set true or false
	static boolean BINARY_OUTPUT_SUPPORTED = true;
	static boolean BINARY_OUTPUT_NOT_SUPPORTED = false;

	// BACnet Calendar object support is set true or false
	static boolean CALENDAR_SUPPORTED = true;
	static boolean CALENDAR_NOT_SUPPORTED = false;

	// BACnet Command object support is set true or false
	static boolean COMMAND_SUPPORTED = true;
	static boolean COMMAND_NOT_SUPPORTED = false;

	// BACnet Device object support is set true or false
	static boolean DEVICE_SUPPORTED = true;
	static boolean DEVICE_NOT_SUPPORTED = false;

	// BACnet Event Enrollment object support is set true or false
	static boolean EVENT_ENROLLMENT_SUPPORTED = true;
	static boolean EVENT_ENROLLMENT_NOT_SUPPORTED = false;

	// BACnet File object support is set true or false
	static boolean FILE_SUPPORTED = true;
	static boolean FILE_NOT_SUPPORTED = false;

	// BACnet Group object support is set true or false
	static boolean GROUP_SUPPORTED = true;
	static boolean GROUP_NOT_SUPPORTED = false;

	// BACnet Loop object support is set true or false
	static boolean LOOP_SUPPORTED = true;
	static boolean LOOP_NOT_SUPPORTED = false;

	// BACnet Multi State Input object support is set true or false
	static boolean MULTI_STATE_INPUT_SUPPORTED = true;
	static boolean MULTI_STATE_INPUT_NOT_SUPPORTED = false;

	// BACnet Multi State Output object support is set true or false
	static boolean MULTI_STATE_OUTPUT_SUPPORTED = true;
	static boolean MULTI_STATE_OUTPUT_NOT_SUPPORTED = false;

	// BACnet Multi State Value object support is set true or false
	static boolean MULTI_STATE_VALUE_SUPPORTED = true;
	static boolean MULTI_STATE_VALUE_NOT_SUPPORTED = false;

	// BACnet Notification Class object support is set true or false
	static boolean NOTIFICATION_CLASS_SUPPORTED = true;
	static boolean NOTIFICATION_CLASS_NOT_SUPPORTED = false;

	// BACnet Program object support is set true or false
	static boolean PROGRAM_SUPPORTED = true;
	static boolean PROGRAM_NOT_SUPPORTED = false;

	// BACnet Schedule object support is set true or false
	static boolean SCHEDULE_SUPPORTED = true;
	static boolean SCHEDULE_NOT_SUPPORTED = false;

	// BACnet Averaging object support is set true or false
	static boolean AVERAGING_SUPPORTED = true;
	static boolean AVERAGING_NOT_SUPPORTED = false;

	// BACnet Trend Log object support is set true or false
	static boolean TREND_LOG_SUPPORTED = true;
	static boolean TREND_LOG_NOT_SUPPORTED = false;

	// BACnet Life Safety Point object support is set true or false
	static boolean LIFE_SAFETY_POINT_SUPPORTED = true;
	static boolean LIFE_SAFETY_POINT_NOT_SUPPORTED = false;

	// BACnet Life Safety Zone object support is set true or false
	static boolean LIFE_SAFETY_ZONE_SUPPORTED = true;
	static boolean LIFE_SAFETY_ZONE_NOT_SUPPORTED = false;

	// BACnet Accumulator object support is set true or false
	static boolean ACCUMULATOR_SUPPORTED = true;
	static boolean ACCUMULATOR_NOT_SUPPORTED = false;

	// BACnet Pulse Converter object support is set true or false
	static boolean PULSE_CONVERTER_SUPPORTED = true;
	static boolean PULSE_CONVERTER_NOT_SUPPORTED = false;

	/**
	 * In the code shown, these fields are filled only by the setters that getConfigObjectSettings
	 * calls. The constructor is private, so every instance comes from that method with both arrays
	 * set.
	 */
	String vendorName;
	int vendorIdentifier;
	String modelName;
	boolean[] protocolServicesSupported;
	boolean[] protocolObjectTypesSupported;
	int maxAPDULengthAccepted;
	boolean segmentaionSupported;
	int apduTimeout;
	int numberOfAPDUretries;
	int protocolRevision;

	/*
	 * Define the Device configuration object
	 */
	public static DeviceConfigObjectSettings getConfigObjectSettings() {
		String vendor_name;
		int vendor_id;
		String model_name;
		boolean[] protocol_services_supported;
		boolean[] protocol_object_supported;
		int max_apdu_length_accepted;
		boolean segmentaion_support;
		int apdu_timeout;
		int apdu_retries;
		int protocol_revision;

		// Each call builds a new object, so setter changes on one instance never reach another
		// instance or a later call.
		DeviceConfigObjectSettings deviceConfigObjectSettings = new DeviceConfigObjectSettings();

		// Configuration of vendor name and model name
		vendor_name = "Example Vendor Ltd.";
		// getModelName returns this same literal and does not read the modelName field, so keep
		// the two strings equal.
		model_name = "TB3026B";
		deviceConfigObjectSettings.setVendorName(vendor_name);
		deviceConfigObjectSettings.setModelName(model_name);

		// Configuration of Vendor identifier
		vendor_id = getVendorIdentifier();
		// Read from the static getter, so when the object is built its field matches what
		// getVendorIdentifier returns.
		deviceConfigObjectSettings.setVendorIdentifier(vendor_id);

		// Configuration of BACnet Protocol Revision
		protocol_revision = 4;
		deviceConfigObjectSettings.setProtocolRevision(protocol_revision);

		// Configuration settings for Segmentation
		segmentaion_support = false;
		// With segmentation off, no message can be split across APDUs, so every request and reply
		// must fit within the maximum APDU length set below.
		deviceConfigObjectSettings.setSegmentaionSupported(segmentaion_support);

		// Configuration settings for APDU Time out
		apdu_timeout = 6000;
		// BACnet counts APDU_Timeout in milliseconds, so 6000 means 6 seconds.
		deviceConfigObjectSettings.setApduTimeout(apdu_timeout);

		// Configuration settings for Number of APDU re tries
		apdu_retries = 3;
		// These are retries after the first send, so 3 allows up to 4 sends of a confirmed
		// request.
		deviceConfigObjectSettings.setNumberOfAPDUretries(apdu_retries);

		// Configuration settings for Max APDU Length
		max_apdu_length_accepted = 480;
		// 480 octets is the largest APDU this device accepts. With segmentation off, it is also
		// the limit for any single message.
		deviceConfigObjectSettings.setMaxAPDULengthAccepted(max_apdu_length_accepted);

		// Configuration settings for Protocol Services Supported
		protocol_services_supported = new boolean[] { ACKNOWLWDGE_ALARM_NOT_SUPPORTED,
				CONFIRMED_COV_NOTIFICATION_NOT_SUPPORTED, CONFIRMED_EVENT_NOTIFICATION_NOT_SUPPORTED,
				GET_ALARM_SUMMARY_NOT_SUPPORTED, GET_ENROLLMENT_SUMMARY_NOT_SUPPORTED,
				SUBSCRIBE_COV_NOT_SUPPORTED, ATOMIC_READ_FILE_SUPPORTED, ATOMIC_WRITE_FILE_SUPPORTED,
				ADD_LIST_ELEMENT_NOT_SUPPORTED, REMOVE_LIST_ELEMENT_NOT_SUPPORTED,
				CREATE_OBJECT_NOT_SUPPORTED, DELETE_OBJECT_NOT_SUPPORTED, READ_PROPERTY_SUPPORTED,
				READ_PROPERTY_CONDITIONAL_NOT_SUPPORTED, READ_PROPERTY_MULTIPLE_SUPPORTED,
				WRITE_PROPERTY_SUPPORTED, WRITE_PROPERTY_MULTIPLE_SUPPORTED,
				DEVICE_COMMUNICATION_CONTROL_SUPPORTED, CONFIRMED_PRIVATE_TRANSFER_NOT_SUPPORTED,
				CONFIRMED_TEXT_MESSAGE_NOT_SUPPORTED, REINITIALIZE_DEVICE_SUPPORTED, VT_OPEN_NOT_SUPPORTED,
				VT_CLOSE_NOT_SUPPORTED, VT_DATA_NOT_SUPPORTED, AUTHENTICATE_NOT_SUPPORTED,
				REQUEST_KEY_NOT_SUPPORTED, IAM_SUPPORTED, IHAVE_NOT_SUPPORTED,
				UNCONFIRMED_COV_NOTIFICATION_NOT_SUPPORTED, UNCONFIRMED_EVENT_NOTIFICATION_NOT_SUPPORTED,
				UNCONFIRMED_PRIVATE_TRANSFER_SUPPORTED, UNCONFIRMED_TEXT_MESSAGE_NOT_SUPPORTED,
				TIME_SYNCHRONIZATION_SUPPORTED, WHO_HAS_SUPPORTED, WHO_IS_SUPPORTED, READ_RANGE_NOT_SUPPORTED,
				UTC_TIME_SYNCHRONIZATION_SUPPORTED, LIFE_SAFETY_OPERATION_NOT_SUPPORTED,
				SUBSCRIBE_COV_PROPERTY_NOT_SUPPORTED, GET_EVENT_INFORMATION_NOT_SUPPORTED };

		// Each entry is read by its position, not its name, so the list above must keep its order
		// and its length of 40. It does not follow the declaration order of the flags: index 15 is
		// Write Property, 16 is Write Property Multiple, 26 is I Am, and 39, the last, is Get
		// Event Information. To switch a service, change only which flag of its pair sits at its
		// position.
		deviceConfigObjectSettings.setProtocolServicesSupported(protocol_services_supported);

		// Configuration settings for Protocol Object Types Supported
		protocol_object_supported = new boolean[] { ANALOG_INPUT_SUPPORTED, ANALOG_OUTPUT_SUPPORTED,
				ANALOG_VALUE_SUPPORTED, BINARY_INPUT_SUPPORTED, BINARY_OUTPUT_SUPPORTED,
				BINARY_VALUE_SUPPORTED, CALENDAR_NOT_SUPPORTED, COMMAND_NOT_SUPPORTED,
				DEVICE_SUPPORTED, EVENT_ENROLLMENT_NOT_SUPPORTED, FILE_SUPPORTED, GROUP_NOT_SUPPORTED,
				LOOP_NOT_SUPPORTED, MULTI_STATE_INPUT_NOT_SUPPORTED, MULTI_STATE_OUTPUT_NOT_SUPPORTED,
				NOTIFICATION_CLASS_NOT_SUPPORTED, PROGRAM_SUPPORTED, SCHEDULE_SUPPORTED,
				AVERAGING_NOT_SUPPORTED, MULTI_STATE_VALUE_SUPPORTED, TREND_LOG_NOT_SUPPORTED,
				LIFE_SAFETY_POINT_NOT_SUPPORTED, LIFE_SAFETY_ZONE_NOT_SUPPORTED, ACCUMULATOR_NOT_SUPPORTED,
				PULSE_CONVERTER_NOT_SUPPORTED };

		// This list is also read by position and holds 25 entries. Index 0 is Analog Input and
		// index 24 is Pulse Converter. The order differs from the flag declarations: Binary Input
		// is at 3, before Binary Value at 5, and Multi State Value is at 19, after Averaging at
		// 18.
		deviceConfigObjectSettings.setProtocolObjectTypesSupported(protocol_object_supported);
		return deviceConfigObjectSettings;
	}

	/**
	 * Return the Vendor name
	 * 
	 * @return String containing the vendor name
	 */
	public final String getVendorName() {
		return vendorName;
	}

	/**
	 * Set the Vendor name
	 * 
	 * @param vendorName
	 *            String containing the vendor name
	 */
	public final void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	/**
	 * Return the Vendor Identifier
	 * 
	 * @return int containing the vendor identifier
	 */
	public final static int getVendorIdentifier() {
		// Static, so getConfigObjectSettings can read it before the new object's fields are set.
		// The value is fixed in code, and the instance field only holds a copy of it.
		return 17;
	}

	/**
	 * Set the Vendor Identifier
	 * 
	 * @param vendorIdentifier
	 *            int containing the vendor identifier
	 */
	public final void setVendorIdentifier(int vendorIdentifier) {
		this.vendorIdentifier = vendorIdentifier;
	}

	/**
	 * Return the Model name
	 * 
	 * @return String containing the model name
	 */
	public final static String getModelName() {
		// Static, and returns a fixed literal, so setModelName and the modelName field never
		// change what this returns.
		return "TB3026B";
	}

	/**
	 * Set the Model name
	 * 
	 * @param modelName
	 *            String containing the model name
	 */
	public final void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public final boolean[] getProtocolServicesSupported() {
		// Returns a copy, so changes to the result do not alter this object. It would throw
		// NullPointerException if the array had never been set, but every instance from
		// getConfigObjectSettings has it set.
		return protocolServicesSupported.clone();
	}

	public final void setProtocolServicesSupported(boolean[] protocolServicesSupported) {
		// Stores a copy, so later changes to the caller's array have no effect here. A null
		// argument throws NullPointerException and leaves the old array in place.
		this.protocolServicesSupported = protocolServicesSupported.clone();
	}

	public final boolean[] getProtocolObjectTypesSupported() {
		// Returns a copy under the same rule as the services array.
		return protocolObjectTypesSupported.clone();
	}

	public final void setProtocolObjectTypesSupported(boolean[] protocolObjectTypesSupported) {
		// Stores a copy under the same rule as the services array; a null argument throws
		// NullPointerException.
		this.protocolObjectTypesSupported = protocolObjectTypesSupported.clone();
	}

	public final int getMaxAPDULengthAccepted() {
		return maxAPDULengthAccepted;
	}

	public final void setMaxAPDULengthAccepted(int maxAPDULengthAccepted) {
		this.maxAPDULengthAccepted = maxAPDULengthAccepted;
	}

	public final boolean isSegmentaionSupported() {
		return segmentaionSupported;
	}

	public final void setSegmentaionSupported(boolean segmentaionSupported) {
		this.segmentaionSupported = segmentaionSupported;
	}

	public final int getApduTimeout() {
		return apduTimeout;
	}

	public final void setApduTimeout(int apduTimeout) {
		this.apduTimeout = apduTimeout;
	}

	public final int getNumberOfAPDUretries() {
		return numberOfAPDUretries;
	}

	public final void setNumberOfAPDUretries(int numberOfAPDUretries) {
		this.numberOfAPDUretries = numberOfAPDUretries;
	}

	public final int getProtocolRevision() {
		return protocolRevision;
	}

	public final void setProtocolRevision(int protocolRevision) {
		this.protocolRevision = protocolRevision;
	}

	/**
	 * Private, so getConfigObjectSettings is the only way to get an instance.
	 */
	private DeviceConfigObjectSettings() {
		super();
	}
}
