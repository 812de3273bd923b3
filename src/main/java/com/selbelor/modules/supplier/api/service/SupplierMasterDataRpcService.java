/*
 * Declares supplier master data calls. They cover an invitation code look-up, account lists for an
 * elsAccount or a toElsAccount, and master rows for a tenant and target accounts or for target
 * accounts alone. A last call adds an external supplier and returns a SupplierMasterDataDTO.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierInvitationCodeDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;

public interface SupplierMasterDataRpcService {

    SupplierInvitationCodeDTO getSupplierInvitationCodeInfoByCode(String invitationCode);

    List<String> listSupplierMasterData(String elsAccount);

    List<String> getSupplierElsAccount(String toElsAccount);

    List<SupplierMasterDataDTO> selectSupplerList(String tenant, List<String> toElsAccounts);

    List<SupplierMasterDataDTO> selectWithoutElsAccountToLoadAllPurchaseBySale(List<String> toElsAccountList);

    SupplierMasterDataDTO addExternalSupplierMasterData(SupplierMasterDataDTO masterData);
}
