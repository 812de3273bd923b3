/*
 * Account contract whose lookups key on an elsAccount and subAccount pair, a userId, an id, or
 * lists of these. They return account DTOs, role and permission sets, permission data, tenants or
 * a menu JSONArray. Because role and permission results are Sets, they never hold duplicates.
 */
package com.selbelor.modules.account.api.service;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PermissionSensitiveFieldDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.account.api.dto.ThirdAuthDTO;

import java.util.List;
import java.util.Set;

public interface AccountRpcService {

    List<ThirdAccountDTO> getThirdAccount(String accountId, String thirdType);

    List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount);

    ElsSubAccountDTO getAccount(String elsAccount, String subAccount);

    /**
     * This method is overloaded with a List form, and the two parameter types are unrelated, so a
     * bare null argument is ambiguous and must be cast.
     */
    ElsSubAccountDTO getAccountById(String id);

    List<ElsSubAccountDTO> getAccountById(List<String> ids);

    List<ElsSubAccountDTO> getAccountByRoles(String elsAccount, List<String> roles);

    LoginUserDTO getLoginUser(String account);

    Set<String> getUserRolesSet(String elsAccount, String subAccount);

    Set<String> getUserPermissionsSet(String elsAccount, String subAccount);

    Set<String> getAllOptPermission();

    /**
     * The two overloads select permission data either by elsAccount and subAccount or by userId,
     * and both add businessType.
     */
    List<PermissionDataDTO> getPermissionDataList(String elsAccount, String subAccount, String businessType);

    List<PermissionDataDTO> getPermissionDataList(String userId, String businessType);

    List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> subAccounts);

    ThirdAuthDTO getThirdAuthByType(String elsAccount, String appType);

    JSONArray getMenuJsonArray(String elsAccount, String subAccount, Integer mobile);

    List<ElsTenantDTO> getTenantList(List<String> elsAccounts);

    List<String> getAccountListByLeader(String elsAccount, String subAccount);

    /**
     * Takes a list of elsAccount values and returns a flat List of strings.
     */
    List<String> queryAllSubAccount(List<String> elsAccount);

    List<PermissionDTO> getPermissionByAccount(String elsAccount, String subAccount);

    /**
     * Overloaded by arity: one form takes a userId with a businessType, and the other takes the
     * userId alone.
     */
    List<PermissionSensitiveFieldDTO> getPermissionSensitiveFieldList(String userId, String businessType);

    List<PermissionSensitiveFieldDTO> getPermissionSensitiveFieldList(String userId);
}
