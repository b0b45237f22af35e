/*
 * Looks up each text view of a contact row once, when the holder is created, and keeps them in
 * public fields. Binding code can then fill and theme them without repeated findViewById calls.
 */
package com.ads.comenity.contactus;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ads.comenity.R;

public class MLAContactUsViewHolder extends RecyclerView.ViewHolder {

    public TextView headerTextTV;
    public TextView firstPhoneTextTV;
    /**
     * The two phone-number value views are the ones the adapter makes clickable.
     */
    public TextView firstPhoneNoTextValueTV;
    public TextView secondPhoneNoTextTV;
    public TextView secondPhoneNoTextValueTV;
    public TextView contactHoursTextTV;
    public TextView contactHoursTextValueTV;
    public TextView contactHoursNoteTextTV;
    public TextView addressTextTV;
    public TextView addressTextValueTV;
    public TextView lineSeparatorTV;

    /**
     * Each lookup searches only this row's view tree. A field is null if the inflated layout has
     * no view with that id.
     */
    public MLAContactUsViewHolder(View itemView) {
        super(itemView);
        headerTextTV = itemView.findViewById(R.id.mla_contact_text_header);
        firstPhoneTextTV = itemView.findViewById(R.id.mla_contact_text_firstphone);
        firstPhoneNoTextValueTV = itemView.findViewById(R.id.mla_contact_text_firstphone_value);
        secondPhoneNoTextTV = itemView.findViewById(R.id.mla_contact_text_secondphone);
        secondPhoneNoTextValueTV = itemView.findViewById(R.id.mla_contact_text_secondphone_value);
        contactHoursTextTV = itemView.findViewById(R.id.mla_contact_hours_text);
        contactHoursTextValueTV = itemView.findViewById(R.id.mla_contact_hours_text_value);
        contactHoursNoteTextTV = itemView.findViewById(R.id.mla_customer_hours_text_note);
        addressTextTV = itemView.findViewById(R.id.mla_contact_text_address);
        addressTextValueTV = itemView.findViewById(R.id.mla_contact_text_address_value);
        lineSeparatorTV = itemView.findViewById(R.id.mla_contact_us_text_view_line_separator);
    }
}
