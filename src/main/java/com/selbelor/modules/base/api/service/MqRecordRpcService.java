/*
 * Contract for message records tracked by msgId: save with body and group, update status and
 * error, read status, and clear by a number of days.
 */
package com.selbelor.modules.base.api.service;

public interface MqRecordRpcService {

    void saveRecord(String elsAccount, String msgId, String msgBody, String msgGroup);

    void updateRecord(String msgId, String msgStatus, String errorInfo);

    String getMsgStatusById(String msgId);

    void clearRecord(int days);
}
