/*
 * Contract that returns an InterfaceAppDTO for an appKey and appSecret pair.
 */
package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.InterfaceAppDTO;

public interface InterfaceAppRpcService {

    InterfaceAppDTO getApp(String appKey, String appSecret);
}
