/*
 * Declares supplier calls whose signatures match SupplierContactsInfoRpcService and
 * SupplierMasterDataRpcService. getSupplierContacts has the parameters of getMsgContacts, and the
 * master data, contact account and job function calls repeat those interfaces' parameter lists.
 * Results come back as maps, string lists or SupplierMasterDataDTO objects.
 */
package com.selbelor.rpc.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;
import java.util.Map;

public interface CoreInvokeSupplierRpcService {

    Map<String, Object> getSupplierContacts(String purchaseElsAccount, List<String> toElsAccountList, String businessType, String operateType);

    List<SupplierMasterDataDTO> selectSupplerList(String tenant, List<String> toElsAccounts);

    Map<String, Object> getSupplierContactsAccount(Map<String, List<String>> receiveElsAccountMap);

    List<String> getUserIdByJobFunction(String jobFunction, String pruchaseAccount, String supllierAccount);

    List<SupplierMasterDataDTO> selectWithoutElsAccountToLoadAllPurchaseBySale(List<String> toElsAccountList);

    SupplierMasterDataDTO addExternalSupplierMasterData(SupplierMasterDataDTO masterData);
}
