/*
 * Only one constant, YES, exists, so the type cannot express a no choice.
 */
package com.galdavan.accountcenter.network.model.request.common;

/**
 * Whether the current device is registered.
 */
public enum RegisterComputerOption {
	YES
}
