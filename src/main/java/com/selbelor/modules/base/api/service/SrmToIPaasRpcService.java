/*
 * Declares one call passing JSON to a service and interface code, returning JSON.
 */
package com.selbelor.modules.base.api.service;

import com.alibaba.fastjson.JSONObject;

public interface SrmToIPaasRpcService {

    JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode);
}
