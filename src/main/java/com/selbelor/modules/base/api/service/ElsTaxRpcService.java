/*
 * Contract that returns ElsTaxDTO entries for a tenant and a list of tax codes, or a
 * String-to-BigDecimal map for a purchaseElsAccount.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.ElsTaxDTO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface ElsTaxRpcService {

    List<ElsTaxDTO> getElsTaxByCode(String tenant, List<String> taxCode);

    Map<String, BigDecimal> getAllTax(String purchaseElsAccount);
}
