/*
 * Forwards supplier contact and master-data calls to two remote Dubbo services. Contact lookups
 * and user-id lookups go to the contacts service, while supplier list queries and inserts go to
 * the master-data service. Only getSupplierContactsAccount checks its input: a null or empty map
 * returns a new empty HashMap without any remote call. Every other method passes its arguments
 * through unchanged.
 */
package com.selbelor.rpc.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierContactsInfoRpcService;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Service;

@Service
public class CoreInvokeSupplierDubboServiceImpl implements CoreInvokeSupplierRpcService {

    @DubboReference
    private SupplierContactsInfoRpcService supplierContactsInfoRpcService;

    @DubboReference
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    @Override
    public Map<String, Object> getSupplierContacts(String purchaseElsAccount, List<String> toElsAccountList, String businessType, String operateType) {
        // The remote method has a different name, getMsgContacts, but takes the four arguments in
        // the same order.
        return supplierContactsInfoRpcService.getMsgContacts(purchaseElsAccount,toElsAccountList,businessType,operateType);
    }

    @Override
    public List<SupplierMasterDataDTO> selectSupplerList(String tenant, List<String> toElsAccounts) {
        return supplierMasterDataRpcService.selectSupplerList(tenant,toElsAccounts);
    }

    @Override
    public Map<String, Object> getSupplierContactsAccount(Map<String, List<String>> receiveElsAccountMap) {
        // CollUtil.isEmpty is true for both null and an empty map, so either case skips the remote
        // call and returns a mutable empty map instead of null.
        if (CollUtil.isEmpty(receiveElsAccountMap)){
            return Maps.newHashMap();
        }
        return supplierContactsInfoRpcService.getSupplierContactsAccount(receiveElsAccountMap);
    }

    @Override
    public List<String> getUserIdByJobFunction(String jobFunction, String pruchaseAccount, String supllierAccount) {
        // Arguments are forwarded in order: job function, purchase account, supplier account.
        return supplierContactsInfoRpcService.getUserIdByJobFunction(jobFunction,pruchaseAccount,supllierAccount);
    }

    @Override
    public List<SupplierMasterDataDTO> selectWithoutElsAccountToLoadAllPurchaseBySale(List<String> toElsAccountList) {
        // Takes only the supplier account list, with no tenant argument, unlike selectSupplerList.
        return supplierMasterDataRpcService.selectWithoutElsAccountToLoadAllPurchaseBySale(toElsAccountList);
    }

    @Override
    public SupplierMasterDataDTO addExternalSupplierMasterData(SupplierMasterDataDTO masterData) {
        // Returns the DTO produced by the remote side, which need not be the object passed in.
        return supplierMasterDataRpcService.addExternalSupplierMasterData(masterData);
    }
}
