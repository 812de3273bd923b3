/*
 * Declares remote calls over PurchaseAttachmentDTO rows. It covers reads by one main id, by a list
 * of main ids or through listPurchaseFiles, single and batch inserts and updates, and deletes by
 * main id, main ids, main id with business type or a list of ids. It also declares a signature
 * look-up for a stored file path and two calls driven by an AttachmentSendDTO.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;

import java.util.List;

public interface PurchaseAttachmentRpcService {

    List<PurchaseAttachmentDTO> selectByMainId(String id);

    List<PurchaseAttachmentDTO> selectByMainIds(List<String> ids);

    List<PurchaseAttachmentDTO> listPurchaseFiles(List<String> ids);

    String getSignature(String saveType, String filePath, String tempContextUrl);

    void insertBatchSomeColumn(List<PurchaseAttachmentDTO> attachmentList);

    void insert(PurchaseAttachmentDTO attachmentDTO);

    void updateById(PurchaseAttachmentDTO attachmentDTO);

    void updateAttachmentBatchById(List<PurchaseAttachmentDTO> purchaseAttachmentList);

    void deleteByMainId(String id);

    void deleteByMainIds(List<String> headIds);

    void deleteByMainIdAndBusinessType(String id, String businessType);

    void deleteByBatchId(List<String> ids);

    void sendFile(AttachmentSendDTO sendDTO, boolean sendAllFlag);

    void updateSaleFile(AttachmentSendDTO sendDTO);
}
