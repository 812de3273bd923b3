/*
 * Contract that returns a Boolean for an elsAccount, appId and interfaceCode triple.
 */
package com.selbelor.modules.account.api.service;

public interface InterfaceAppPermissionRpcService {

    Boolean checkAppPermission(String elsAccount, String appId, String interfaceCode);
}
