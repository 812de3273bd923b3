/*
 * Declares one look-up of a String config value by elsAccount and config code.
 */
package com.selbelor.modules.base.api.service;

public interface TenantParamConfigRpcService {

    String getConfigByCode(String elsAccount, String configCode);
}
