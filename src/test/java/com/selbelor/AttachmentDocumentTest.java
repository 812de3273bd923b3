/*
 * Runs three Spring tests against the injected InvokeBaseRpcService, each writing DTOs, reading
 * them back and deleting them within one method. Ids and head ids carry RUN, while file names,
 * business types, modules and accounts stay plain, so look-ups must add RUN exactly where the
 * builders did. Later assertions depend on earlier steps, so their order cannot change freely.
 */
package com.selbelor;

import static org.assertj.core.api.Assertions.assertThat;

import cn.hutool.core.collection.ListUtil;

import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedBusinessDataDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Jobs 8 and 14: attachments, attachment demands and integrated documents are kept, selected back,
 * updated, sent across and gone after a delete.
 */
class AttachmentDocumentTest extends StandInContext {

    @Autowired
    private InvokeBaseRpcService base;

    /**
     * Appends RUN to the id and head id but not to the file name: purchaseFile(a1, H, order) gives
     * id a1 plus RUN, head H plus RUN and file a1.pdf.
     */
    private static PurchaseAttachmentDTO purchaseFile(String id, String headId, String businessType) {
        PurchaseAttachmentDTO file = new PurchaseAttachmentDTO();
        file.setId(id + RUN);
        file.setHeadId(headId + RUN);
        file.setBusinessType(businessType);
        file.setFileName(id + ".pdf");
        return file;
    }

    private static AttachmentSendDTO send(String headId) {
        AttachmentSendDTO send = new AttachmentSendDTO();
        send.setHeadId(headId + RUN);
        return send;
    }

    @Test
    void purchaseAndSaleAttachments() {
        base.insertPurchaseAttachment(purchaseFile("a1", "H", "order"));
        base.insertPurchaseAttachmentBatchSomeColumn(ListUtil.toList(purchaseFile("a2", "H", "contract"), purchaseFile("a3", "K", "order")));
        // a1 and a2 sit under H and a3 under K, so both heads together yield three rows.
        assertThat(base.selectPurchaseAttachmentByMainIds(ListUtil.toList("H" + RUN, "K" + RUN))).hasSize(3);
        PurchaseAttachmentDTO renamed = purchaseFile("a1", "H", "order");
        renamed.setFileName("signed.pdf");
        // The fresh DTO reuses a1's id; the next assertion expects exactly one file for that id,
        // now named signed.pdf.
        base.updatePurchaseAttachment(renamed);
        assertThat(base.listPurchaseFiles(ListUtil.toList("a1" + RUN))).extracting(PurchaseAttachmentDTO::getFileName).containsExactly("signed.pdf");
        // Expects tempContextUrl, a slash, the file path and then ?sign=; the signature text
        // itself is not checked.
        assertThat(base.getSignature("oss", "files/a1.pdf", "https://files")).startsWith("https://files/files/a1.pdf?sign=");

        // Must run after the rename, because the sale copy under the same head is expected to be
        // named signed.pdf.
        base.sendPurchaseFile(send("H"), true);
        assertThat(base.selectSaleAttachmentByMainId("H" + RUN)).extracting(SaleAttachmentDTO::getFileName).contains("signed.pdf");
        SaleAttachmentDTO reply = new SaleAttachmentDTO();
        reply.setId("s1" + RUN);
        reply.setHeadId("S" + RUN);
        reply.setFileName("quote.pdf");
        base.insertSaleAttachment(reply);
        // Renamed after the insert, so the batch update, not the insert, supplies quote-v2.pdf.
        reply.setFileName("quote-v2.pdf");
        base.updateSaleAttachmentBatchById(ListUtil.toList(reply));
        assertThat(base.toPurchaseAttachment("S" + RUN)).extracting(PurchaseAttachmentDTO::getFileName).containsExactly("quote-v2.pdf");
        base.deleteSaleAttachmentByMainId("S" + RUN);
        // Deleting by main id S removes s1, so a look-up by its own id comes back empty.
        assertThat(base.selectSaleAttachmentByIds(ListUtil.toList("s1" + RUN))).isEmpty();

        // Only a2 was filed as contract, so a1 alone stays under H; this must come before the
        // delete of both heads.
        base.deletePurchaseAttachmentByMainIdAndBusinessType("H" + RUN, "contract");
        assertThat(base.selectPurchaseAttachmentByMainId("H" + RUN)).extracting(PurchaseAttachmentDTO::getId).containsExactly("a1" + RUN);
        base.deletePurchaseAttachmentByMainIds(ListUtil.toList("H" + RUN, "K" + RUN));
        // With every purchase row of H gone, updating the sale side for H is expected to empty it,
        // even though signed.pdf was sent there earlier.
        base.updateSaleFile(send("H"));
        assertThat(base.selectSaleAttachmentByMainId("H" + RUN)).isEmpty();
    }

    @Test
    void attachmentDemandsAreAddedAndSentToEachSaleDocument() {
        // The demand carries no head id or business type; the batch add is expected to supply both
        // from its arguments.
        PurchaseAttachmentDemandDTO demand = new PurchaseAttachmentDemandDTO();
        demand.setId("d1" + RUN);
        demand.setFileType("license");
        base.addPurchaseAttachmentDemandBatch(ListUtil.toList(demand), "H" + RUN, "order");
        assertThat(base.selectPurchaseAttachmentDemandByMainId("H" + RUN)).extracting(PurchaseAttachmentDemandDTO::getBusinessType)
                .containsExactly("order");
        // Only the value, SA plus RUN, is read back afterwards.
        Map<String, String> saleHeads = new HashMap<>();
        saleHeads.put("supplierA", "SA" + RUN);
        base.sendPurchaseAttachmentDemandDemand(ListUtil.toList(demand), "H" + RUN, "order", saleHeads);
        assertThat(base.selectSaleAttachmentDemandByMainId("SA" + RUN)).extracting(SaleAttachmentDemandDTO::getFileType)
                .containsExactly("license");
        base.deletePurchaseAttachmentDemandByMainId("H" + RUN);
        assertThat(base.selectPurchaseAttachmentDemandByMainId("H" + RUN)).isEmpty();
    }

    @Test
    void integratedDocumentsAndData() {
        IntegratedDocumentDTO document = new IntegratedDocumentDTO();
        document.setId("D" + RUN);
        document.setType("order");
        base.saveIntegratedDocument(document);
        // Creates E as a delivery document in account 100 and module purchase, with parent D and a
        // null child id.
        base.saveIntegratedBusinessDataLinks("100", "purchase", "delivery", "E" + RUN, "D" + RUN, null);
        IntegratedBusinessDataDTO data = new IntegratedBusinessDataDTO();
        data.setBusinessId("D" + RUN);
        data.setModules("purchase");
        data.setBusinessDataType("head");
        data.setData("{}");
        base.saveIntegratedData(data);
        // Reuses the saved DTO with only data changed; exactly one entry with the new text is
        // expected afterwards.
        data.setData("{\"amount\":10}");
        base.updateIntegratedData(data);
        assertThat(base.getById("D" + RUN).getDataList()).extracting(IntegratedBusinessDataDTO::getData).containsExactly("{\"amount\":10}");
        // Moves E under parent D2 with child C, passing the same delivery type used when E was
        // linked.
        base.updateIntegratedDocumentMain("delivery", "E" + RUN, "D2" + RUN, "C" + RUN);
        assertThat(base.getById("E" + RUN).getParentId()).isEqualTo("D2" + RUN);
        base.deleteIntegratedData("D" + RUN, "purchase", "head");
        // After deleting D's only data entry, the list is expected to be empty, not null.
        assertThat(base.getById("D" + RUN).getDataList()).isEmpty();
        base.delIntegratedDocumentMain("delivery", "E" + RUN, "D2" + RUN, "C" + RUN);
        // Once removed, getById is expected to return null.
        assertThat(base.getById("E" + RUN)).isNull();
    }
}
