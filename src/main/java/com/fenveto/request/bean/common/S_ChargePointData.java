package com.fenveto.request.bean.common;

/**
 * Body of queryPile. No caller builds it yet, so it has no fields.
 */
public class S_ChargePointData {
}
