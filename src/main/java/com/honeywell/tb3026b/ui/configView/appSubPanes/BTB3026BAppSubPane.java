/*
 * Provides the shared layout and status handling for application option sub-panes. initTopPane
 * builds a one-column grid held in topPane. Subclasses add option panes to it, and
 * updateStatusLabels reads them under the names option1 to option5, each a grid holding a label1
 * label and an ldd1 drop-down. initStatusLabel then appends a status label. updateStatusLabels
 * stars the label of each disabled drop-down and shows a lex message when any is disabled.
 * Subclasses report changes through the subPaneModified topic and name the application the current
 * choices describe through getAppSelected.
 */
package com.honeywell.tb3026b.ui.configView.appSubPanes;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.enums.BTB3026BApplicationTypeEnum;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.pane.BGridPane;

public abstract class BTB3026BAppSubPane
        extends BGridPane
        implements ITB3026BConstants
{
    //region Topic
    /**
     * Slot for the <code>subPaneModified</code> topic.
     * @see com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPane#fireSubPaneModified
     */
    public static final Topic subPaneModified = newTopic(0, null);

    /**
     * Fire an event for the <code>subPaneModified</code> topic.
     * @see com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPane#subPaneModified
     */
    public void fireSubPaneModified(BWidgetEvent event) { fire(subPaneModified, event, null); }
    //endregion Topic

    //region Type
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTB3026BAppSubPane.class);
    //endregion Type

    //region Abstract methods
    public abstract BTB3026BApplicationTypeEnum getAppSelected();
    //endregion

    //region Helper methods
    void initTopPane() {
        topPane = new BGridPane();
        topPane.setLayout(BLayout.make("25.0,25.0,100.0%,100.0%"));
        topPane.setColumnCount(1);
        topPane.setValign(BValign.top);
        topPane.setHalign(BHalign.left);
        topPane.setRowAlign(BValign.top);
        topPane.setRowGap(20);
        topPane.setColumnGap(33);
        topPane.setStretchColumn(44);

        // The pane is added under the slot name topPane; the option panes and the status label all
        // live inside this grid, not directly in the sub-pane.
        add("topPane", topPane);
    }

    void initStatusLabel() {
        BLabel statusLbl = new BLabel(" ", BHalign.left);
        // Keeps the Property returned by add so updateStatusLabels can look the label up again
        // later.
        statuslabel = topPane.add("statuslabel", statusLbl);
    }

    /**
     * Expects option to be the Property under which a grid pane was added to topPane, with its
     * drop-down stored as the child named ldd1; getOptionLabel reads label1 from the same pane.
     */
    BListDropDown getOptionListDD(Property option) {
        BGridPane op = (BGridPane) topPane.get(option);
        return (BListDropDown) op.get("ldd1");
    }

    BLabel getOptionLabel(Property option) {
        BGridPane op = (BGridPane) topPane.get(option);
        return (BLabel) op.get("label1");
    }

    void updateStatusLabels() {
        BLabel lbl;
        boolean msgVisible = false;
        // Checks the slots option1 through option5 and skips any that are absent, so a subclass
        // with only four options works unchanged.
        for (int i = 1; i < 6; i++) {
            BGridPane op = (BGridPane) topPane.get("option" + i);
            if (op != null) {
                lbl = (BLabel) op.get("label1");
                // if enabled, remove *
                if (((BListDropDown) op.get("ldd1")).getList().getEnabled()) {
                    // The prefix check keeps the marking idempotent: calling this repeatedly never
                    // stacks markers and strips at most one.
                    if (lbl.getText().startsWith("* ")) {
                        lbl.setText(lbl.getText().substring(2));
                    }
                } else {
                    // disabled options are marked with a leading *
                    msgVisible = true;
                    if (!lbl.getText().startsWith("* ")) {
                        lbl.setText("* " + lbl.getText());
                    }
                }
            }
        }
        // The status text becomes the disabled message only when at least one option was found
        // disabled; otherwise it is reset to a single space.
        if (msgVisible && statuslabel != null) {
            lbl = (BLabel) topPane.get(statuslabel);
            lbl.setText(lex.getText("assp.disabledMsg"));
        } else {
            lbl = (BLabel) topPane.get(statuslabel);
            lbl.setText(" ");
        }
    }
    //endregion Helper methods

    //region Properties
    BGridPane topPane;
    Property statuslabel;
    //endregion Properties

}
