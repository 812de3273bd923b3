/*
 * Contract over PurchaseAttachmentDemandDTO lists tied to a head: select and delete by main id,
 * and batch insert. It also has addBatch, which takes a headId and businessType, and sendDemand,
 * which takes those plus a String-to-String idMap.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;

import java.util.List;
import java.util.Map;

public interface PurchaseAttachmentDemandRpcService {

    List<PurchaseAttachmentDemandDTO> selectByMainId(String id);

    void insertBatchSomeColumn(List<PurchaseAttachmentDemandDTO> attachmentList);

    void deleteByMainId(String id);

    void addBatch(List<PurchaseAttachmentDemandDTO> demandList, String headId, String businessType);

    void sendDemand(List<PurchaseAttachmentDemandDTO> demandList, String headId, String businessType, Map<String, String> idMap);
}
