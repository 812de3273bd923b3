/*
 * Implements InvokeAccountRpcService as the Spring bean "coreInvokeAccountServiceImpl" by
 * forwarding every call, with its arguments unchanged, to one of six remote services injected as
 * Dubbo references. Most calls go to the account service, which covers accounts, roles,
 * permissions, menus, tenants and third-party data. Enterprise info, auth config, sub-account
 * organisation, interface app lookup and app permission checks each go to their own reference. The
 * class holds no state beyond these references and does no caching, checking or conversion, so any
 * null, empty result or exception from the remote side reaches the caller as is.
 */
package com.selbelor.rpc.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.InterfaceAppDTO;
import com.selbelor.modules.account.api.dto.JustAuthConfigDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PermissionSensitiveFieldDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.account.api.dto.ThirdAuthDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.InterfaceAppPermissionRpcService;
import com.selbelor.modules.account.api.service.InterfaceAppRpcService;
import com.selbelor.modules.account.api.service.JustAuthConfigRpcService;
import com.selbelor.modules.account.api.service.SubAccountOrgRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("coreInvokeAccountServiceImpl")
public class CoreInvokeAccountDubboServiceImpl implements InvokeAccountRpcService {

    /**
     * Target of most methods in this class: account, role, permission, menu, tenant and
     * third-party queries all go through this one reference.
     */
    @DubboReference
    @Lazy
    private AccountRpcService accountDubboService;
    /**
     * Used only by getByElsAccount, which reads enterprise info for an account.
     */
    @DubboReference
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;
    /**
     * Used only by getOneConfig, which looks up an auth config by account and auth type.
     */
    @DubboReference
    private JustAuthConfigRpcService justAuthConfigRpcService;

    /**
     * Used by getSubAccountOrgList and getUserOrg, both keyed by user id.
     */
    @DubboReference
    @Lazy
    private SubAccountOrgRpcService subAccountOrgRpcService;
    /**
     * Used only by getApp.
     */
    @DubboReference
    private InterfaceAppRpcService interfaceAppRpcService;
    /**
     * Used only by checkAppPermission.
     */
    @DubboReference
    private InterfaceAppPermissionRpcService interfaceAppPermissionRpcService;

    @Override
    public List<ThirdAccountDTO> getThirdAccount(String accountId, String thirdType) {
        return accountDubboService.getThirdAccount(accountId,thirdType);
    }

    @Override
    public List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount) {
        return accountDubboService.getPersonalSetting(elsAccount, subAccount);
    }

    @Override
    public ElsSubAccountDTO getAccount(String elsAccount, String subAccount) {
        return accountDubboService.getAccount(elsAccount, subAccount);
    }

    @Override
    public ElsSubAccountDTO getAccountById(String id) {
        return accountDubboService.getAccountById(id);
    }

    /**
     * List overload of getAccountById. The list is passed through without checks, so how an empty
     * or null list is handled depends on the remote service.
     */
    @Override
    public List<ElsSubAccountDTO> getAccountById(List<String> ids) {
        return accountDubboService.getAccountById(ids);
    }

    @Override
    public List<ElsSubAccountDTO> getAccountByRoles(String elsAccount, List<String> roles) {
        return accountDubboService.getAccountByRoles(elsAccount, roles);
    }

    @Override
    public LoginUserDTO getLoginUser(String account) {
        return accountDubboService.getLoginUser(account);
    }

    @Override
    public Set<String> getUserRolesSet(String elsAccount,String subAccount) {
        return accountDubboService.getUserRolesSet(elsAccount,subAccount);
    }

    @Override
    public Set<String> getUserPermissionsSet(String elsAccount, String subAccount) {
        return accountDubboService.getUserPermissionsSet(elsAccount,subAccount);
    }

    @Override
    public Set<String> getAllOptPermission() {
        return accountDubboService.getAllOptPermission();
    }

    /**
     * Three-argument form keyed by the account pair. A two-argument overload below is keyed by
     * user id and calls a different remote overload.
     */
    @Override
    public List<PermissionDataDTO> getPermissionDataList(String elsAccount, String subAccount, String businessType) {
        return accountDubboService.getPermissionDataList(elsAccount,subAccount,businessType);
    }

    @Override
    public List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> subAccounts) {
        return accountDubboService.getAccountList(elsAccount,subAccounts);
    }

    @Override
    public ElsEnterpriseInfoDTO getByElsAccount(String elsAccount) {
        return elsEnterpriseInfoRpcService.getByElsAccount(elsAccount);
    }

    @Override
    public ThirdAuthDTO getThirdAuthByType(String elsAccount, String appType) {
        return accountDubboService.getThirdAuthByType(elsAccount,appType);
    }

    /**
     * mobile is an Integer passed through unchanged, so a null value reaches the remote side
     * rather than defaulting here.
     */
    @Override
    public JSONArray getMenuJsonArray(String elsAccount,String subAccount,Integer mobile) {
        return accountDubboService.getMenuJsonArray(elsAccount, subAccount, mobile);
    }

    @Override
    public JustAuthConfigDTO getOneConfig(String elsAccount, String authType) {
        return justAuthConfigRpcService.getOneConfig(elsAccount,authType);
    }

    @Override
    public List<ElsTenantDTO> getTenantList(List<String> elsAccounts) {
        return accountDubboService.getTenantList(elsAccounts);
    }

    @Override
    public List<String> getAccountListByLeader(String elsAccount, String subAccount) {
        return accountDubboService.getAccountListByLeader(elsAccount, subAccount);
    }

    /**
     * Despite its singular name, elsAccount is a list of accounts and is forwarded as one list.
     */
    @Override
    public List<String> queryAllSubAccount(List<String> elsAccount) {
        return accountDubboService.queryAllSubAccount(elsAccount);
    }

    @Override
    public List<SubAccountOrgDTO> getSubAccountOrgList(String userId) {
        return subAccountOrgRpcService.getSubAccountOrgList(userId);
    }


    @Override
    public InterfaceAppDTO getApp(String appKey, String appSecret) {
        // Key and secret go to the remote service together in a single lookup. This class does no
        // matching of its own.
        return interfaceAppRpcService.getApp(appKey, appSecret);
    }

    @Override
    public Boolean checkAppPermission(String elsAccount, String appId, String interfaceCode) {
        // Returns the remote Boolean boxed. A caller that unboxes it into a boolean throws
        // NullPointerException if the remote side returns null.
        return interfaceAppPermissionRpcService.checkAppPermission(elsAccount, appId, interfaceCode);
    }

    @Override
    public List<PermissionDataDTO> getPermissionDataList(String userId, String businessType) {
        // User-id overload of getPermissionDataList. It goes to the account service like the
        // three-argument form.
        return accountDubboService.getPermissionDataList(userId, businessType);
    }

    @Override
    public Map<String, String> getUserOrg(String userId) {
        return subAccountOrgRpcService.getUserOrg(userId);
    }

    @Override
    public List<PermissionDTO> getPermissionByAccount(String elsAccount, String subAccount) {
        return accountDubboService.getPermissionByAccount(elsAccount, subAccount);
    }

    @Override
    public List<PermissionSensitiveFieldDTO> getPermissionSensitiveFieldList(String userId, String businessType) {
        return accountDubboService.getPermissionSensitiveFieldList(userId, businessType);
    }

    /**
     * Same as the overload above but without businessType. Only userId is sent to the remote
     * service.
     */
    @Override
    public List<PermissionSensitiveFieldDTO> getPermissionSensitiveFieldList(String userId) {
        return accountDubboService.getPermissionSensitiveFieldList(userId);
    }
}
