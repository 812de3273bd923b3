/*
 * Declares manual transaction begin, commit and rollback, each able to throw Exception.
 */
package com.selbelor.rpc.service;

public interface ManualTransactionManagementService {

    void begin() throws Exception;

    void begin(int timeOut) throws Exception;

    void rollback() throws Exception;

    void commit() throws Exception;
}
