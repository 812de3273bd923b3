/*
 * Declares the same license and callPanshi signatures as OtherRpcService, plus createWorkorder
 * taking the WorkOrderHeadDTO that WorkOrderRpcService.createWorkOrder takes.
 */
package com.selbelor.rpc.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.other.api.dto.LicenseDTO;
import com.selbelor.modules.workorder.api.dto.WorkOrderHeadDTO;

public interface CoreInvokeOtherRpcService {

    void createWorkorder(WorkOrderHeadDTO headDTO);

    LicenseDTO getLicenseInfo();

    JSONObject callPanshi(String interfaceCode, JSONObject body);
}
