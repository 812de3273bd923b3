/*
 * Declares reading and deleting SaleAttachmentDemandDTO rows by main id, plus a batch insert.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;

import java.util.List;

public interface SaleAttachmentDemandRpcService {

    List<SaleAttachmentDemandDTO> selectByMainId(String id);

    void insertBatchSomeColumn(List<SaleAttachmentDemandDTO> attachmentList);

    void deleteByMainId(String id);
}
