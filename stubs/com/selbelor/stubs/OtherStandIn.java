package com.selbelor.stubs;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.context.BusAccountHolder;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.im.api.service.ImUserRpcService;
import com.selbelor.modules.other.api.dto.LicenseDTO;
import com.selbelor.modules.other.api.service.OtherRpcService;
import com.selbelor.modules.workorder.api.dto.WorkOrderHeadDTO;
import com.selbelor.modules.workorder.api.service.WorkOrderRpcService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the other, work order and IM services. The licence service has no licence to give.
 * Panshi answers with the request and the call context that this provider's filter restored.
 */
public class OtherStandIn implements OtherRpcService, WorkOrderRpcService, ImUserRpcService {

    private final List<WorkOrderHeadDTO> workOrders = Collections.synchronizedList(new ArrayList<>());

    private final Set<String> groups = Collections.synchronizedSet(new HashSet<>());

    @Override
    public LicenseDTO getLicenseInfo() {
        return null;
    }

    @Override
    public JSONObject callPanshi(String interfaceCode, JSONObject body) {
        LoginUser user = LoginUserContext.getUser();
        JSONObject answer = new JSONObject();
        answer.put("interfaceCode", interfaceCode);
        answer.put("body", body);
        answer.put("loginUser", user == null ? null : user.getElsAccount());
        answer.put("tenant", TenantContext.getTenant());
        answer.put("language", I18nUtil.getCurrentLanguage());
        answer.put("adminFlag", AdminFlagUtil.getAdminFlag());
        answer.put("traceId", TraceIdHolder.get());
        answer.put("busAccount", BusAccountHolder.get());
        return answer;
    }

    @Override
    public void createWorkOrder(WorkOrderHeadDTO headDTO) {
        workOrders.add(headDTO);
    }

    @Override
    public void initGroupBatch(List<String> userIdList) {
        groups.addAll(userIdList);
    }

    /**
     * True when the user's group is new.
     */
    @Override
    public Boolean initGroup(String userId) {
        return groups.add(userId);
    }
}
