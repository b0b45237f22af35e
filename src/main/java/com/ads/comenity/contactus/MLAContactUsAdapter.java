/*
 * Feeds a list of contact entries into a RecyclerView, inflating one row layout for each holder
 * and binding each entry through a shared theme manager. Taps on either phone-number value in a
 * row are passed on to a single listener set from outside, together with the entry and its
 * position.
 */
package com.ads.comenity.contactus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ads.comenity.R;
import com.ads.comenity.utility.model.ContactUsItem;
import com.ads.comenity.utility.theme.MLAThemeManager;

import java.util.List;

public class MLAContactUsAdapter extends RecyclerView.Adapter<MLAContactUsViewHolder> {

    /**
     * Implement the onMLAContactUsListListItemClicked callback for the listener
     */
    public interface MLAContactUsListItemOnClickListener {
        void onMLAContactUsListListItemClicked(View view, ContactUsItem selItem, int position);
    }

    private MLAContactUsListItemOnClickListener mListItemOnClickListener;

    private List<ContactUsItem> data;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Keeps the caller's list rather than a copy, so changes to it alter what getItemCount and
     * binding see.
     */
    public MLAContactUsAdapter(Context ctx, List<ContactUsItem> data){
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        this.data = data;
    }

    @Override
    public MLAContactUsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.mla_contact_us_row_item, parent, false);
        return new MLAContactUsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MLAContactUsViewHolder holder, int position) {
        bindViews(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * New listeners are set on each bind, so a recycled holder always reports the entry bound to
     * it now. The position is the one captured at bind time.
     */
    private void bindViews(MLAContactUsViewHolder holder, final int position){
        final ContactUsItem contactUsItem = data.get(position);

        holder.firstPhoneNoTextValueTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(view, contactUsItem, position);

            }
        });

        holder.secondPhoneNoTextValueTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(view, contactUsItem, position);

            }
        });
        MLAThemeManager.getInstance().setContactUsItemTheme(holder, contactUsItem);
    }

    public List<ContactUsItem> getList(){
        return data;
    }

    public void setMLAContactUsListItemOnClickListener(MLAContactUsListItemOnClickListener listItemOnClickListener) {
        mListItemOnClickListener = listItemOnClickListener;
    }

    /**
     * The listener must be set before any phone number is tapped, since it is called without a
     * check.
     */
    public void onItemClick(View view, ContactUsItem item, int position) {
        mListItemOnClickListener.onMLAContactUsListListItemClicked(view, item, position);
    }
}
