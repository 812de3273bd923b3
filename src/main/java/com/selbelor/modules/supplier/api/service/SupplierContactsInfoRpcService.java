/*
 * Declares three contact look-ups: contacts for messages, contact accounts for a map of receiving
 * account lists, and user ids by job function between a purchase and a supplier account.
 */
package com.selbelor.modules.supplier.api.service;

import java.util.List;
import java.util.Map;

public interface SupplierContactsInfoRpcService {

    Map<String, Object> getMsgContacts(String purchaseElsAccount, List<String> toElsAccountList, String businessType, String operateType);

    Map<String, Object> getSupplierContactsAccount(Map<String, List<String>> receiveElsAccountMap);

    List<String> getUserIdByJobFunction(String jobFunction, String purchaseAccount, String supplierAccount);
}
