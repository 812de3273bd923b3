/*
 * Forwards work-order creation and calls by interface code to remote Dubbo services, and serves
 * license info through a Redis read-through cache. getLicenseInfo builds a key from the current
 * purchase account and returns a cached LicenseDTO when one is present. Otherwise it fetches from
 * the remote service and stores any non-null result with expiry 86400.
 */
package com.selbelor.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.other.api.dto.LicenseDTO;
import com.selbelor.modules.other.api.service.OtherRpcService;
import com.selbelor.modules.workorder.api.dto.WorkOrderHeadDTO;
import com.selbelor.modules.workorder.api.service.WorkOrderRpcService;
import com.selbelor.rpc.service.CoreInvokeOtherRpcService;

import lombok.extern.slf4j.Slf4j;
import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class CoreInvokeOtherDubboServiceImpl implements CoreInvokeOtherRpcService {

    @DubboReference
    private WorkOrderRpcService workOrderRpcService;

    @DubboReference
    private OtherRpcService otherRpcService;

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public void createWorkorder(WorkOrderHeadDTO headDTO){
        workOrderRpcService.createWorkOrder(headDTO);
    }

    @Override
    public  LicenseDTO getLicenseInfo(){
        // The key carries the purchase account, so each account has its own cached entry.
        String key = "sys:thirdAuth:licenseInfo:" + SysUtil.getPurchaseAccount();

        // The cast assumes only LicenseDTO values are stored under this key. Any other type there
        // throws ClassCastException.
        LicenseDTO dto  = (LicenseDTO) redisUtil.get(key);

        if(null != dto){
            log.info("当前license配置1：" + JSONObject.toJSONString(dto));
            return  dto;
        }else {
            dto = otherRpcService.getLicenseInfo();
            if (null != dto) {
                log.info("当前license配置2：" + JSONObject.toJSONString(dto));
                // A null remote result is not stored, so every call that follows asks the remote
                // service again until a non-null value comes back.
                redisUtil.set(key, dto, 86400L);
            }
        }
        return dto;
    }

    @Override
    public JSONObject callPanshi(String interfaceCode, JSONObject body){
        return otherRpcService.callPanshi(interfaceCode,body);
    }
}
