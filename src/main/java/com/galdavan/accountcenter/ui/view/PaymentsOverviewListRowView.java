/*
 * Specialises the shared list row for payment entries. Values are marked as amounts, the
 * submessage view is exposed, and the trailing icon switches between a chevron and an error icon.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galdavan.accountcenter.R;

/**
 * A row of the payments overview lists: the date as label, the bank account as submessage and the
 * amount as value.
 */
public class PaymentsOverviewListRowView extends ListRowView {

    public PaymentsOverviewListRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Values of these rows are always amounts.
        setAttrIsAmount(true);
    }

    /**
     * Gives callers the base row's submessage view.
     */
    public TextView getSubmessage() {
        return getSubmessageTextView();
    }

    /**
     * A payment from a bad bank account shows the error icon instead of the chevron.
     */
    public void setDetailArrowImage(boolean isBadBankAccount, boolean isEditable) {
        getDetailArrow().setImageResource(isBadBankAccount ? R.drawable.ads_error_icon : R.drawable.ads_listview_arrow);
        // The content description holds a fixed marker, "editable" or "not_editable", rather than
        // readable text.
        getDetailArrow().setContentDescription(isEditable ? "editable" : "not_editable");
    }
}
