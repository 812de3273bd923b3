/*
 * Forwards IM group initialization, for a batch of users or for a single user, to the remote
 * ImUserRpcService reached through Dubbo.
 */
package com.selbelor.im.rpc.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.modules.im.api.service.ImUserRpcService;
import com.selbelor.rpc.service.ImGroupInvokeRpcService;

import java.util.List;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Service;

@Service
public class ImGroupInvokeDubboServiceIml implements ImGroupInvokeRpcService {

    @DubboReference
    private ImUserRpcService imUserRpcService;

    @Override
    public void initGroupBatch(List<String> userIdList) {
        // A null or empty list returns at once, without making a remote call.
        if (CollUtil.isEmpty(userIdList)) {
            return;
        }
        imUserRpcService.initGroupBatch(userIdList);
    }

    @Override
    public Boolean initGroup(String userId) {
        // The remote result is returned unchanged.
        return imUserRpcService.initGroup(userId);
    }

}
