package com.honeywell.tb3026b.ui.alarms;

/**
 * An active alarm of a TB3026B as the alarms view lists it: its name, its
 * description, its limit and the actual value of the object it watches.
 */
public class AlarmBean
{
	private String error;
	private String details;
	private String limit;
	private String value;

	public String getError() { return error; }
	public void setError(String error) { this.error = error; }

	public String getDetails() { return details; }
	public void setDetails(String details) { this.details = details; }

	public String getLimit() { return limit; }
	public void setLimit(String limit) { this.limit = limit; }

	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
}
