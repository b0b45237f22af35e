/*
 * Adapts the shared list row for settings. It exposes the container and the amount flag, picks
 * borders from the row's position, and gives disabled rows their own look.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of the settings list; its borders follow its position in the list.
 */
public class SettingsListRowView extends ListRowView {

    public SettingsListRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getContainer() {
        return getContainerView();
    }

    public void setIsAmount(boolean isAmount) {
        setAttrIsAmount(isAmount);
    }

    /**
     * The first (or only) row draws borders on both sides, the rows below it only at their bottom.
     */
    public void setRowType(RowType rowType) {
        // first and one both call setLastRow(true); middle and last call disableTopBar instead.
        if (rowType == RowType.first || rowType == RowType.one) {
            setLastRow(true);
        } else {
            disableTopBar();
        }
    }

    /**
     * A disabled row keeps its text but shows it in the disabled colour.
     */
    public void setDisabled(boolean disabled) {
        // The enabled state changes together with the colour. Re-enabling restores the label
        // colour only when the configuration has one.
        setEnabled(!disabled);
        if (disabled) {
            setLabelTextColor(configMapper.get("primaryActionDisabledBackground").toColor());
        } else if (configMapper.has("formLabelFieldTextColor")) {
            setLabelTextColor(configMapper.get("formLabelFieldTextColor").toColor());
        }
    }
}
