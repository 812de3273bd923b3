/*
 * Lets callers start, commit or roll back a Seata global transaction by hand. begin joins the
 * current transaction or creates one, then starts it with a timeout given in minutes, defaulting
 * to 2. commit and rollback reload the transaction from the XID bound in RootContext, so they must
 * run where begin has bound one. Seata TransactionExceptions are rethrown as ExecutionException
 * with the matching failure code.
 */
package com.selbelor.rpc.service.impl;

import com.selbelor.rpc.service.ManualTransactionManagementService;

import io.seata.core.context.RootContext;
import io.seata.core.exception.TransactionException;
import io.seata.tm.api.GlobalTransaction;
import io.seata.tm.api.GlobalTransactionContext;
import io.seata.tm.api.TransactionalExecutor;

import org.springframework.stereotype.Service;

@Service
public class ManualTransactionManagementCloudServiceImpl implements ManualTransactionManagementService {

    @Override
    public void begin() throws Exception {
        begin(2);
    }

    /**
     * @param timeOut timeout in minutes
     */
    @Override
    public void begin(int timeOut) throws Exception {
        GlobalTransaction gt = GlobalTransactionContext.getCurrentOrCreate();
        try {
            // Converts minutes to milliseconds: the default 2 gives 120000 ms. The int product
            // overflows for timeOut above 35791.
            gt.begin(timeOut * 60000);
        } catch (TransactionException e) {
            // A begin failure is reported with code BeginFailure, the same wrapping commit and
            // rollback use.
            throw new TransactionalExecutor.ExecutionException(gt, e, TransactionalExecutor.Code.BeginFailure);
        }
    }

    @Override
    public void rollback() throws Exception {
        // Takes the bound global transaction as its launcher, so the rollback reaches the TC.
        GlobalTransaction gt = GlobalTransactionContext.reload(RootContext.getXID());
        try {
            gt.rollback();
        } catch (TransactionException e) {
            // A rollback failure is reported with code RollbackFailure.
            throw new TransactionalExecutor.ExecutionException(gt, e, TransactionalExecutor.Code.RollbackFailure);
        }
    }

    @Override
    public void commit() throws Exception {
        // Reloads by the bound XID just as rollback does, so commit must follow begin in the same
        // transaction context.
        GlobalTransaction gt = GlobalTransactionContext.reload(RootContext.getXID());

        try {
            gt.commit();
        } catch (TransactionException e) {
            throw new TransactionalExecutor.ExecutionException(gt, e, TransactionalExecutor.Code.CommitFailure);
        }
    }
}
