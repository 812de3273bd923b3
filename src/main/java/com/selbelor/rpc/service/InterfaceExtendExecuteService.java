/*
 * Declares a look-up of an InterfaceCustomExtendRpcService by its name.
 */
package com.selbelor.rpc.service;

import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;

public interface InterfaceExtendExecuteService {

    InterfaceCustomExtendRpcService getService(String name);
}
