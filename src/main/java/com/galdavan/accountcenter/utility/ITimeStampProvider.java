package com.galdavan.accountcenter.utility;

/**
 * Supplies the time stamp put into every analytics message.
 */
public interface ITimeStampProvider {

	String getCurrentTime();
}
