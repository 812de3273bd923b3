/*
 * Contract that takes an email config, a boolean result and a message string, and returns nothing.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.api.dto.ElsEmailConfigDTO;

public interface BaseEmailRpcPersistence {

    void logger(ElsEmailConfigDTO config, boolean result, String msg);
}
