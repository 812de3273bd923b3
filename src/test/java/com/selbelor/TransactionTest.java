/*
 * Runs global transactions against the Seata server in two ways, through the annotated method of
 * TransactionCaller and through the manual service, and judges each ending by reloading the XID's
 * status from the server rather than by the caller's return alone. The tests share the thread's
 * bound XID through RootContext, which the aspect and the manual service set and clear, and which
 * the cleanup after each test unbinds.
 */
package com.selbelor;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.selbelor.rpc.service.ManualTransactionManagementService;

import io.seata.core.context.RootContext;
import io.seata.core.model.GlobalStatus;
import io.seata.tm.api.GlobalTransactionContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Job 22: global transactions on the Seata server, through the aspect and the manual service; each
 * ending is checked with the status that the server gives for the XID.
 */
class TransactionTest extends StandInContext {

    @Autowired
    private TransactionCaller orders;

    @Autowired
    private ManualTransactionManagementService manual;

    /**
     * Asks the server for the global transaction's current state by XID; several statuses are
     * accepted at the call sites because the server may still report an intermediate phase such as
     * AsyncCommitting.
     */
    private static GlobalStatus status(String xid) throws Exception {
        return GlobalTransactionContext.reload(xid).getStatus();
    }

    @AfterEach
    void unbind() {
        // Without this, a test that fails while a transaction is bound would leave its XID on the
        // thread, and later assertions that the XID is null, or that commit fails with nothing
        // open, would break.
        RootContext.unbind();
    }

    @Test
    void annotatedMethodCommitsItsOwnTransaction() throws Exception {
        String xid = orders.place(false);
        assertThat(xid).isNotNull();
        assertThat(status(xid)).isIn(GlobalStatus.AsyncCommitting, GlobalStatus.Committed, GlobalStatus.Finished);
        // The aspect must unbind the XID it bound once its own transaction ends.
        assertThat(RootContext.getXID()).isNull();
    }

    @Test
    void annotatedMethodRollsBackAndRethrows() throws Exception {
        // The XID is only reachable through the exception message, since the failing call throws
        // with the bound XID as its text.
        Throwable thrown = org.assertj.core.api.Assertions.catchThrowable(() -> orders.place(true));
        assertThat(thrown).isInstanceOf(IllegalStateException.class);
        assertThat(status(thrown.getMessage())).isIn(GlobalStatus.Rollbacked, GlobalStatus.Finished);
        assertThat(RootContext.getXID()).isNull();
    }

    @Test
    void annotatedMethodJoinsAnOpenTransaction() throws Exception {
        manual.begin();
        String xid = RootContext.getXID();
        // Equal XIDs show that the aspect joined the open transaction instead of starting its own.
        assertThat(orders.place(false)).isEqualTo(xid);
        // Still Begin: the joined call must not end a transaction it did not open.
        assertThat(status(xid)).isEqualTo(GlobalStatus.Begin);
        manual.commit();
        assertThat(status(xid)).isIn(GlobalStatus.AsyncCommitting, GlobalStatus.Committed, GlobalStatus.Finished);
    }

    @Test
    void manualBeginCommitAndRollbackEndTheTransactionAtTheServer() throws Exception {
        manual.begin();
        String committed = RootContext.getXID();
        assertThat(status(committed)).isEqualTo(GlobalStatus.Begin);
        manual.commit();
        assertThat(status(committed)).isIn(GlobalStatus.AsyncCommitting, GlobalStatus.Committed, GlobalStatus.Finished);
        assertThat(RootContext.getXID()).isNull();

        manual.begin(1);
        String rolledBack = RootContext.getXID();
        // A fresh begin after commit must open a new transaction, not reuse the ended one.
        assertThat(rolledBack).isNotEqualTo(committed);
        manual.rollback();
        assertThat(status(rolledBack)).isIn(GlobalStatus.Rollbacked, GlobalStatus.Finished);
        assertThat(RootContext.getXID()).isNull();
    }

    @Test
    void manualCommitWithoutATransactionFails() {
        // Holds only because nothing is bound, which the cleanup after each test guarantees.
        assertThatThrownBy(() -> manual.commit()).isInstanceOf(IllegalStateException.class);
    }
}
