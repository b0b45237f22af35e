/*
 * Feeds a RecyclerView from one list holding either scheduled payments or completed transactions,
 * and can show only the first rows followed by a "show more" footer row. The constructor and
 * setDataList set the list and reveal INCREMENT rows, setShowMore turns the footer on, and
 * getItemCount, getItemViewType and isLastRow all derive from numberOfRowsShown, showMore and the
 * list size. Clicking the footer reveals INCREMENT more rows and redraws. Clicks on data rows go
 * through ViewHolder to the OnItemClickListener, which is chosen by the payment object stored as
 * the row's tag.
 */
package com.galdavan.accountcenter.ui.payments;

import ads.javax.inject.Inject;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.response.common.Transaction;
import com.galdavan.accountcenter.network.model.response.payment.scheduledpayments.ScheduledPayment;
import com.galdavan.accountcenter.ui.view.PaymentsOverviewListRowView;
import com.galdavan.accountcenter.utility.Constants;
import com.galdavan.accountcenter.utility.Utility;

import java.util.List;

public class PaymentsOverviewListsAdapter extends RecyclerView.Adapter<PaymentsOverviewListsAdapter.ViewHolder>
{
	private static final String TAG = PaymentsOverviewListsAdapter.class.getSimpleName();
	
    public static final int NORMAL = 0;
    public static final int FOOTER = 1;
    /**
     * Number of rows revealed by the first setDataList call and added by each footer click.
     */
    public static final int INCREMENT = 3;
    
    Context context;
    private List<?> dataList;
    private OnItemClickListener listener;
    private boolean showMore = false;
    /**
     * Counts revealed data rows; it only limits the list while showMore is true, and it never
     * decreases.
     */
    private int numberOfRowsShown = 0;
    
    @Inject protected ConfigMapper configMapper;
    @Inject protected IAnalytics mAnalytics;
	@Inject ADSNACPlugin plugin;

	/**
	 * Rewritten on every scheduled-payment bind, so it holds the value of whichever row was bound
	 * most recently, not of a particular row.
	 */
	protected boolean isScheduledPaymentEditable;
	
	public boolean isScheduledPaymentEditable(){
		return isScheduledPaymentEditable;
	}

	public void setScheduledPaymentEditable(boolean isScheduledPaymentEditable){
		this.isScheduledPaymentEditable = isScheduledPaymentEditable;
	}
    
    public PaymentsOverviewListsAdapter(Context context, List<?> dataList, PaymentsOverviewListsAdapter.OnItemClickListener listener)
    {
    	// Fills configMapper, mAnalytics and plugin, which setPaymentRowData needs for
    	// scheduled-payment rows.
    	Injector.inject(this);
    	this.context = context;
    	this.listener = listener;
        setDataList(dataList);
    }
    
    /**
     * One overload per row kind; ViewHolder.onClick picks the overload from the row tag's class.
     */
    public interface OnItemClickListener {
        void onItemClick(ScheduledPayment item);
        void onItemClick(Transaction item);
    }
    
    @Override
    public int getItemViewType(final int position)
    {
        // get the appropriate type 
        if (position >= numberOfRowsShown && showMore)
        {
            return FOOTER;
        }
        else
        {
            return NORMAL;
        }
    }

    @Override
    public PaymentsOverviewListsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = null;

        // get the appropriate view 
        if (viewType == FOOTER)
        {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ads_rewards_activity_show_more, parent, false);
        }
        else
        {
        	LayoutInflater li = LayoutInflater.from(context);
        	// The layout for every normal row is chosen from the class of element 0, not the
        	// element at the row's position.
        	if(dataList.get(0) instanceof ScheduledPayment){
        		v = li.inflate(R.layout.ads_item_payment_overview_scheduled, null);
        	}else if (dataList.get(0) instanceof Transaction){
        		v = li.inflate(R.layout.ads_item_payment_overview_completed, null);
        	}
        }
        
        return new ViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i)
    {
    	
        if (getItemViewType(i) == FOOTER)
        {

            // Each click adds INCREMENT and redraws; with 10 items, the count goes 3, 6, 9, then
            // 12, and at 12 getItemCount stops adding the footer.
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    showMorePayments(INCREMENT);
                    notifyDataSetChanged();
                }
            });
        }
        else
        {
        	setPaymentRowData(holder, i);
        }
    }

	public void setPaymentRowData(final ViewHolder holder, int i)
	{
		// The cast relies on both row layouts having a PaymentsOverviewListRowView as their root.
		final PaymentsOverviewListRowView row = (PaymentsOverviewListRowView)holder.itemView;
		if(dataList.get(i) instanceof ScheduledPayment){ 
    		final ScheduledPayment payment = (ScheduledPayment) dataList.get(i);
	        String date = "";

			if(payment.getStatus().equals("Processing")){
				date = Utility.formatDate(payment.getTranDate(), "MM/dd/yyyy")+ " (Processing)";
	        }else{
	        	date = Utility.formatDate(payment.getTranDate(), "MM/dd/yyyy");
	        }
	        // The account ending goes after the ellipsis so it stays visible however much of the
	        // nickname is cut.
	        final String ellipseText = "..." + Utility.formatAccountEnding(payment.getCheckingEndingIn());
	        String nickName = null;

			if (payment.getStatus().equals("ScheduledDebit")) {
		        nickName = configMapper.get("paymentTypeDebitCardText").toString();
	        } else {

				nickName = Utility.formatEmptyNickname(plugin.getContentConfigurationMap(), payment.getNickname());
	        }

	        final String nickName_final = nickName;

	        // once laid out, truncate the nickname so it fits together with the account ending
	        row.getSubmessage().post(new Runnable() {
				@Override
				public void run() {
					int fitNumberOfCharacters = Utility.getNumberOfCharacterToFitTextView(context, row.getSubmessage(), ellipseText + nickName_final);
					
					// Subtracting the suffix length leaves room for it. Example: if 20 characters
					// fit and ellipseText is 7 long, the nickname is cut to 13.
					row.setSubmessageText(Utility.truncateString(nickName_final, fitNumberOfCharacters - ellipseText.length()) + ellipseText);
				}
			});

			row.setSubmessageText(nickName + ellipseText);
	        row.setValue(payment.getAmount().toString());
	        row.setTag(payment);
	        row.setLabel(date);
	        final boolean isBadBankAccount = Utility.isItABadBankAccount(payment.getAchStatus());
	        if(isBadBankAccount){
				// This fires on every bind of such a row, including rebinds after scrolling or
				// notifyDataSetChanged.
				mAnalytics.trackAction("nac.badBankAcctAlert");
	        }
	        // A row counts as editable only when its status is exactly "Scheduled" and its source
	        // id differs from Constants.SOURCEID.
	        if (payment.getStatus().equals("Scheduled") && !(payment.getSourceId().equals(Constants.SOURCEID))) {
				setScheduledPaymentEditable(true);
	        }else{
				setScheduledPaymentEditable(false);
	        }
	        row.setDetailArrowImage(isBadBankAccount, isScheduledPaymentEditable);
    	}else if(dataList.get(i) instanceof Transaction){
    		Transaction payment = (Transaction) dataList.get(i);
    		row.setValue(payment.getAmount().toString());
	        row.setTag(payment);
    		row.setLabel(Utility.formatDate(payment.getPostedDate(), "MM/dd/yyyy"));
	    }
		
		row.setDetailArrowVisibility(View.VISIBLE);
	    // When the list is cut short, the row just above the footer is also styled as last.
	    row.setLastRow(isLastRow(i));
		row.setClickable(true);
	}
    
    @Override
    public int getItemCount()
    {
        // Example: 10 items, 3 shown and showMore on gives 4 (3 rows plus the footer). With
        // showMore off it gives 10.
        return (numberOfRowsShown < dataList.size()) && showMore ? numberOfRowsShown + 1 : dataList.size();
    }
    
    public boolean isShowButtonVisible()
    {
        return (numberOfRowsShown < dataList.size()) && showMore;
    }
    
    public long getMaximumNumberOfItems()
    {
        return dataList.size();
    }
    
    public boolean isLastRow(int i)
    {
    	// Example: with 10 items, 3 shown and the footer visible, both row 2 and row 9 count as
    	// last, though row 9 is not displayed.
    	return (i == getMaximumNumberOfItems() -1 || (isShowButtonVisible() && (i == numberOfRowsShown -1)));
    }
    
    // set the shown values 
    private void showMorePayments(int numberOfRows)
    {
        this.numberOfRowsShown += numberOfRows;
    }
    
    // set the footer flag
    public void setShowMore(boolean showMore)
    {
        // Redraws at once because the item count and view types depend on this flag.
        this.showMore = showMore;
        notifyDataSetChanged();
    }

	public List<?> getDataList() {
		return dataList;
	}

	/**
	 * Only the first call, while nothing is revealed, sets the count to INCREMENT. Later calls
	 * keep the current count. Every call redraws the rows from the new list.
	 */
	public void setDataList(List<?> dataList){
		this.dataList = dataList;
		
		if(numberOfRowsShown == 0){
			showMorePayments(INCREMENT);
        }
		notifyDataSetChanged();
	}


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {	
    	
        /**
         * Shadows RecyclerView.ViewHolder.itemView with the same view object.
         */
        public View itemView;
        OnItemClickListener listener;
        
        public ViewHolder(View v, OnItemClickListener listener)
        {
            super(v);
            itemView = v;
            this.listener = listener;
            // Footer rows get this listener replaced in onBindViewHolder, so this handler serves
            // only data rows.
            itemView.setOnClickListener(this);
        }
        
		@Override
		public void onClick(View view) {
			// The tag is set in setPaymentRowData. A view with any other tag, or none, is ignored.
			if(view.getTag() instanceof ScheduledPayment){
				listener.onItemClick((ScheduledPayment) view.getTag());
			}else if (view.getTag() instanceof Transaction){
				listener.onItemClick((Transaction) view.getTag()); 
			}
		}
    }
}
