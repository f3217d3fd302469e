package com.fenveto.callback.bean;

/**
 * One element of the queryPile result array. No caller reads a field of it yet.
 */
public class ChargePointData {
}
