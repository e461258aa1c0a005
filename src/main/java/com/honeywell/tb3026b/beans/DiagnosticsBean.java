/*
 * Holds the diagnostics of a TB3026B: an array of binary output beans, an array of modulating
 * output beans and a flag for overridden outputs. The setters keep the caller's arrays as they
 * are, without copying them, and each field stays null or false until its setter runs.
 */
package com.honeywell.tb3026b.beans;

/**
 * The diagnostics of a TB3026B: its binary and modulating outputs and
 * whether any of them is overridden.
 */
public class DiagnosticsBean
{
    private boolean areOutputsOverriden_State;
    private BinaryDiagnosticsBean[] binaryDiagnosticsBean;
    private ModulatingDiagnosticsBean[] modulatingDiagnosticsBean;

    /**
     * Unlike the other getters, this one has no get or is prefix; it takes its name from the
     * field.
     */
    public boolean areOutputsOverriden_State() { return areOutputsOverriden_State; }
    public void setAreOutputsOverriden_State(boolean v) { areOutputsOverriden_State = v; }

    public BinaryDiagnosticsBean[] getBinaryDiagnosticsBean() { return binaryDiagnosticsBean; }
    public void setBinaryDiagnosticsBean(BinaryDiagnosticsBean[] v) { binaryDiagnosticsBean = v; }

    public ModulatingDiagnosticsBean[] getModulatingDiagnosticsBean() { return modulatingDiagnosticsBean; }
    public void setModulatingDiagnosticsBean(ModulatingDiagnosticsBean[] v) { modulatingDiagnosticsBean = v; }
}
