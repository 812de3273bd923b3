/*
 * Declares one call creating a work order from its head DTO.
 */
package com.selbelor.modules.workorder.api.service;

import com.selbelor.modules.workorder.api.dto.WorkOrderHeadDTO;

public interface WorkOrderRpcService {

    void createWorkOrder(WorkOrderHeadDTO headDTO);
}
