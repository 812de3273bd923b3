/*
 * Declares a license info look-up, and callPanshi, which sends a JSON body under an interface code
 * and returns JSON.
 */
package com.selbelor.modules.other.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.other.api.dto.LicenseDTO;

public interface OtherRpcService {

    LicenseDTO getLicenseInfo();

    JSONObject callPanshi(String interfaceCode, JSONObject body);
}
