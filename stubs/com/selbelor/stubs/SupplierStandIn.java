package com.selbelor.stubs;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the supplier master data and contacts services, exported through {@link StandIn}:
 * master data (purchase account elsAccount, supplier account toElsAccount) is kept as it is added.
 */
public class SupplierStandIn {

    private final Rows<SupplierMasterDataDTO> masterData = new Rows<>(m -> m.getElsAccount() + "/" + m.getToElsAccount());

    public SupplierMasterDataDTO addExternalSupplierMasterData(SupplierMasterDataDTO data) {
        masterData.put(data);
        return data;
    }

    public List<String> listSupplierMasterData(String elsAccount) {
        return masterData.where(m -> m.getElsAccount().equals(elsAccount)).stream()
                .map(SupplierMasterDataDTO::getToElsAccount).collect(Collectors.toList());
    }

    /**
     * The purchase accounts that the supplier account works for.
     */
    public List<String> getSupplierElsAccount(String toElsAccount) {
        return masterData.where(m -> m.getToElsAccount().equals(toElsAccount))
                .stream().map(SupplierMasterDataDTO::getElsAccount).distinct().collect(Collectors.toList());
    }

    public List<SupplierMasterDataDTO> selectSupplerList(String tenant, List<String> toElsAccounts) {
        return masterData.where(m -> m.getElsAccount().equals(tenant) && toElsAccounts.contains(m.getToElsAccount()));
    }

    public List<SupplierMasterDataDTO> selectWithoutElsAccountToLoadAllPurchaseBySale(List<String> toElsAccountList) {
        return masterData.where(m -> toElsAccountList.contains(m.getToElsAccount()));
    }
}
