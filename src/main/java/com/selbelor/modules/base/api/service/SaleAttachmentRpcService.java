/*
 * Declares remote calls over SaleAttachmentDTO rows: reads by main id, by a list of ids or through
 * listSaleFiles, single and batch inserts and updates, a delete by main id and a send driven by an
 * AttachmentSendDTO. toPurchaseAttachment takes one main id and returns PurchaseAttachmentDTO
 * objects, which is why that type is imported.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;

import java.util.List;

public interface SaleAttachmentRpcService {

    List<SaleAttachmentDTO> listSaleFiles(List<String> ids);

    List<SaleAttachmentDTO> selectByMainId(String id);

    List<SaleAttachmentDTO> selectSaleAttachmentByIds(List<String> ids);

    void insertBatchSomeColumn(List<SaleAttachmentDTO> attachmentList);

    void insert(SaleAttachmentDTO attachmentDTO);

    void updateById(SaleAttachmentDTO attachmentDTO);

    void updateAttachmentBatchById(List<SaleAttachmentDTO> saleAttachmentList);

    void deleteByMainId(String id);

    void sendFile(AttachmentSendDTO sendDTO);

    List<PurchaseAttachmentDTO> toPurchaseAttachment(String mainId);
}
