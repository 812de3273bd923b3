/*
 * Declares the same two group initialisation calls as ImUserRpcService.
 */
package com.selbelor.rpc.service;

import java.util.List;

public interface ImGroupInvokeRpcService {

    void initGroupBatch(List<String> userIdList);

    Boolean initGroup(String userId);
}
