package com.selbelor.stubs;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.modules.base.api.service.BaseEmailRpcPersistence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the base service's e-mail log, in group "emailPersistenceRpcServiceImpl": it keeps the lines.
 */
public class EmailPersistenceStandIn implements BaseEmailRpcPersistence {

    private final List<String> lines = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void logger(ElsEmailConfigDTO config, boolean result, String msg) {
        lines.add(config.getElsAccount() + (result ? " sent: " : " failed: ") + msg);
    }
}
