package com.galdavan.accountcenter.bus;

/**
 * Bus event posted on each touch, so the time of the last user activity can be kept.
 */
public class TouchEvent {
}
