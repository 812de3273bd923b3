package com.selbelor;

import com.selbelor.common.aspect.annotation.SrmTransaction;

import io.seata.core.context.RootContext;

import org.springframework.stereotype.Component;

/**
 * A caller module's bean with an annotated method, for TransactionTest; it answers the XID it ran in.
 */
@Component
public class TransactionCaller {

    @SrmTransaction(timeout = 1)
    public String place(boolean fail) {
        if (fail) {
            // The XID goes into the message so the rollback test can ask the server about this
            // transaction.
            throw new IllegalStateException(RootContext.getXID());
        }
        return RootContext.getXID();
    }
}
