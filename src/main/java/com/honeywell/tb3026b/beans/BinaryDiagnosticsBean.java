package com.honeywell.tb3026b.beans;

/**
 * A binary output of a TB3026B: its name, its current state and the state
 * the user edited.
 */
public class BinaryDiagnosticsBean
{
    private String name;
    private boolean currentValue;
    private boolean editedValue;

    public String getName() { return name; }
    public void setName(String v) { name = v; }

    public boolean getCurrentValue() { return currentValue; }
    public void setCurrentValue(boolean v) { currentValue = v; }

    public boolean getEditedValue() { return editedValue; }
    public void setEditedValue(boolean v) { editedValue = v; }
}
