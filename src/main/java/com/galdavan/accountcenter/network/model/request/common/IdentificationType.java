/*
 * Three constants; name() gives the text SSN, SIN or NIN.
 */
package com.galdavan.accountcenter.network.model.request.common;

/**
 * Kind of identification number a user gives.
 */
public enum IdentificationType {
	SSN,
	SIN,
	NIN
}
