/*
 * Builds a pair of enum field editors, open and close, whose ranges come from lexicon keys formed
 * by adding fixed suffixes to a caller-given prefix. Both start with the same ordinal, ENABLE or
 * DISABLE. A pluginModified from either editor invokes update. update saves the edited value,
 * forces both editors to match it, then fires editorModified. isFloating reports the state from
 * the open editor alone, which relies on that syncing.
 */
package com.honeywell.tb3026b.ui.configView.option;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.ui.TB3026BUiCommonLib;

import javax.baja.sys.Action;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public class BTB3026BFloatingOption extends BWidget implements ITB3026BConstants {

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Action "update"

  /**
   * Slot for the {@code update} action.
   * @see com.honeywell.tb3026b.ui.configView.option.BTB3026BFloatingOption#update(BWidgetEvent)
   */
  public static final Action update = newAction(0, new BWidgetEvent(), null);

  /**
   * Invoke the {@code update} action.
   * @see com.honeywell.tb3026b.ui.configView.option.BTB3026BFloatingOption#update
   */
  public void update(BWidgetEvent arg) { invoke(update, arg, null); }

  //endregion Action "update"

  //region Topic "editorModified"

  /**
   * Slot for the {@code editorModified} topic.
   * @see com.honeywell.tb3026b.ui.configView.option.BTB3026BFloatingOption#editorModified
   */
  public static final Topic editorModified = newTopic(0, null);

  /**
   * Fire an event for the {@code editorModified} topic.
   * @see com.honeywell.tb3026b.ui.configView.option.BTB3026BFloatingOption#editorModified
   */
  public void fireEditorModified(BWidgetEvent event) { fire(editorModified, event, null); }

  //endregion Topic "editorModified"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTB3026BFloatingOption.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    private static final String OPEN_RANGE_SUFFIX = ".open.range";
    /**
     * Given prefix p, the ranges are read from the keys p + ".open.range" and p + ".close.range".
     */
    private static final String CLOSE_RANGE_SUFFIX = ".close.range";
    
    /**
     * These ordinals are used in both ranges, and any ordinal above DISABLE is treated as
     * floating.
     */
    public static final int DISABLE = 0;
    public static final int ENABLE = 1;

    private BWbFieldEditor openEditor;
    private BWbFieldEditor closeEditor;
    
    private BEnumRange openRange;
    private BEnumRange closeRange;

    public BTB3026BFloatingOption()
    {
    }

    /**
     * The test is strictly greater than 5. A strokeTime of 5 starts both editors disabled, while
     * 5.1 starts them enabled.
     */
    public BTB3026BFloatingOption(double strokeTime, String openOrCloseLex)
    {
    	boolean isEnabled = false;
    	
    	if (strokeTime > 5) isEnabled = true;
        init(isEnabled,openOrCloseLex);
    }

    public BTB3026BFloatingOption(boolean enabled, String openOrCloseLex)
    {
        init(enabled,openOrCloseLex);
    }

    /**
     * Each range is built before its editor because the editor's first value is made from it. The
     * links are added only after both editors hold their starting values.
     */
    private final void init(boolean enabled, String openOrCloseLex)
    {
        openRange = TB3026BUiCommonLib.makeEnumRangeFromLex(openOrCloseLex + OPEN_RANGE_SUFFIX);
        openEditor = createEditor(openRange, enabled);

        closeRange = TB3026BUiCommonLib.makeEnumRangeFromLex(openOrCloseLex + CLOSE_RANGE_SUFFIX);
        closeEditor = createEditor(closeRange, enabled);

        linkTo(openEditor, BWbFieldEditor.pluginModified, update);
        linkTo(closeEditor, BWbFieldEditor.pluginModified, update);
    }

    public void doUpdate(BWidgetEvent event)
    {
        try
        {
            BWidget w = event.getWidget();
            // Events from any other widget skip the syncing but still fire editorModified below.
            if (w.equals(openEditor) || w.equals(closeEditor))
            {
                BWbFieldEditor e = (BWbFieldEditor)w;
                // saveValue is called first so that getCurrentValue returns the value the user
                // just edited.
                e.saveValue();
                BDynamicEnum val = (BDynamicEnum)e.getCurrentValue();
                
                // keep the open and close editors in step
                boolean floating = false;
                // For example, choosing ordinal 1 in the close editor sets floating, and both
                // editors are then reloaded with ENABLE.
                if (val.getOrdinal() > 0) floating = true;
                // This reloads the editor that was just edited as well as the other one.
                setFloatingEnabled(floating);
            }

            fireEditorModified(new BWidgetEvent(1, this));
        }
        catch(Exception e)
        {
            // On an exception the trace is printed and editorModified is not fired, because the
            // fire call sits inside the try.
            e.printStackTrace();
        }
    }

    /**
     * Each editor gets a value built on its own range, so both hold ordinal 1 when enabled and 0
     * when disabled.
     */
    public void setFloatingEnabled(boolean enable)
    {
        openEditor.loadValue(BDynamicEnum.make(enable ? ENABLE : DISABLE, openRange));
        closeEditor.loadValue(BDynamicEnum.make(enable ? ENABLE : DISABLE, closeRange));        
    }
    
    public BWbFieldEditor getOpenEditor()
    {
    	return openEditor;
    }
    
    public BWbFieldEditor getCloseEditor()
    {
    	return closeEditor;
    }
    
    /**
     * Only the open editor is read. This gives the pair's state as long as every change goes
     * through doUpdate or setFloatingEnabled.
     */
    public boolean isFloating()
    {
    	boolean floating = false;
        BDynamicEnum val = (BDynamicEnum)openEditor.getCurrentValue();
        if (val.getOrdinal() > 0) floating = true;
        return floating;
    }

    /**
     * The editor type is chosen by makeFor from the value's type, and the value is then loaded so
     * it shows as the starting choice.
     */
    private final BWbFieldEditor createEditor(BEnumRange er, boolean enabled)
    {
        BDynamicEnum val = BDynamicEnum.make(enabled ? ENABLE : DISABLE, er);
        BWbFieldEditor e = BWbFieldEditor.makeFor(val);
        e.loadValue(val);
        return e;
    }

}
