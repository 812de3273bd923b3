package com.selbelor.stubs;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stand-in for the account services (account, auth config, sub-account organisation, interface app
 * and permission) and the enterprise service, exported through {@link StandIn}. A user id is
 * "elsAccount_subAccount" and the role of a sub-account is its name; the permissions handed out are
 * kept.
 */
public class AccountStandIn {

    private final Set<String> permissions = Collections.synchronizedSet(new LinkedHashSet<>());

    public ElsSubAccountDTO getAccount(String elsAccount, String subAccount) {
        ElsSubAccountDTO account = new ElsSubAccountDTO();
        account.setId(elsAccount + "_" + subAccount);
        account.setElsAccount(elsAccount);
        account.setSubAccount(subAccount);
        return account;
    }

    public ElsSubAccountDTO getAccountById(String id) {
        return getAccount(CharSequenceUtil.subBefore(id, "_", false), CharSequenceUtil.subAfter(id, "_", false));
    }

    public List<ElsSubAccountDTO> getAccountById(List<String> ids) {
        return ids.stream().map(this::getAccountById).collect(Collectors.toList());
    }

    public List<ElsSubAccountDTO> getAccountByRoles(String elsAccount, List<String> roles) {
        return getAccountList(elsAccount, roles);
    }

    public List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> subAccounts) {
        return subAccounts.stream().map(sub -> getAccount(elsAccount, sub)).collect(Collectors.toList());
    }

    public LoginUserDTO getLoginUser(String account) {
        ElsSubAccountDTO found = getAccountById(account);
        LoginUserDTO user = new LoginUserDTO();
        user.setElsAccount(found.getElsAccount());
        user.setSubAccount(found.getSubAccount());
        return user;
    }

    public Set<String> getUserRolesSet(String elsAccount, String subAccount) {
        return CollUtil.newHashSet(subAccount);
    }

    public Set<String> getUserPermissionsSet(String elsAccount, String subAccount) {
        Set<String> granted = CollUtil.newLinkedHashSet(subAccount + ":query", subAccount + ":edit");
        permissions.addAll(granted);
        return granted;
    }

    public Set<String> getAllOptPermission() {
        return new LinkedHashSet<>(permissions);
    }

    public List<PermissionDTO> getPermissionByAccount(String elsAccount, String subAccount) {
        return getUserPermissionsSet(elsAccount, subAccount).stream().map(p -> {
            PermissionDTO permission = new PermissionDTO();
            permission.setPermission(p);
            return permission;
        }).collect(Collectors.toList());
    }

    public JSONArray getMenuJsonArray(String elsAccount, String subAccount, Integer mobile) {
        JSONArray menus = new JSONArray();
        getUserPermissionsSet(elsAccount, subAccount).forEach(p -> menus.add(new JSONObject().fluentPut("permission", p)
                .fluentPut("mobile", mobile == 1)));
        return menus;
    }

    public List<ElsTenantDTO> getTenantList(List<String> elsAccounts) {
        return elsAccounts.stream().map(els -> {
            ElsTenantDTO tenant = new ElsTenantDTO();
            tenant.setElsAccount(els);
            return tenant;
        }).collect(Collectors.toList());
    }

    /**
     * An app of an account has an id that starts with the account.
     */
    public Boolean checkAppPermission(String elsAccount, String appId, String interfaceCode) {
        return appId != null && appId.startsWith(elsAccount);
    }
}
