/*
 * Declares a call recording an email config with a success flag and message, and repeats
 * EmailRetrySendBuilder's rebuildToSend signature.
 */
package com.selbelor.rpc.service;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.api.dto.ElsEmailSendLogDto;
import com.selbelor.api.dto.EmailSendRebuildDto;

public interface EmailRpcPersistence {

    void logger(ElsEmailConfigDTO config, boolean result, String msg);

    EmailSendRebuildDto rebuildToSend(ElsEmailConfigDTO config, ElsEmailSendLogDto sendLogDto);
}
