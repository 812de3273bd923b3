/*
 * Declares group initialisation for one user id or a list of ids.
 */
package com.selbelor.modules.im.api.service;

import java.util.List;

public interface ImUserRpcService {

    void initGroupBatch(List<String> userIdList);

    Boolean initGroup(String userId);
}
