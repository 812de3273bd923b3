/*
 * Drives supplier, work order, licence, Panshi and IM group calls through the shared context. Most
 * tests add data through one service and read it back through another, with RUN in every account
 * so rows from earlier runs cannot match. The licence test also reads Redis directly to see what
 * was cached. TenantContext is reset after each test because getLicenseInfo builds its key from
 * it.
 */
package com.selbelor;

import static org.assertj.core.api.Assertions.assertThat;

import cn.hutool.core.collection.ListUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.other.api.dto.LicenseDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.CoreInvokeOtherRpcService;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.ImGroupInvokeRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.selbelor.modules.workorder.api.dto.WorkOrderHeadDTO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Jobs 16, 19 and 20: supplier look-ups, work orders, licence information, Panshi calls and IM groups.
 */
class SupplierOtherImTest extends StandInContext {

    @Autowired
    private CoreInvokeSupplierRpcService supplier;

    @Autowired
    private InvokeBaseRpcService base;

    @Autowired
    private CoreInvokeOtherRpcService other;

    @Autowired
    private ImGroupInvokeRpcService imGroup;

    @Autowired
    private RedisUtil redisUtil;

    @AfterEach
    void clearTenant() {
        TenantContext.setTenant(null);
    }

    @Test
    void keepsAndListsSupplierMasterData() {
        // One master row links purchaser P+RUN to supplier S+RUN. The add returns an equal DTO,
        // and each read below finds that row from a different side.
        SupplierMasterDataDTO data = new SupplierMasterDataDTO();
        data.setElsAccount("P" + RUN);
        data.setToElsAccount("S" + RUN);
        data.setSupplierName("Ningbo Bearings");
        assertThat(supplier.addExternalSupplierMasterData(data)).isEqualTo(data);
        assertThat(supplier.selectSupplerList("P" + RUN, ListUtil.toList("S" + RUN))).containsExactly(data);
        assertThat(base.getSupplierListByElsAccount("P" + RUN)).containsExactly("S" + RUN);
        // The invitation look-up only has to echo the code asked for.
        assertThat(base.getSupplierInvitationCodeInfoByCode("INV" + RUN).getInvitationCode()).isEqualTo("INV" + RUN);
    }

    @Test
    void purchaseListIsThatOfTheGivenSupplierAccount() {
        SupplierMasterDataDTO data = new SupplierMasterDataDTO();
        data.setElsAccount("P2" + RUN);
        data.setToElsAccount("S2" + RUN);
        supplier.addExternalSupplierMasterData(data);
        // getPurchaseListByElsAccount takes the supplier account and gives the purchasers linked
        // to it. An account with no rows gives an empty list rather than null.
        assertThat(base.getPurchaseListByElsAccount("S2" + RUN)).containsExactly("P2" + RUN);
        assertThat(base.getPurchaseListByElsAccount("no-such-supplier")).isEmpty();
    }

    @Test
    void emptyContactMapAnswersEmptyWithoutARemoteCall() {
        // the stand-in would fail on a null map, so a remote call would surface as an exception
        assertThat(supplier.getSupplierContactsAccount(null)).isEmpty();
    }

    @Test
    void licenceComesFromRedisFirstAndARemoteNullIsNotCached() {
        // The key is sys:thirdAuth:licenseInfo: plus the tenant. First the remote answer is null
        // and must not be cached, so Redis stays empty. Once a licence is put there it is returned
        // from Redis. Under tenant Q+RUN the key differs and the answer is null again.
        TenantContext.setTenant("P" + RUN);
        String key = "sys:thirdAuth:licenseInfo:P" + RUN;
        assertThat(other.getLicenseInfo()).isNull();
        assertThat(redisUtil.get(key)).isNull();
        LicenseDTO licence = new LicenseDTO();
        licence.setElsAccount("P" + RUN);
        licence.setExpireDate("2027-12-31");
        redisUtil.set(key, licence, 60);
        assertThat(other.getLicenseInfo()).isEqualTo(licence);
        TenantContext.setTenant("Q" + RUN);
        assertThat(other.getLicenseInfo()).isNull();
    }

    @Test
    void createsWorkOrdersAndCallsPanshi() {
        WorkOrderHeadDTO order = new WorkOrderHeadDTO();
        order.setTitle("cannot log in");
        // createWorkorder returns nothing to check. The Panshi answer echoes the interface code
        // and carries the sent body under body.
        other.createWorkorder(order);
        JSONObject answer = other.callPanshi("queryStock", new JSONObject().fluentPut("sku", "A1"));
        assertThat(answer.getString("interfaceCode")).isEqualTo("queryStock");
        assertThat(answer.getJSONObject("body").getString("sku")).isEqualTo("A1");
    }

    @Test
    void initialisesImGroupsAndMakesNoCallForAnEmptyBatch() {
        // A null batch must go through without a call. After u1 is initialised by the batch,
        // initGroup gives false for u1 and true for u2, which no call has touched yet.
        imGroup.initGroupBatch(null);
        imGroup.initGroupBatch(ListUtil.toList("u1" + RUN));
        assertThat(imGroup.initGroup("u1" + RUN)).isFalse();
        assertThat(imGroup.initGroup("u2" + RUN)).isTrue();
    }
}
