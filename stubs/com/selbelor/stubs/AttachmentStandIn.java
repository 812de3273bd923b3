package com.selbelor.stubs;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.crypto.SecureUtil;

import com.selbelor.modules.base.api.dto.AttachmentSendDTO;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the attachment or the attachment demand service of one side (purchase or sale) of the
 * base service, exported through {@link StandIn}. Its rows (DTOs with id, headId, businessType) are
 * kept by id; sending copies them, with their ids, into the other side as that side's DTO type.
 */
public class AttachmentStandIn<T> {

    private final Rows<T> rows = new Rows<>(row -> property(row, "id"));

    private final Class<?> otherType;

    AttachmentStandIn<Object> otherSide;

    public AttachmentStandIn(Class<?> otherType) {
        this.otherType = otherType;
    }

    private static Object property(Object row, String name) {
        return BeanUtil.getProperty(row, name);
    }

    private List<T> where(String name, Collection<?> values) {
        return rows.where(row -> values.contains(property(row, name)));
    }

    public List<T> selectByMainId(String id) {
        return where("headId", List.of(id));
    }

    public List<T> selectByMainIds(List<String> ids) {
        return where("headId", ids);
    }

    public List<T> listPurchaseFiles(List<String> ids) {
        return where("id", ids);
    }

    public List<T> listSaleFiles(List<String> ids) {
        return where("id", ids);
    }

    public List<T> selectSaleAttachmentByIds(List<String> ids) {
        return where("id", ids);
    }

    public void insert(T row) {
        rows.put(row);
    }

    public void insertBatchSomeColumn(List<T> list) {
        list.forEach(rows::put);
    }

    public void updateById(T row) {
        BeanUtil.copyProperties(row, rows.get(property(row, "id")), true);
    }

    public void updateAttachmentBatchById(List<T> list) {
        list.forEach(this::updateById);
    }

    public void deleteByMainId(String id) {
        deleteByMainIds(List.of(id));
    }

    public void deleteByMainIds(List<String> headIds) {
        rows.removeIf(row -> headIds.contains(property(row, "headId")));
    }

    public void deleteByMainIdAndBusinessType(String id, String businessType) {
        rows.removeIf(row -> id.equals(property(row, "headId")) && businessType.equals(property(row, "businessType")));
    }

    public void deleteByBatchId(List<String> ids) {
        rows.removeIf(row -> ids.contains(property(row, "id")));
    }

    /**
     * The file's address under the context URL, signed with the storage type and the path.
     */
    public String getSignature(String saveType, String filePath, String tempContextUrl) {
        return tempContextUrl + "/" + filePath + "?sign=" + SecureUtil.md5(saveType + ":" + filePath);
    }

    /**
     * Copies the head's rows to the other side; unless all are to be sent, only those not sent yet.
     */
    public void sendFile(AttachmentSendDTO sendDTO, boolean sendAllFlag) {
        selectByMainId(sendDTO.getHeadId()).stream().filter(row -> sendAllFlag || otherSide.rows.get(property(row, "id")) == null)
                .forEach(row -> otherSide.rows.put(BeanUtil.copyProperties(row, otherType)));
    }

    public void sendFile(AttachmentSendDTO sendDTO) {
        sendFile(sendDTO, true);
    }

    /**
     * Makes the head's rows on the other side the copies of this side's rows.
     */
    public void updateSaleFile(AttachmentSendDTO sendDTO) {
        otherSide.deleteByMainId(sendDTO.getHeadId());
        sendFile(sendDTO);
    }

    public List<Object> toPurchaseAttachment(String mainId) {
        return selectByMainId(mainId).stream().map(row -> BeanUtil.copyProperties(row, otherType)).collect(Collectors.toList());
    }

    public void addBatch(List<T> demandList, String headId, String businessType) {
        demandList.forEach(row -> {
            BeanUtil.setProperty(row, "headId", headId);
            BeanUtil.setProperty(row, "businessType", businessType);
            rows.put(row);
        });
    }

    /**
     * Sends the demands to each sale document of idMap (supplier account to sale head id).
     */
    public void sendDemand(List<T> demandList, String headId, String businessType, Map<String, String> idMap) {
        idMap.values().forEach(saleHeadId -> demandList.forEach(row -> {
            Object copy = BeanUtil.copyProperties(row, otherType);
            BeanUtil.setProperty(copy, "id", saleHeadId + "_" + property(row, "id"));
            BeanUtil.setProperty(copy, "headId", saleHeadId);
            BeanUtil.setProperty(copy, "businessType", businessType);
            otherSide.rows.put(copy);
        }));
    }
}
