/*
 * Runs one Spring test that calls the account service through its qualified bean and checks each
 * look-up result. Some keys carry the RUN suffix from StandInContext and others stay plain.
 */
package com.selbelor;

import static org.assertj.core.api.Assertions.assertThat;

import cn.hutool.core.collection.ListUtil;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Job 2: account, permission, tenant, menu, app and enterprise look-ups.
 */
class AccountTest extends StandInContext {

    /**
     * The qualifier picks the bean by name; if no bean has that name, Spring cannot inject the
     * field and the test fails to start.
     */
    @Autowired
    @Qualifier("coreInvokeAccountServiceImpl")
    private InvokeAccountRpcService account;

    @Test
    void looksUpAccountsPermissionsMenusAppsAndEnterprises() {
        // Account ids join elsAccount and subAccount with an underscore: 100 plus RUN and 1001
        // give 100 plus RUN, then _1001.
        assertThat(account.getAccount("100" + RUN, "1001").getId()).isEqualTo("100" + RUN + "_1001");
        assertThat(account.getAccountById(ListUtil.toList("100" + RUN + "_1002"))).extracting(ElsSubAccountDTO::getSubAccount)
                .containsExactly("1002");
        assertThat(account.getUserPermissionsSet("100", "buyer" + RUN)).containsExactlyInAnyOrder("buyer" + RUN + ":query", "buyer" + RUN + ":edit");
        assertThat(account.getAllOptPermission()).contains("buyer" + RUN + ":edit");
        // Only the first menu entry is checked, for mobile true, after passing 1 as the mobile
        // flag.
        assertThat(account.getMenuJsonArray("100", "buyer", 1).getJSONObject(0).getBoolean("mobile")).isTrue();
        assertThat(account.getUserOrg("100_1001")).containsEntry("userId", "100_1001");
        assertThat(account.checkAppPermission("100", "100-app", "order")).isTrue();
        assertThat(account.getByElsAccount("300").getElsAccount()).isEqualTo("300");
    }
}
