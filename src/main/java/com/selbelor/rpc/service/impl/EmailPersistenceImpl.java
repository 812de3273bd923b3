/*
 * Email persistence bean named emailPersistenceImpl. Send logging goes to a remote Dubbo service
 * in group emailPersistenceRpcServiceImpl, while rebuilding a message for resend is delegated to
 * an optional local EmailRetrySendBuilder bean.
 */
package com.selbelor.rpc.service.impl;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.api.dto.ElsEmailSendLogDto;
import com.selbelor.api.dto.EmailSendRebuildDto;
import com.selbelor.modules.base.api.service.BaseEmailRpcPersistence;
import com.selbelor.rpc.service.EmailRetrySendBuilder;
import com.selbelor.rpc.service.EmailRpcPersistence;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "emailPersistenceImpl")
public class EmailPersistenceImpl implements EmailRpcPersistence {

    @DubboReference(group = "emailPersistenceRpcServiceImpl")
    private BaseEmailRpcPersistence baseEmailRpcPersistence;

    /**
     * With required = false, the field stays null when no builder bean exists, and rebuildToSend
     * checks for that before using it.
     */
    @Autowired(required = false)
    private EmailRetrySendBuilder emailRetrySendBuilder;

    @Override
    public void logger(ElsEmailConfigDTO config, boolean result, String msg) {
        baseEmailRpcPersistence.logger(config, result, msg);
    }

    @Override
    public EmailSendRebuildDto rebuildToSend(ElsEmailConfigDTO config, ElsEmailSendLogDto sendLogDto) {
        // Without a builder, this returns a result with flag false and the given config, leaving
        // the other fields at their defaults. sendLogDto is not used in this branch.
        if (null == emailRetrySendBuilder) {
            EmailSendRebuildDto emailSendRebuildDto = new EmailSendRebuildDto();
            emailSendRebuildDto.setFlag(false);
            emailSendRebuildDto.setConfigDTO(config);
            return emailSendRebuildDto;
        }
        return emailRetrySendBuilder.rebuildToSend(config, sendLogDto);
    }
}
