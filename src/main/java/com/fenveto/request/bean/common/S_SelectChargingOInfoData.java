/*
 * Request body with no fields; it serializes as an empty object.
 */
package com.fenveto.request.bean.common;

public class S_SelectChargingOInfoData {
}
