package com.galdavan.accountcenter.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

import java.util.List;

/**
 * Spinner that lets the user pick several of its items in a dialog of check boxes.
 */
public class ADSMultiSelectorSpinner extends AppCompatSpinner {

    private ADSMultiSelectorSpinnerAdapter multiSelectorAdapter;

    public ADSMultiSelectorSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADSMultiSelectorSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItems(List<String> items, String hint) {
        multiSelectorAdapter = new ADSMultiSelectorSpinnerAdapter(getContext(), items, hint);
        setAdapter(multiSelectorAdapter);
    }

    public List<String> getSelectedItems() {
        return multiSelectorAdapter.getSelectedItems();
    }

    @Override
    public boolean performClick() {
        if (multiSelectorAdapter == null) {
            return super.performClick();
        }
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(multiSelectorAdapter.getItems(), multiSelectorAdapter.getSelected().clone(),
                        new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                multiSelectorAdapter.setSelected(which, isChecked);
                            }
                        })
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return true;
    }
}
