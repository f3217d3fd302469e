package com.fenveto.request.bean.common;

/**
 * Body of queryTimeShareUsableCar. No caller builds it yet, so it has no fields.
 */
public class S_CarListData {
}
