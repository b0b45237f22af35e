package com.galdavan.accountcenter.ui.accountactivity;

/**
 * Date range type
 */
public enum DateRangeType {
	ANY 			("any"),
	TODAY 			("today"), 
	LAST_7_DAYS 	("Last7Days"), 
	LAST_30_DAYS  	("Last30Days"), 
	THIS_MONTH 		("ThisMonth"), 
	LAST_MONTH 		("LastMonth"), 
	CUSTOM 			("Custom"),
	/**
	 * NOT_AVAILABLE is what findDateRangeType returns for any name it does not recognise.
	 */
	NOT_AVAILABLE   ("");
	
	String value;
	
	DateRangeType(String value) {
		this.value = value;
	}
	
	/**
	 * Returns the value of the enumeration
	 * @return String representation of the enumeration
	 */
	public String toString() {
		return value;
	}
	
	/**
	 * Given the String value of the enumeration it returns the corresponding
	 * enumeration
	 * 
	 * @param rangeTypeName
	 * @return enumeration based on the value input
	 */
	public static DateRangeType findDateRangeType(String rangeTypeName) {
		// Matching is exact and case-sensitive against each value, so "today" matches but "Today"
		// falls through to NOT_AVAILABLE. A null name throws NullPointerException.
		DateRangeType rangeType = DateRangeType.NOT_AVAILABLE;
		if (rangeTypeName.equals(DateRangeType.ANY.toString())) {
			rangeType = DateRangeType.ANY;
		} else if (rangeTypeName.equals(DateRangeType.TODAY.toString())) {
			rangeType = DateRangeType.TODAY;
		} else 	if (rangeTypeName.equals(DateRangeType.LAST_7_DAYS.toString())) {
			rangeType = DateRangeType.LAST_7_DAYS;
		} else 	if (rangeTypeName.equals(DateRangeType.LAST_30_DAYS.toString())) {
			rangeType = DateRangeType.LAST_30_DAYS;
		} else 	if (rangeTypeName.equals(DateRangeType.THIS_MONTH.toString())) {
			rangeType = DateRangeType.THIS_MONTH;
		} else 	if (rangeTypeName.equals(DateRangeType.LAST_MONTH.toString())) {
			rangeType = DateRangeType.LAST_MONTH;
		} else 	if (rangeTypeName.equals(DateRangeType.CUSTOM.toString())) {
			rangeType = DateRangeType.CUSTOM;
		}
		
		return rangeType;
	}
}
