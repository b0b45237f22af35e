package com.galdavan.accountcenter.bus;

/**
 * Bus event asking pending work of the current flow to stop before it acts on its results.
 */
public class CancelDownstreamProcessingRequest {
}
