package com.galdavan.client.api;

/**
 * Named only in the injects list of ADSNACModule; it carries no members.
 */
public class AllianceNPI {
}
