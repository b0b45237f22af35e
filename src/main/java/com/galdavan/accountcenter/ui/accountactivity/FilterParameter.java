/*
 * Holds filter choices: a date range index, date and amount bounds kept as strings, and a list of
 * selected types. Each setter returns this, so calls can be chained. An empty string, an empty
 * list and a dateRange of 0 each mean that no filter of that kind is set.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import android.text.TextUtils;

import com.galdavan.accountcenter.model.SpinnerListData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Model to store filter parameters
 *
 */
public class FilterParameter implements Serializable {
	private int dateRange = 0;
	private String dateFrom = "";
	private String dateTo = "";
	private String amountFrom = "";
	private String amountTo = "";
	private List<SpinnerListData> types = new ArrayList<>();

	public String getDateFrom() {
		return dateFrom;
	}

	public FilterParameter setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
		return this;
	}

	public String getDateTo() {
		return dateTo;
	}

	public FilterParameter setDateTo(String dateTo) {
		this.dateTo = dateTo;
		return this;
	}

	public String getAmountFrom() {
		return amountFrom;
	}

	public FilterParameter setAmountFrom(String amountFrom) {
		this.amountFrom = amountFrom;
		return this;
	}

	public String getAmountTo() {
		return amountTo;
	}

	public FilterParameter setAmountTo(String amountTo) {
		this.amountTo = amountTo;
		return this;
	}
	
	public List<SpinnerListData> getTypes() {
		return types;
	}

	public FilterParameter setTypes(List<SpinnerListData> types) {
		this.types = types;
		return this;
	}
	
	
	public int getDateRange() {
		return dateRange;
	}

	public FilterParameter setDateRange(int dateRange) {
		this.dateRange = dateRange;
		return this;
	}

	public boolean anyActiveFilters() {		
		// dateRange counts only when it is above 0, so the default 0 means no range.
		return dateRange > 0 || !dateFrom.equals("") || !dateTo.equals("") || !amountFrom.equals("") || !amountTo.equals("") || types.size() > 0;
	}
	
	public int getActiveFilters() {
		int active = 0;
		
		// A date bound and an amount bound count as one filter each, plus one per selected type
		active = (dateFrom != null && !TextUtils.isEmpty(dateFrom) || 
					dateTo != null && !TextUtils.isEmpty(dateTo)) ? ++active : active;
		// The two amount bounds together add at most one. For example, dateFrom set, both amounts
		// empty and two types gives 1 + 0 + 2 = 3; dateRange never adds to this count.
		active = (amountFrom != null && !TextUtils.isEmpty(amountFrom) || 
				amountTo != null && !TextUtils.isEmpty(amountTo)) ? ++active : active;
		active += types.size();

		return active;
	}
}
