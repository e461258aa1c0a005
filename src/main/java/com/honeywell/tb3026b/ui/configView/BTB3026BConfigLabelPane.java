/*
 * Provides the shared base for a tabbed configuration pane. Subclasses supply the tab's name, icon
 * and content, plus methods to load and save values. The constructor places the built content in a
 * padded canvas and labels the tab. Helper methods build label-and-widget rows. They record each
 * label's width constraint so that `resizeConstrainedPanes` can give every pane one common
 * label-column width. Other helpers forward plugin edits to the `editorModified` topic and save
 * field editors, rethrowing or logging the error message stored on the editor. They also convert
 * editor values between units using the editor's units facet.
 */
package com.honeywell.tb3026b.ui.configView;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.common.TB3026BCommonLib;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.honeywell.tb3026b.ui.ITB3026BUiConstants;
import com.tridium.workbench.fieldeditors.BFloatFE;

import java.util.ArrayList;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BImage;
import javax.baja.gx.BInsets;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BINumeric;
import javax.baja.sys.BNumber;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BConstrainedPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BLabelPane;
import javax.baja.ui.pane.BPane;
import javax.baja.units.BUnit;
import javax.baja.units.BUnitConversion;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public abstract class BTB3026BConfigLabelPane extends BLabelPane
    implements ITB3026BConstants, ITB3026BUiConstants, 
               ITB3026BConstrainedPaneResizable
{
    /**
     * Topic fired through `fireEditorModified`, and also by `makeModifiedLinks` whenever a child
     * plugin fires `pluginModified`, so listeners see every edit on this pane as one event.
     */
    public static final Topic editorModified = newTopic(0, null);
    public void fireEditorModified(BWidgetEvent event)
    {
    	fire(editorModified, event, null);
    }
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTB3026BConfigLabelPane.class);

    protected abstract String getTabName();
    protected abstract BImage getTabIcon();
    protected abstract BPane buildContent();

    /**
     * Reads values from `props` into this pane's editors; subclasses decide which props map to
     * which editors.
     */
    protected abstract void loadValue(
        BTB3026BConfigProps props, Context context) throws Exception;
    
    /**
     * Writes editor values back into `props`; implementations can use `getSavedValueAsNumeric` so
     * that a failed save surfaces the editor's stored message.
     */
    protected abstract void saveValue(
        BTB3026BConfigProps props, Context context) throws Exception;
    
    public BCanvasPane getOuter()
    {
        return outer;
    }

    public BBorderPane getInner()
    {
        return inner;
    }
    
    /**
     * Builds a heading followed by one row per label, where `labelLexs[i]` pairs with
     * `widgets[i]`, so `widgets` must have at least as many entries as `labelLexs`. Each row's
     * label sits in its own constrained pane kept in `constrainedPaneList`. A later
     * `resizeConstrainedPanes` call can widen those panes so the left column lines up across
     * sections.
     */
    public BGridPane buildRelatedItemsPane(String headingLex, 
                                           String[] labelLexs, 
                                           BWidget[] widgets)
    {
        BGridPane grid = new BGridPane(1);        

        ArrayList colWidthConstraintWidgets = new ArrayList();

        for(int i = 0; i < labelLexs.length; ++i)
        {
            //
            // "JHL" stands for "just have label": this pane holds only
            // the row's label
            //
            BConstrainedPane jhlColWidthConstraint = new BConstrainedPane();
            constrainedPaneList.add(jhlColWidthConstraint);
            colWidthConstraintWidgets.add(jhlColWidthConstraint);
            // A null lexicon key yields an empty label, which keeps the widget in the right column
            // with no caption. Otherwise the looked-up text is padded with one space on each side.
            String labelText = (labelLexs[i] == null)
                                ? ""
                                : new StringBuffer().append(" ")
                                                    .append(ITB3026BConstants.lex.getText(labelLexs[i]))
                                                    .append(' ')
                                                    .toString();

            BLabel label = new BLabel(labelText, ITB3026BUiConstants.FE_LABEL_FONT, BHalign.right);
            // Captioned labels are pushed down 10 so that they line up with their widget; empty
            // labels need no offset.
            int topMargin = (labelLexs[i] == null) ? 0: 10;

            //
            // Used to make the left column fixed width
            //
            jhlColWidthConstraint.setContent(
                new BBorderPane(label, 0, topMargin, 0, 0));
            BEdgePane wrapper = new BEdgePane();
            wrapper.setLeft(jhlColWidthConstraint);
            wrapper.setCenter(widgets[i]);
            // The preferred size is computed now so that the row's height is known before the row
            // constraint below is sized.
            wrapper.computePreferredSize();

            //
            // Constrain the row to its preferred height plus the
            // spacing between grid rows
            //
            BConstrainedPane gridRowConstraint = new BConstrainedPane();
            // Example: a row whose preferred height is 20 gets a minimum height of 20 + 6 = 26,
            // which spaces the rows evenly inside the one-column grid.
            gridRowConstraint.setMinHeight(
                wrapper.getPreferredHeight() + SPACE_BETWEEN_GRID_ROWS);

            wrapper.setRight(gridRowConstraint);
            grid.add(null, wrapper);
        }

        BGridPane box = new BGridPane(1);
        
        BLabel labelWidget = new BLabel(
            new StringBuffer().append(ITB3026BConstants.lex.getText(headingLex))
                              .append(' ')
                              .toString(), 
            ITB3026BUiConstants.HEADING_FONT, 
            BHalign.left);            
            
        // This overrides the heading font passed to the constructor, so the heading shows in the
        // sub-heading font.
        labelWidget.setFont(ITB3026BUiConstants.SUB_HEADING_FONT);
        box.add(null, labelWidget);

        // Indents the rows by 8 on the left of the two-argument-pair layout and adds 30 below
        // them, setting this block apart from the next section.
        BBorderPane borderBox = new BBorderPane(grid, 8, 0, 30, 0);               
        box.add(null, borderBox);

        return box;
    }
    
    /**
     * Convenience form for a section with a single labelled widget.
     */
    public BGridPane buildRelatedItemsPane(String headingLex, 
                                           String labelLex, 
                                           BWidget widget)
    {
        return buildRelatedItemsPane(headingLex, 
                                     new String[] { labelLex }, 
                                     new BWidget[] { widget });
    }
    
    /**
     * Walks up the widget tree and returns the nearest enclosing grid pane. It returns null when
     * no ancestor is a grid pane, so callers must check the result.
     */
    public BGridPane getParentGridPane(BWidget widget)
    {
        BWidget parent = widget.getParentWidget();
        while(parent != null && (! (parent instanceof BGridPane)))
        {
            parent = parent.getParentWidget();
        }
        return (BGridPane) parent;    
    }

    /**
     * Uses two passes. The first finds the widest label column across all resizable widgets,
     * starting from `defaultWidth`. The second applies that width as the minimum to every pane.
     * Example: a default of 100, pane widths of 80 and 120, and padding of 10 give max(100, 90,
     * 130) = 130 for all panes. Widgets that are not resizable are ignored.
     */
    protected void resizeConstrainedPanes(BWidget[] widgets, 
                                          double defaultWidth, 
                                          double colPaddingWidth)
    {
        double maxWidth = defaultWidth;
        
        for(int i = 0; i < widgets.length; ++i)
        {
            if(widgets[i] instanceof ITB3026BConstrainedPaneResizable)
            {
                BConstrainedPane[] constrainedPanes = 
                    ((ITB3026BConstrainedPaneResizable)widgets[i]).getConstrainedPanes();
                for(int j = 0; j < constrainedPanes.length; ++j)
                {
                    BConstrainedPane constrainedPane = constrainedPanes[j];
                    // Preferred size must be recomputed first, or `getPreferredWidth` could
                    // reflect a layout from before the label text was set.
                    constrainedPane.computePreferredSize();
                    double paneWidth = 
                        constrainedPane.getPreferredWidth() + colPaddingWidth;
                    if(paneWidth > maxWidth)
                    {
                        maxWidth = paneWidth;
                    }
                }
            }
        }
        for(int i = 0; i < widgets.length; ++i)
        {
            if(widgets[i] instanceof ITB3026BConstrainedPaneResizable)
            {
                BConstrainedPane[] constrainedPanes = 
                    ((ITB3026BConstrainedPaneResizable)widgets[i]).getConstrainedPanes();
                for(int j = 0; j < constrainedPanes.length; ++j)
                {
                    BConstrainedPane constrainedPane = constrainedPanes[j];
                    constrainedPane.setMinWidth(maxWidth);
                }
            }
        }
    }    

    /**
     * Copies the recorded label constraints into an array in the order the rows were built. An
     * empty list gives an empty array.
     */
    public BConstrainedPane[] getConstrainedPanes()
    {
        BConstrainedPane[] constrained = new BConstrainedPane[constrainedPaneList.size()];
        for(int i = 0; i < constrained.length; ++i)
        {
            constrained[i] = (BConstrainedPane) constrainedPaneList.get(i);
        }
        return constrained;
    }

    /**
     * Must run after the content holding the plugins has been built, because only existing
     * children are found and linked. A null search result skips the loop.
     */
    protected void makeModifiedLinks()
    {
        Object[] pluginFEs = 
            TB3026BCommonLib.findAssignableChildComponents(
                this, javax.baja.workbench.BWbPlugin.class);
        
        for(int i = 0; pluginFEs != null && i < pluginFEs.length; ++i)
        {
            linkTo(
                (BComponent)pluginFEs[i], 
                BTB3026BEnumRadioEditor.pluginModified, 
                editorModified);
        }
    }

    /**
     * Relayouts the given widget, or this pane when it is null, then every ancestor up to the
     * root. This lets a size change inside a nested pane propagate outward.
     */
    public void cleanUpPaneDisplay(BWidget parent)
    {
        if (parent == null) parent = this;
        do
        {
            parent.relayout();
            parent = parent.getParentWidget();
        } 
        while(parent != null);
    }

    /**
     * Applies one column count to every text field under this pane. For a text field that sits
     * directly in a grid pane, the second label in that grid gets five trailing spaces to enlarge
     * its preferred width. Each call appends again, so repeated calls keep widening that label.
     */
    protected void setVisibleColumns(int numColumns)
    {
        BComponent[] childFEs = TB3026BCommonLib.findAssignableChildComponents(
            this, BTextField.class);
        
        if(childFEs == null)
        {
            return;
        }

        for(int i = 0; i < childFEs.length; ++i)
        {
            BTextField tf = (BTextField) childFEs[i];
            tf.setVisibleColumns(numColumns);
            if(tf.getParent() instanceof BGridPane)
            {
                BGridPane grid = (BGridPane) tf.getParent();
                BLabel[] labels = (BLabel[]) grid.getChildren(BLabel.class);
                if(labels != null)
                {
                    if(labels.length > 1)
                    {
                        // force preferred width by tinkering with text
                        labels[1].setText(
                            new StringBuffer().append(labels[1].getText()).append("     ").toString());
                    }
                    tf.relayout();
                }
            }
        }
    }
    
    /**
     * Same as the two-argument form with no unit conversion.
     */
    protected double getSavedValueAsNumeric(BWbFieldEditor fe) throws Exception
    {
        return getSavedValueAsNumeric(fe, null);
    }

    /**
     * Commits the editor's text first so that `getCurrentValue` holds the edited number. On
     * failure it rethrows with the message stored under `SAVE_CATCH_MSG` by `makeCatchFloatFE`, or
     * with no message. With `uc`, the value is converted from the editor's units facet. Example:
     * 77 in fahrenheit, when `uc` selects celsius, returns 25.
     */
    protected double getSavedValueAsNumeric(BWbFieldEditor fe, BUnitConversion uc)
        throws Exception
    {
    	try
        {
            fe.saveValue();
        }
        catch(CannotSaveException cse)
        {
            BString saveCatch = (BString) fe.get(SAVE_CATCH_MSG);
            if(saveCatch != null)
            {
                throw new CannotSaveException(saveCatch.toString());
            }
            else
            {
                throw new CannotSaveException();
            }
        }
        
        if(uc != null)
        {
            BObject savedValue = fe.getCurrentValue();
            
            Context feContext = fe.getCurrentContext();
            // Without a context or a units facet, the saved value is returned unconverted even
            // when `uc` is given.
            if(feContext != null)
            {
                BUnit fromUnit = 
                    (BUnit) feContext.getFacet(BFacets.UNITS);
                if(fromUnit != null)
                {
                    BUnit toUnit = uc.getDesiredUnit(fromUnit);
                    double newNumeric =
                        fromUnit.convertTo(
                            toUnit, 
                            ((BNumber)savedValue).getNumeric());
                    savedValue = BDouble.make(newNumeric);
                }
            }
            return ((BINumeric)savedValue).getNumeric();
        }
        else
        {
            return ((BINumeric) fe.getCurrentValue()).getNumeric();
        }
    }
    
    protected BFloatFE makeCatchFloatFE(String lexModifiedMsg)
    {
        return makeCatchFloatFE(lexModifiedMsg, null);
    }

    /**
     * Creates a float editor carrying two messages. `SAVE_LEX_MSG` holds the bare modified
     * message. `SAVE_CATCH_MSG` holds that message followed by the reason, when one is given. That
     * is the text reported when saving this editor fails.
     */
    protected BFloatFE makeCatchFloatFE(String lexModifiedMsg, String lexReason)
    {
        BFloatFE theFE = new BFloatFE();
        String text = ITB3026BConstants.lex.getText(lexModifiedMsg);
        theFE.add(SAVE_LEX_MSG, BString.make(text));
        if(lexReason != null)
        {
            text = new StringBuffer().append(text)
                      .append(' ')
                      .append(ITB3026BConstants.lex.getText(lexReason))
                      .toString();
        }
        theFE.add(SAVE_CATCH_MSG, BString.make(text));
        return theFE;
    }

    /**
     * Re-displays each editor in the unit system chosen by `isMetric`. A save failure is logged
     * and does not stop the loop, so the editor's last good value is used. The value is converted
     * from its current units facet, then reloaded with the new `facets`. The new facets must be in
     * the target units, or the displayed number and its unit will disagree.
     */
    protected void reloadFacets(BWbFieldEditor[] fes, BFacets facets, boolean isMetric)
        throws CannotSaveException, Exception
    {
        // conversion mode 1 when metric, 2 otherwise
        BUnitConversion convertTo = 
            BUnitConversion.make(isMetric ? 1 : 2);
        
        for(int i = 0; i < fes.length; ++i)
        {
        	BWbFieldEditor fe = fes[i];
            try
            {
                fe.saveValue();
            }
            catch(CannotSaveException cse)
            {
                BString saveCatch = (BString) fe.get(SAVE_CATCH_MSG);
                if(saveCatch != null)
                {
                    ITB3026BConstants.log.error(
                        new StringBuffer().append(saveCatch)
                                          .append(", using previously saved value")
                                          .toString());
                }
                else
                {
                    ITB3026BConstants.log.error(
                        "Invalid value, using previously saved value");
                }
            }

            BObject savedValue = fe.getCurrentValue();
            
            Context feContext = fe.getCurrentContext();
            if(feContext != null)
            {
                BUnit fromUnit = 
                        (BUnit) feContext.getFacet(BFacets.UNITS);
                    if(fromUnit != null)
                    {
                    BUnit toUnit = 
                            convertTo.getDesiredUnit(fromUnit);
                        double newNumeric =
                            fromUnit.convertTo(
                                toUnit, 
                                ((BNumber)savedValue).getNumeric());
                    savedValue = BDouble.make(newNumeric);
                }
            }
            // When there is no context or units facet, the unconverted value is loaded with the
            // new facets.
            fe.loadValue(savedValue, facets);
        }    
    }

    /**
     * Thin wrapper over the unit library's conversion, for example 0 celsius to fahrenheit gives
     * 32.
     */
    protected double getConvertedValue(
        double numValue, 
        BUnit fromUnit, 
        BUnit toUnit)
    {
        return fromUnit.convertTo(toUnit, numValue);
    }
    
    /**
     * `buildContent`, `getTabIcon` and `getTabName` run from here, before any subclass field
     * initializers or constructor body. Implementations must not depend on subclass instance
     * fields. `constrainedPaneList` is already initialized at that point, so `buildContent` may
     * call `buildRelatedItemsPane`.
     */
    public BTB3026BConfigLabelPane()
    {
        outer = new BCanvasPane();
        outer.setHalign(BHalign.left);
        outer.setValign(BValign.top);
        outer.setBackground(BBrush.makeSolid(BColor.make("#ffffffff")));

        // The content is inset 25 on every side inside a canvas anchored top-left, so it keeps its
        // preferred size rather than stretching.
        inner = new BBorderPane(buildContent(), BInsets.make(25.0)); 
        outer.add(null, inner);

        setContent(outer);

        BLabel label = new BLabel(getTabIcon(), getTabName());
        label.setFont(ITB3026BUiConstants.TABS_FONT);
        setLabel(label);           
    }
    
	protected static final int FE_COL_WIDTH = 5;
	protected static final int SPACE_BETWEEN_GRID_ROWS = 6;
    protected static final double GROUP_OFFSET = 25.0;

    private static final BUnit DegF = BUnit.getUnit("fahrenheit");
    private static final BUnit DegC = BUnit.getUnit("celsius");    
    private static final BUnit DeltaF = BUnit.getUnit("fahrenheit degrees");
    private static final BUnit DeltaC = BUnit.getUnit("celsius degrees");
    protected static final BUnit SEC = BUnit.getUnit("second");
    protected static final BUnit MIN = BUnit.getUnit("minute");
    
    /**
     * A range of 30 to 99 with precision 1; the celsius twin below covers the same span, since (30
     * - 32) * 5/9 ≈ -1.1 and (99 - 32) * 5/9 ≈ 37.2.
     */
    protected static final BFacets TEMP_F_FACETS_30F_TO_99F =
        BFacets.makeNumeric(DegF, 1, 30, 99);
    protected static final BFacets TEMP_C_FACETS_30F_TO_99F =
        BFacets.makeNumeric(DegC, 1, -1.1, 37.2);
    
    /**
     * A range of 45 to 99 in fahrenheit; 45 converts to (45 - 32) * 5/9 ≈ 7.2 celsius for the twin
     * below.
     */
    protected static final BFacets TEMP_F_FACETS =
        BFacets.makeNumeric(DegF, 1, 45, 99);
    protected static final BFacets TEMP_C_FACETS =
        BFacets.makeNumeric(DegC, 1, 7.2, 37.2);

    /**
     * Temperature differences use degree units rather than absolute ones, so no 32 offset applies:
     * 12.1 * 5/9 ≈ 6.7.
     */
    protected static final BFacets DELTA_F_FACETS =
        BFacets.makeNumeric(DeltaF, 1, 0, 12.1);
    protected static final BFacets DELTA_C_FACETS =
        BFacets.makeNumeric(DeltaC, 1, 0, 6.7);

    /**
     * A range of 0 to 300 seconds with precision 0, which allows whole numbers only.
     */
    protected static final BFacets TIME_SEC_FACETS =
        BFacets.makeNumeric(SEC, 0, 0, 300);
        
    /**
     * Property names under which `makeCatchFloatFE` stores messages on an editor.
     * `getSavedValueAsNumeric` and `reloadFacets` read `SAVE_CATCH_MSG` back.
     */
    public static final String SAVE_CATCH_MSG = "saveCatchMsg";
    public static final String SAVE_LEX_MSG = "saveLexMsg";

    private BCanvasPane outer;
    private BBorderPane inner;
    /**
     * Label-column constraints from every `buildRelatedItemsPane` call, in build order;
     * `getConstrainedPanes` exposes them.
     */
    private ArrayList constrainedPaneList = new ArrayList();
    
}
