/*
 * Declares one look-up of a user's column definitions for a table code.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.UserColumnDefineDTO;

import java.util.List;

public interface UserColumnRpcService {

    List<UserColumnDefineDTO> getUserColumnDefine(String userId, String tableCode);
}
