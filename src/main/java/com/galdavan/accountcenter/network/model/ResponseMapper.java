/*
 * Has a single method, map, that takes a From value and returns a To value.
 */
package com.galdavan.accountcenter.network.model;

/**
 * Turns a service-specific response into the response type the rest of the code handles.
 */
public interface ResponseMapper<From, To> {

    To map(From from);
}
