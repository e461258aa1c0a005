package com.honeywell.tb3026b.beans;

/**
 * A modulating output of a TB3026B: its name, its current value, the value
 * the user edited and whether that value is to be written.
 */
public class ModulatingDiagnosticsBean
{
    private String name;
    private float currentValue;
    private float editedValue;
    private boolean toBeDiagnosed = true;

    public String getName() { return name; }
    public void setName(String v) { name = v; }

    public float getCurrentValue() { return currentValue; }
    public void setCurrentValue(float v) { currentValue = v; }

    public float getEditedValue() { return editedValue; }
    public void setEditedValue(float v) { editedValue = v; }

    public boolean isToBeDiagnosed() { return toBeDiagnosed; }
    public void setToBeDiagnosed(boolean v) { toBeDiagnosed = v; }
}
